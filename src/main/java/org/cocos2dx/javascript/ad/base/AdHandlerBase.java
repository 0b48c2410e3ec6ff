/*
 * Base state for one ad unit: its screen, the manager it reports to, its index, its AdState and a
 * force-close flag. Subclasses set the state from SDK callbacks and then pass each event on to
 * manager.
 */
package org.cocos2dx.javascript.ad.base;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ad.AdState;
import org.cocos2dx.javascript.tools.DFLog;

/**
 * One ad unit on the game screen: it loads, shows and hides its ad and reports to its manager.
 */
public abstract class AdHandlerBase {
    protected final AppActivity owner;
    /**
     * Null until setManager; the subclasses' SDK callbacks call into it, so it has to be set
     * before the SDK answers a load.
     */
    protected AdManagerBase manager;
    protected int index;
    private AdState adState = AdState.AD_STATE_NOT_READY;
    private boolean isForceClose = false;

    public AdHandlerBase(AppActivity owner) {
        this.owner = owner;
    }

    public abstract String getAdName();

    public abstract void load(boolean... forceLoad);

    public abstract void destroy();

    public abstract AdListenerBase getAdListener();

    public void init(int index) {
        this.index = index;
    }

    /**
     * Here only the flag is recorded; NativeTemplateAdHandler overrides this to also hide its
     * view.
     */
    public void hide(boolean isForceClose) {
        DFLog.logInfo(getAdName() + "hide, forceClose=" + isForceClose);
        setIsForceClose(isForceClose);
    }

    /** Back to not ready, before a new round of loading. */
    public void reset() {
        setAdState(AdState.AD_STATE_NOT_READY);
    }

    public AdManagerBase getManager() {
        return manager;
    }

    public void setManager(AdManagerBase manager) {
        this.manager = manager;
    }

    public AdState getAdState() {
        return adState;
    }

    public void setAdState(AdState adState) {
        this.adState = adState;
    }

    public boolean isForceClose() {
        return isForceClose;
    }

    public void setIsForceClose(boolean isForceClose) {
        this.isForceClose = isForceClose;
    }
}
