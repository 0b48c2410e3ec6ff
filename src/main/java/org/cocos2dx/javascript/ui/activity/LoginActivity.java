/*
 * Full-screen login screen whose pulsing button starts login through the application's union SDK
 * helper. The activity closes only when nextActivity is called. The static instance set in
 * onCreate gives outside code a handle for that call.
 */
package org.cocos2dx.javascript.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dreamfly.zsrsmn.vivo.R;

import org.cocos2dx.javascript.GameApp;
import org.cocos2dx.javascript.tools.DFLog;

public class LoginActivity extends Activity {

    public static LoginActivity instance;

    private void addBtnLogin() {
        final Button button = findViewById(R.id.loginButton);
        //声明动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(button, "scaleX", 0.92f, 0.96f);//X轴宽拉伸
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(button, "scaleY", 0.92f, 0.96f);

        animatorX.setDuration(500);//设置动画时间
        animatorY.setDuration(500);//设置动画时间
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.setRepeatMode(ObjectAnimator.REVERSE);
        animatorY.setRepeatMode(ObjectAnimator.REVERSE);
        animatorX.start();
        animatorY.start();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performLogin();
            }
        });
    }

    /**
     * Must run before setContentView, as onCreate does, because window features cannot be
     * requested after content is added.
     */
    private void hideStates() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void performLogin() {
        GameApp.instance.getUnionSdkHelper().login();
    }

    /**
     * Only finishes, so the activity that started this one returns to front. When
     * showLoginActivity started it, that is HealthyGamingAdviceActivity.
     */
    public void nextActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStates();
        setContentView(R.layout.activity_login);

        instance = this;
        DFLog.logInfo("GameLog", "LoginActivity Start");
        addBtnLogin();
    }
}
