/*
 * Shows the healthy-gaming advice screen and hands off to the game. onCreate switches to full
 * screen, sets the layout, initialises the union SDK helper with this activity, loads its switch
 * settings and overlays the age tip view. Public methods start ad SDK initialisation, react to its
 * completion by opening AppActivity and finishing, or begin login and open LoginActivity. The
 * static instance keeps the latest created activity.
 */
package org.cocos2dx.javascript.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dreamfly.zsrsmn.vivo.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameApp;
import org.cocos2dx.javascript.tools.DFLog;
import org.cocos2dx.javascript.util.VivoUnionHelper;

public class HealthyGamingAdviceActivity extends Activity {
    public static HealthyGamingAdviceActivity instance;
    private boolean isStopped = false;
    private ConstraintLayout rl_age;

    private void addAgeView() {
        // addContentView adds on top of the layout already set, so setContentView must come first.
        // The FrameLayout params pin the age tip to the bottom-left corner, 10 pixels above the
        // bottom edge.
        rl_age = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_agetips, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp.bottomMargin = 10;
        addContentView(rl_age, lp);
    }

    private void addBtnLogin() {
        final Button button = findViewById(R.id.loginButton);
        //声明动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(button, "scaleX", 1f, 1.2f);//X轴宽拉伸
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(button, "scaleY", 1f, 1.2f);

        animatorX.setDuration(500);//设置动画时间
        animatorY.setDuration(500);//设置动画时间
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.setRepeatMode(ObjectAnimator.REVERSE);
        animatorY.setRepeatMode(ObjectAnimator.REVERSE);
        //开始动画
        animatorX.start();
        animatorY.start();

        DFLog.logInfo("GameLog", "LoginActivity Start");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void enterGame() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    private void hideViewTitle() {
        // requestWindowFeature must run before setContentView or Android throws, which is why
        // onCreate calls this first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void initDfs() {
        // The helper is initialised with this activity before the switch settings are loaded from
        // getDfs.
        GameApp.instance.initUnionSDKHelper(this);
        GameApp.instance.getDfs().initSwitch();
    }

    public void initAdSdk() {
        GameApp.instance.getAdSdkHelper().initAdSdk();
    }

    public void onAdSdkInitialize() {
        DFLog.logInfo("onAdSdkInitialize");
        // Leaves for the game. Finishing here keeps Back from returning to this screen.
        enterGame();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        hideViewTitle();
        setContentView(R.layout.activity_healthy_gaming_advice);

        Log.d("GameLog", "HealthyGamingAdviceActivity Start");
        initDfs();

        addAgeView();
    }

    @Override
    protected void onPause() {
        super.onPause();

        DFLog.logInfo("HealthActivity onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();

        DFLog.logInfo("HealthActivity onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();

        DFLog.logInfo("HealthActivity onStop");
        isStopped = true;
    }

    public void showLoginActivity() {
        VivoUnionHelper.initSdk(GameApp.instance);
        GameApp.instance.getUnionSdkHelper().login();
        // This activity is not finished, so finishing LoginActivity brings it back to front.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
