/*
 * Loads one native template unit, with index choosing the id and adListener as the SDK listener.
 * The listener passes the filled view to onAdLoaded, which adds it hidden to the game screen and
 * asks the manager to show a loaded ad; a failure falls through to the next unit via the manager,
 * and close or hide turn the view GONE. reset and destroy free the held view before the next load.
 */
package org.cocos2dx.javascript.ad.handler;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativeexpress.UnifiedVivoNativeExpressAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ad.AdState;
import org.cocos2dx.javascript.ad.base.AdHandlerBase;
import org.cocos2dx.javascript.ad.base.AdListenerBase;
import org.cocos2dx.javascript.ad.listener.NativeTemplateAdListener;
import org.cocos2dx.javascript.constant.ConstantAdArgs;
import org.cocos2dx.javascript.tools.DFLog;

/**
 * The native template ad of one unit id, ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID[index].
 */
public class NativeTemplateAdHandler extends AdHandlerBase {
    /**
     * One listener for the handler's whole life; it holds the current ad view between fill and
     * release.
     */
    private final NativeTemplateAdListener adListener = new NativeTemplateAdListener(this);

    public NativeTemplateAdHandler(AppActivity owner) {
        super(owner);
    }

    @Override
    public String getAdName() {
        return "H-原生模版广告-" + index + "-";
    }

    @Override
    public void load(boolean... forceLoad) {
        DFLog.logInfo(getAdName() + "开始加载.");
        setAdState(AdState.AD_STATE_LOADING);
        AdParams params = new AdParams.Builder(ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID[index]).build();
        new UnifiedVivoNativeExpressAd(owner, params, adListener).loadAd();
    }

    /** The ad filled: its view goes on the game screen, hidden until the manager shows it. */
    public void onAdLoaded(View adView) {
        // Full width, as tall as the ad needs, pinned to the bottom; addContentView lays it over
        // the game's content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        owner.addContentView(adView, lp);
        setAdState(AdState.AD_STATE_LOADED);
        // The index and the load are both recorded before showLoadedAd runs.
        manager.setLoadSuccessIndex(index);
        manager.onAdLoad(this);
        manager.showLoadedAd();
    }

    /** The next unit is tried; after the last the manager is told of the error. */
    public void onAdFailed(VivoAdError error) {
        DFLog.logWarn(getAdName() + "加载失败：" + error);
        setAdState(AdState.AD_STATE_ERROR);
        // If getMaxIndex() returns 2, failures at index 0 and 1 call loadNext and a failure at
        // index 2 reports the error.
        if (index < manager.getMaxIndex()) {
            manager.loadNext();
        } else {
            manager.onAdError(this);
        }
    }

    public void onAdClosed() {
        hide(false);
        manager.onAdHide(this);
    }

    @Override
    public void hide(boolean isForceClose) {
        super.hide(isForceClose);
        adListener.setAdViewVisibility(View.GONE);
        setAdState(AdState.AD_STATE_HIDE);
    }

    @Override
    public void reset() {
        destroy();
        super.reset();
    }

    @Override
    public void destroy() {
        adListener.releaseAdView();
    }

    @Override
    public AdListenerBase getAdListener() {
        return adListener;
    }
}
