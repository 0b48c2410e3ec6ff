/*
 * Hosts the game screen: on creation it points the shared union SDK helper and the analytics
 * helper at itself, then builds the interstitial handler and the native template ad manager and
 * starts the native loop. Resume and pause are forwarded to the analytics helper, and destroy
 * releases both ad objects. The static instance lets the game reach the native ad through
 * showNativeAd without holding the activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.ad.handler.InterstitialAdHandler;
import org.cocos2dx.javascript.ad.manager.NativeTemplateAdMgr;
import org.cocos2dx.javascript.data.AppDataGlobal;
import org.cocos2dx.javascript.tools.DFLog;

/**
 * The game screen. The game engine that draws here is not part of this code; the screen runs the
 * in-game ads and reports its pages to analytics.
 */
public class AppActivity extends Activity {
    /**
     * Set at the start of onCreate; showNativeAd reads it, so a call before the first onCreate
     * finds it null.
     */
    public static AppActivity instance;
    public InterstitialAdHandler interstitialAdHandler;
    private NativeTemplateAdMgr nativeTemplateAdMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        DFLog.logInfo("AppActivity Start");
        GameApp.instance.initUnionSDKHelper(this);
        GameApp.instance.getUmaHelper().initUma();

        interstitialAdHandler = new InterstitialAdHandler(this);
        // init only records index 0 here; nothing is loaded by this call.
        interstitialAdHandler.init(0);
        nativeTemplateAdMgr = new NativeTemplateAdMgr(this);
        nativeTemplateAdMgr.init(0);
        nativeTemplateAdMgr.startLoopShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameApp.instance.getUmaHelper().onUmaResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameApp.instance.getUmaHelper().onUmaPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nativeTemplateAdMgr.destroy();
        interstitialAdHandler.destroy();
    }

    /** Called by the game and by the ad loop: shows the next ad, or hides the native one. */
    public static void showNativeAd(boolean isShow, boolean isForceClose) {
        if (isShow) {
            instance.nativeTemplateAdMgr.show();
        } else {
            // The force-close argument is used only on this hide branch; a show ignores it.
            instance.nativeTemplateAdMgr.hide(isForceClose);
        }
    }

    public static boolean isTimeEnable() {
        return AppDataGlobal.isTimeEnable();
    }
}
