/*
 * Bridges the SDK's native express callbacks to its NativeTemplateAdHandler and keeps the filled
 * view, which is null before the first fill and after releaseAdView. Visibility changes and
 * release go through this object, so they do nothing while no view is held.
 */
package org.cocos2dx.javascript.ad.listener;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativeexpress.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativeexpress.VivoNativeExpressView;

import org.cocos2dx.javascript.ad.base.AdListenerBase;
import org.cocos2dx.javascript.ad.handler.NativeTemplateAdHandler;
import org.cocos2dx.javascript.tools.DFLog;

/**
 * Hears the SDK for one native template ad unit and holds the ad's view.
 */
public class NativeTemplateAdListener implements AdListenerBase, UnifiedVivoNativeExpressAdListener {
    private final NativeTemplateAdHandler handler;
    private VivoNativeExpressView adView;

    public NativeTemplateAdListener(NativeTemplateAdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        adView = view;
        // Hidden before the handler adds it to the screen, so it appears only once something sets
        // it visible.
        adView.setVisibility(View.GONE);
        handler.onAdLoaded(view);
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        handler.onAdFailed(error);
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        handler.onAdClosed();
    }

    @Override
    public void onAdProcess() {
        DFLog.logInfo(handler.getAdName() + "onAdProcess");
    }

    public boolean allowRendererAd() {
        // False when no view is held or after hide(true).
        return adView != null && !handler.isForceClose();
    }

    public void setAdViewVisibility(int visibility) {
        if (adView != null) {
            adView.setVisibility(visibility);
        }
    }

    public void onAdShowSuccess() {
        handler.getManager().onAdShow(handler);
    }

    /** Takes the ad's view off the screen and lets the SDK free it. */
    public void releaseAdView() {
        // The null check lets release run repeatedly, as both reset and destroy call it.
        if (adView == null) {
            return;
        }
        // Removed from its parent before destroy; nulling the field afterwards turns later
        // visibility calls into no-ops.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.destroy();
        adView = null;
    }
}
