/*
 * Contract for a manager that coordinates several ad handlers; being an AdHandlerBase itself, it
 * has its own state and index. Handlers call its onAd methods as SDK events arrive, and use
 * getMaxIndex, setLoadSuccessIndex and loadNext to fall through their unit ids.
 */
package org.cocos2dx.javascript.ad.base;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameApp;

/**
 * Runs a group of ad handlers: it is told of each handler's load, show, hide and error, and
 * decides what to load and show next.
 */
public abstract class AdManagerBase extends AdHandlerBase {
    public static final String EVENT_AD_SHOW = "ad_show";
    // 点击率
    protected int ratio;

    public AdManagerBase(AppActivity owner) {
        super(owner);
    }

    public abstract AdHandlerBase getAdHandler2Show();

    public abstract void setAdHandler2Show(AdHandlerBase handler);

    public abstract int getLoadSuccessIndex();

    public abstract void setLoadSuccessIndex(int loadSuccessIndex);

    /**
     * A native handler whose index is below this value asks for loadNext on failure instead of
     * reporting an error.
     */
    public abstract int getMaxIndex();

    public abstract void loadNext(boolean... forceLoad);

    public abstract void onAdError(AdHandlerBase handlerBase);

    public abstract void onAdHide(AdHandlerBase handlerBase);

    public abstract void onAdLoad(AdHandlerBase handlerBase);

    public abstract void onAdShow(AdHandlerBase handler);

    public abstract void onAdProcess();

    public abstract void show();

    public abstract boolean showLoadedAd();

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    /** Reports to analytics that this manager's ad was shown. */
    public void onAdShowEvent() {
        // A fresh one-entry map per call, name to getAdName(), sent under ad_show.
        Map<String, Object> event = new HashMap<>();
        event.put("name", getAdName());
        GameApp.instance.getUmaHelper().umaEvent(EVENT_AD_SHOW, event);
    }
}
