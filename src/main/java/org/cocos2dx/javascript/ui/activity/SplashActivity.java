/*
 * Splash screen that can show a splash ad before the healthy-gaming advice screen. onCreate sets
 * the layout and immediately calls goMainActivity, which starts HealthyGamingAdviceActivity and
 * finishes this one. The ad path is message-driven: handler message 0 builds the ad parameters and
 * loads the ad, and message 1 moves on directly. The ad listener attaches the ready view, or moves
 * on after failure, skip or time-over. A pause sets isForceMain so the next resume also moves on.
 * A miss-order handler reports completion for the transaction numbers it receives.
 */
package org.cocos2dx.javascript.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dreamfly.zsrsmn.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.tools.DFLog;
import org.cocos2dx.javascript.util.VivoUnionHelper;

public class SplashActivity extends Activity {

    private static final String TAG = "GameLog";
    /**
     * Built in initSplashAdParams and used when showAd attaches the ad view.
     */
    FrameLayout.LayoutParams lp;
    private View adView;
    /**
     * Set on every pause; once true, each later resume calls goMainActivity.
     */
    private boolean isForceMain = false;
    private AdParams adParams;
    private UnifiedVivoSplashAd splashAd;
    // 掉单事件处理器
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List<OrderResultInfo> orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    initSplashAd();
                    break;
                case 1:
                    goMainActivity();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow_SplashAd");
        }

        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady _SplashAd:");
            // The SDK hands over the ready ad view, and showAd adds it over the layout.
            showAd(view);
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError error) {
            Log.d(TAG, " onAdFailed _SplashAd: " + error.getMsg());
            // No ad view was attached in this case, so it moves on without calling releaseAd.
            goMainActivity();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick _SplashAd");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip _SplashAd");
            // Skip and time-over both hide and drop the ad view first, then leave the same way as
            // failure.
            releaseAd();
            goMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver _SplashAd");
            releaseAd();
            goMainActivity();
        }

    };

    /**
     * Reached from onCreate, from a resume after a pause, from the ad listener and from message 1.
     * Each call starts the advice screen and finishes this activity.
     */
    private void goMainActivity() {
        Intent intent = new Intent(this, HealthyGamingAdviceActivity.class);
        DFLog.logInfo("准备跳转到 HealthyGamingAdviceActivity");
        startActivity(intent);
        finish();
    }

    private void initSplashAd() {
        DFLog.logInfo("initSplashAd - start");
        initSplashAdParams();
        // Parameters must be built first, because the constructor takes adParams and showAd needs
        // lp.
        splashAd = new UnifiedVivoSplashAd(this, splashAdListener, adParams);
        splashAd.loadAd();
        DFLog.logInfo("initSplashAd - end");
    }

    private void initSplashAdParams() {
        DFLog.logInfo("initSplashAdParams - start");
        // Created here so lp exists before onAdReady can reach showAd.
        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POS_ID");
        builder.setFetchTimeout(3000);
        builder.setSplashOrientation(1);
        builder.setFloorPrice(0);
        adParams = builder.build();
        DFLog.logInfo("initSplashAdParams - end");
    }

    private void releaseAd() {
        // The null check makes repeat calls harmless. The view stays in the hierarchy, hidden, and
        // is no longer referenced.
        if (adView != null) {
            // 隐藏广告
            adView.setVisibility(View.GONE);
            adView = null;
        }
    }

    private void sendProp(OrderResultInfo orderResultInfo) {
        // Reports one order's transaction number as complete; checkOrder reports lists instead.
        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
    }

    private void showAd(View view) {
        // Stored first so releaseAd and onBackPressed can see it; a null view leaves nothing
        // attached.
        adView = view;
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            splashAd.sendWinNotification(0);
            addContentView(adView, lp);
        }
    }

    private void waitInitSplash() {
        // Message 0 after 200 ms starts loading the ad.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    private void waitToGoMain() {
        // Message 1 after 3000 ms moves on whether or not any ad callback has arrived.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * 遍历掉单列表，上报订单完成
     */
    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }
        List<String> transNoList = new ArrayList<>();
        // The report call sits inside the loop, so the growing list is sent once per order: with
        // three orders the calls carry one, two, then three numbers.
        for (int i = 0; i < orderResultInfos.size(); i++) {
            transNoList.add(orderResultInfos.get(i).getTransNo());
            VivoUnionHelper.reportOrderComplete(transNoList);
        }
    }

    @Override
    public void onBackPressed() {

        // Both branches end in default Back handling; only the log line shows whether an ad view
        // was held.
        if (adView != null) {
            DFLog.logInfo("SplashActivity - onBackPressed2");
            super.onBackPressed();
            return;
        }

        DFLog.logInfo("SplashActivity - onBackPressed1");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        DFLog.logInfo("SplashActivity onCreate");
        // Forwards at once, so no handler message is sent from here and no splash ad is loaded on
        // this path.
        goMainActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        DFLog.logInfo("SplashActivity - onDestroy");

        // splashAd is only created in initSplashAd, so it may still be null here.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        DFLog.logInfo("SplashActivity - onPause");
        isForceMain = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        DFLog.logInfo("SplashActivity - onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        DFLog.logInfo("SplashActivity - onResume - " + isForceMain);

        if (isForceMain) {
            goMainActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        DFLog.logInfo("SplashActivity - onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();

        DFLog.logInfo("SplashActivity - onStop");
    }
}
