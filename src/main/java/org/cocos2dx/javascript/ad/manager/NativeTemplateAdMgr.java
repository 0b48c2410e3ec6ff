/*
 * Manages one native template ad handler per configured ad unit, loading them in order and
 * switching each show request between an interstitial and a native ad. init builds the handler
 * list and must run before any other method, since almost every method indexes
 * nativeTemplateAdHandlers. show bumps showCount, then either loads the shared interstitial
 * handler on even counts or, on odd counts, calls load, which resets every handler and starts at
 * index 0 through loadNext. The onAd* callbacks only record the shared ad state, and
 * loadSuccessIndex picks the handler that destroy, hide and showLoadedAd act on.
 */
package org.cocos2dx.javascript.ad.manager;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ad.AdState;
import org.cocos2dx.javascript.ad.base.AdHandlerBase;
import org.cocos2dx.javascript.ad.base.AdListenerBase;
import org.cocos2dx.javascript.ad.base.AdManagerBase;
import org.cocos2dx.javascript.ad.base.ILoopShowAd;
import org.cocos2dx.javascript.ad.handler.NativeTemplateAdHandler;
import org.cocos2dx.javascript.ad.listener.NativeTemplateAdListener;
import org.cocos2dx.javascript.constant.ConstantAdArgs;
import org.cocos2dx.javascript.data.AppDataGlobal;
import org.cocos2dx.javascript.tools.DFLog;

public class NativeTemplateAdMgr extends AdManagerBase implements ILoopShowAd {
    // 原生模版广告管理器
    private ArrayList<NativeTemplateAdHandler> nativeTemplateAdHandlers;
    /**
     * Set only by onAdShow on native turns and read by onAdProcess; it stays null until the first
     * native show.
     */
    private AdHandlerBase curAdHandler2Show;
    /**
     * Index of the handler treated as loaded; load resets it to 0 and callers change it through
     * setLoadSuccessIndex.
     */
    private int loadSuccessIndex = 0;
    /**
     * Index of the next handler to load; loadNext increments it before loading, so after handler 0
     * starts loading it holds 1.
     */
    private int curLoadIndex = 0;
    /**
     * Counts show calls; its parity decides between native and interstitial, and it is never
     * reset.
     */
    private int showCount = 0;

    public NativeTemplateAdMgr(AppActivity owner) {
        super(owner);
    }

    private void addShowCount(){
        this.showCount++;
    }

    private void curLoadIndexAdd() {
        curLoadIndex++;
    }

    /**
     * Clamps the index to the last valid slot, e.g. with 3 handlers and curLoadIndex 3 it returns
     * 2; an empty list gives -1.
     */
    private int getCurLoadIndexSafe() {
        return curLoadIndex >= nativeTemplateAdHandlers.size() ?
                getMaxIndex() : curLoadIndex;
    }

    private boolean isShowNativeAd() {
        // Odd counts mean native: the first show (count 1) is native, the second interstitial, the
        // third native again.
        return showCount % 2 == 1;
    }

    @Override
    public String getAdName() {
        return "M-原生模版广告-";
    }

    @Override
    public void destroy() {
        // Only the handler at loadSuccessIndex is destroyed. ArrayList.get throws on an
        // out-of-range index, so this check catches only a null element.
        NativeTemplateAdHandler handler = nativeTemplateAdHandlers.get(loadSuccessIndex);
        if (handler == null) {
            DFLog.logWarn(getAdName() + "destroy Error:handler-" + loadSuccessIndex + " is null.");
            return;
        }
        handler.destroy();
    }

    @Override
    public AdHandlerBase getAdHandler2Show() {
        return curAdHandler2Show;
    }

    @Override
    public int getLoadSuccessIndex() {
        return loadSuccessIndex;
    }

    @Override
    public int getMaxIndex() {
        return nativeTemplateAdHandlers.size() - 1;
    }

    @Override
    public void hide(boolean isForceClose) {
        // The force-close flag reaches every native handler and the shared interstitial handler
        // before the base hide runs.
        setForceCloseState(isForceClose);
        // Interstitial
        owner.interstitialAdHandler.setIsForceClose(isForceClose);

        super.hide(isForceClose);
        NativeTemplateAdHandler handler = nativeTemplateAdHandlers.get(loadSuccessIndex);
        if (handler == null) {
            DFLog.logWarn(getAdName() + "hide Error:handler-" + loadSuccessIndex  + " is null.");
            return;
        }
        // The state becomes AD_STATE_HIDE before the handler itself hides.
        onAdHide(handler);
        handler.hide(isForceClose);
    }

    @Override
    public void init(int adLoadType) {
        // A second init call replaces the list without destroying the previous handlers.
        nativeTemplateAdHandlers = new ArrayList<>();
        NativeTemplateAdHandler adHandler;

        // One handler per entry in NATIVE_TEMPLATE_AD_UNIT_ID, initialised with its array index
        // and linked back to this manager.
        for (int i = 0; i < ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID.length; i++) {
            adHandler = new NativeTemplateAdHandler(owner);
            adHandler.init(i);
            adHandler.setManager(this);
            nativeTemplateAdHandlers.add(adHandler);
        }
        setAdState(AdState.AD_STATE_NOT_READY);
        DFLog.logInfo(getAdName() + "当前配置原生广告位个数：" + nativeTemplateAdHandlers.size());
    }

    @Override
    public void load(boolean... forceLoad) {
        // Overlapping loads are refused, forced ones included, until a callback moves the state
        // off AD_STATE_LOADING.
        if (getAdState() == AdState.AD_STATE_LOADING) {
            DFLog.logInfo(getAdName() + "正在加载中,请勿重复加载.");
            return;
        }
        // Both indexes go back to 0, so loading restarts at the first handler and the shown
        // handler defaults to slot 0.
        curLoadIndex = 0;
        loadSuccessIndex = 0;
        setForceCloseState(false);
        // curLoadIndex为0时，表示从头加载广告位
        setIsForceClose(false);
        DFLog.logInfo(getAdName() + "开始加载.");
        setAdState(AdState.AD_STATE_LOADING);
        // 重置广告位
        for (NativeTemplateAdHandler handler : nativeTemplateAdHandlers) {
            handler.reset();
        }
        loadNext(forceLoad);
    }

    @Override
    public void loadNext(boolean... forceLoad) {
        // Once every handler has been tried, e.g. a third call with 2 handlers, it only logs and
        // leaves the state as the last callback set it.
        if (curLoadIndex >= nativeTemplateAdHandlers.size()) {
            DFLog.logWarn(getAdName() + "加载-要加载的广告索引越界。");
            return;
        }
        // The index is incremented first and curLoadIndex - 1 is loaded, so from 0 it loads
        // handler 0 and leaves 1.
        curLoadIndexAdd();
        nativeTemplateAdHandlers.get(curLoadIndex - 1).load(forceLoad);
    }

    @Override
    public void loopShow() {
        // Reschedules itself every 50 seconds on the calling thread's Looper, which must exist;
        // each call starts its own chain.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppActivity.showNativeAd(true, true);
                loopShow();
            }
        }, 50000L);
    }

    @Override
    public void onAdError(AdHandlerBase handlerBase) {
        // These callbacks only record state; the reporting handler is not used.
        setAdState(AdState.AD_STATE_ERROR);
    }

    @Override
    public void onAdHide(AdHandlerBase handlerBase) {
        setAdState(AdState.AD_STATE_HIDE);
    }

    @Override
    public void onAdLoad(AdHandlerBase handlerBase) {
        setAdState(AdState.AD_STATE_LOADED);
    }

    @Override
    public void onAdProcess() {
        // 播放进度
        if(curAdHandler2Show != null) {
            curAdHandler2Show.getAdListener().onAdProcess();
        }
    }

    @Override
    public void onAdShow(AdHandlerBase handler) {
        // 广告展示时，如何决定展示与哪个广告位
        setAdState(AdState.AD_STATE_SHOW);
        // On interstitial turns the state still becomes AD_STATE_SHOW, but no handler is recorded
        // and no show event fires.
        if(isShowNativeAd()) {
            setAdHandler2Show(handler);
            if (AppActivity.isTimeEnable()) {
                onAdShowEvent();
            }
        }

    }

    @Override
    public void setAdHandler2Show(AdHandlerBase handler) {
        this.curAdHandler2Show = handler;
    }

    @Override
    public void setAdState(AdState adState) {
        super.setAdState(adState);
        DFLog.logInfo(getAdName() + "广告状态:" + adState);
    }

    public void setForceCloseState(boolean isForceClose) {
        for (NativeTemplateAdHandler handler : nativeTemplateAdHandlers) {
            handler.setIsForceClose(isForceClose);
        }
        super.setIsForceClose(isForceClose);
    }

    @Override
    public void setLoadSuccessIndex(int loadSuccessIndex) {
        this.loadSuccessIndex = loadSuccessIndex;
    }

    @Override
    public void setManager(AdManagerBase manager) {
        super.setManager(manager);
    }

    @Override
    public void show() {
        // The count rises before the parity check, so the very first call takes the native path.
        addShowCount();
        setRatio(AppDataGlobal.getClickRateNative());
        // 每出现1次插屏，出现1次原生
        if(!isShowNativeAd()){
            // The interstitial handler adopts this manager only when it has none, so an existing
            // manager is kept.
            if(owner.interstitialAdHandler.getManager() == null) {
                owner.interstitialAdHandler.setManager(this);
            }
            owner.interstitialAdHandler.load(true);
            return;
        }

        // A native turn restarts the full load from handler 0 with force set.
        load(true);
    }

    @Override
    public boolean showLoadedAd() {
        try {
            // A listener that is not a NativeTemplateAdListener, or a bad index, ends in the catch
            // and returns false.
            NativeTemplateAdListener listener = (NativeTemplateAdListener) nativeTemplateAdHandlers.
                    get(loadSuccessIndex).getAdListener();
            if (listener == null) {
                DFLog.logWarn(getAdName() + "展示加载成功的原生-失败-侦听器为空.");
                return false;
            }

            // Only when the listener allows rendering is the view made visible and success
            // reported.
            if (listener.allowRendererAd()) {
                DFLog.logWarn(getAdName() + "展示加载成功的原生-成功.");
                listener.setAdViewVisibility(View.VISIBLE);
                listener.onAdShowSuccess();
                return true;
            }

            DFLog.logWarn(getAdName() + "展示加载成功的原生-失败-不符合展示条件.");
            return false;
        } catch (Exception e) {
            DFLog.logWarn(getAdName() + "展示成功加载的广告-过程中发生错误：" + e);
            return false;
        }
    }

    @Override
    public void startLoopShow() {
        // The first loop tick fires 3001 ms plus 50000 ms after this call, so showNativeAd first
        // runs after about 53 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loopShow();
            }
        }, 3001L);
    }


    @Override
    public AdListenerBase getAdListener() {
        // Returns null here because each handler carries its own listener.
        return null;
    }
}
