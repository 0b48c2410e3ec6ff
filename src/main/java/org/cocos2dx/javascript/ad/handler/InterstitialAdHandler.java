/*
 * Drives one interstitial unit: load builds a new SDK ad with this object as its listener, and the
 * SDK's callbacks set the AdState and forward each event to manager. On ready it reports the load
 * and then shows the ad, unless hide(true) came while it was loading.
 */
package org.cocos2dx.javascript.ad.handler;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ad.AdState;
import org.cocos2dx.javascript.ad.base.AdHandlerBase;
import org.cocos2dx.javascript.ad.base.AdListenerBase;
import org.cocos2dx.javascript.constant.ConstantAdArgs;
import org.cocos2dx.javascript.tools.DFLog;

/**
 * The interstitial ad: each load shows it once it fills, unless it was force-closed meanwhile.
 */
public class InterstitialAdHandler extends AdHandlerBase implements UnifiedVivoInterstitialAdListener {
    private UnifiedVivoInterstitialAd interstitialAd;

    public InterstitialAdHandler(AppActivity owner) {
        super(owner);
    }

    @Override
    public String getAdName() {
        return "H-插屏广告-";
    }

    @Override
    public void load(boolean... forceLoad) {
        DFLog.logInfo(getAdName() + "开始加载.");
        // Clearing the flag here limits hide(true) to the load already running: the next load
        // shows again.
        setIsForceClose(false);
        setAdState(AdState.AD_STATE_LOADING);
        AdParams params = new AdParams.Builder(ConstantAdArgs.INTERSTITIAL_AD_UNIT_ID).build();
        // A new SDK object on every load; the previous one is dropped.
        interstitialAd = new UnifiedVivoInterstitialAd(owner, params, this);
        interstitialAd.loadAd();
    }

    @Override
    public void onAdReady() {
        // The state changes before the manager is told, so the manager sees LOADED.
        setAdState(AdState.AD_STATE_LOADED);
        manager.onAdLoad(this);
        if (!isForceClose()) {
            // showAd runs after manager.onAdLoad returns, so the manager handles the load first.
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        DFLog.logWarn(getAdName() + "加载失败：" + error);
        setAdState(AdState.AD_STATE_ERROR);
        manager.onAdError(this);
    }

    @Override
    public void onAdShow() {
        setAdState(AdState.AD_STATE_SHOW);
        manager.onAdShow(this);
    }

    @Override
    public void onAdClose() {
        setAdState(AdState.AD_STATE_HIDE);
        manager.onAdHide(this);
    }

    @Override
    public void destroy() {
        interstitialAd = null;
    }

    /** It hears the SDK itself. */
    @Override
    public AdListenerBase getAdListener() {
        return null;
    }
}
