/*
 * Gates entry to the game on a stored privacy consent flag. onCreate calls check, which reads the
 * flag through SPUtil: without consent it shows the consent dialog, otherwise it moves on to the
 * healthy-gaming screen. Accepting stores the flag, registers union SDK shortcut and game-task
 * callbacks, then navigates. Declining stores false and closes the activity. Navigation is posted
 * to the handler, whose message codes 1 and 2 pick the splash or health screen and then finish
 * this activity.
 */
package org.cocos2dx.javascript.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dreamfly.zsrsmn.vivo.R;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.GameApp;
import org.cocos2dx.javascript.tools.DFLog;
import org.cocos2dx.javascript.util.SPUtil;

public class CheckActivity extends Activity {
    /**
     * Static reference to the most recently created instance, set in onCreate; it keeps pointing
     * at that object after finish.
     */
    public static CheckActivity instance;
    private String SP_VERSION_CODE = "sp_version_code";
    /**
     * Holds the stored consent flag as read by the latest check call.
     */
    private boolean isCheckPrivacy = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    gotoSplashInternal();
                    break;
                case 2:
                    gotoHealthInternal();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    private void check() {
        // SPUtil.get returns an Object. The false default means a first run, with nothing stored
        // yet, shows the dialog.
        isCheckPrivacy = (Boolean) SPUtil.get(this, "privacyPass", false);

        if (!isCheckPrivacy) {
            showPrivacy();
            return;
        }
            gotoHealth();
    }

    /**
     * Finishing right after starting the next screen removes this activity from the back stack, so
     * Back does not return to the consent check.
     */
    private void gotoHealthInternal() {
        startActivity(new Intent(this, HealthyGamingAdviceActivity.class));
        finish();
    }

    private void gotoSplashInternal() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    private void showPolicyDetails() {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    private void showPrivacy() {
        final Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Shifts the dialog up by a sixteenth of the display height. On a 1920-pixel tall
            // screen y is 120, and a negative y with centered gravity places the window 120 pixels
            // above center.
            int y = getWindowManager().getDefaultDisplay().getHeight() / 16;
            window.setGravity(Gravity.CENTER);
            window.getAttributes().y = -y;
            window.getAttributes().dimAmount = 0.2f;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView textView = view.findViewById(R.id.textView_content);
        String fullString = getResources().getString(R.string.userNoteContent);
        SpannableString spannableString = new SpannableString(fullString);

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showPolicyDetails();
            }
        };

        // The clickable range starts where the userNotePrivacy text first appears and ends just
        // after the first 》. For a link starting at index 5 with 》 at index 10, the span covers
        // indices 5 to 10. Both strings must be present and in that order, otherwise the indexes
        // are invalid and setSpan throws.
        spannableString.setSpan(
                privacyPolicy,
                fullString.indexOf(getResources().getString(R.string.userNotePrivacy)),
                fullString.indexOf("》") + 1,
                0
        );
        textView.setText(spannableString);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpan; without it the
        // span would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        Button button_decline = view.findViewById(R.id.button_decline);
        button_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining stores false and closes without navigating, so the next launch shows
                // the dialog again.
                dialog.dismiss();
                SPUtil.put(CheckActivity.this, "privacyPass", false);
                finish();
            }
        });

        Button button_accept = view.findViewById(R.id.button_accept);
        button_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Storing true makes later check calls skip the dialog. The SDK registrations
                // below receive the application instance rather than this activity, which finishes
                // soon after.
                SPUtil.put(CheckActivity.this,"privacyPass", true);

                VivoUnionSDK.setDynamicShortcuts(GameApp.instance, true, new DynamicShortcutsCallback() {
                    @Override
                    public void onDynamicShortcutsStatus(int code) {
                        DFLog.logInfo("CheckActivity setDynamicShortcuts status: " + code);
                    }
                });
                VivoUnionSDK.registerGameTaskCallback(GameApp.instance, new GameTaskCallback() {
                    /**
                     * 游戏中的任务开始时回调
                     */
                    @Override
                    public void onGameTaskStart(String taskName) {
                        DFLog.logInfo("CheckActivity onGameTaskStart taskId " + taskName);
                    }

                    /**
                     * 游戏中的任务结束时回调
                     */
                    @Override
                    public void onGameTaskEnd(String taskName, int reason) {
                        DFLog.logInfo("CheckActivity onGameTaskEnd taskId " + taskName + ", reason " + reason);
                    }

                    /**
                     * 游戏中的任务失败时回调
                     */
                    @Override
                    public void onGameTaskFail(String taskName, int reason) {
                        DFLog.logInfo("CheckActivity onGameTaskFail taskId " + taskName + ", reason " + reason);
                    }
                });
                gotoHealth();
            }
        });

    }

    public void gotoHealth() {
        Log.d("GameLog", "隐私协议已确认.");
        Toast.makeText(this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
        // Posts message 2 with a 2 ms delay, so the toast is queued and the current click or
        // onCreate call returns before the health screen starts.
        handler.sendEmptyMessageDelayed(2, 2);
    }

    public void gotoSplash() {
        Log.d("GameLog", "隐私协议已确认.");
        Toast.makeText(this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
        // Same pattern as gotoHealth, but message 1 with a 1 ms delay leads to SplashActivity.
        handler.sendEmptyMessageDelayed(1, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        Log.d("GameLog", "CheckActivity Start");
        // No layout is set on this activity, so the only thing shown is either the dialog or the
        // screen it forwards to.
        check();
    }
}
