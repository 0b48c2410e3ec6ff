/*
 * Application object that builds the ad, analytics and switch helpers once per process and hands
 * them out through getters, with GameApp.instance as the global handle. The union SDK helper is
 * the exception: it needs an Activity, so the first initUnionSDKHelper call creates it and later
 * calls re-point it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;

import org.cocos2dx.javascript.app.AdSdkHelper;
import org.cocos2dx.javascript.app.DfsHelper;
import org.cocos2dx.javascript.app.UmaHelper;
import org.cocos2dx.javascript.app.UnionSdkHelper;
import org.cocos2dx.javascript.data.AppDataGlobal;

/**
 * The application: holds the SDK helpers and the switch settings for the whole run.
 */
public class GameApp extends Application {
    public static GameApp instance;
    private UnionSdkHelper unionSdkHelper;
    private AdSdkHelper adSdkHelper;
    private UmaHelper umaHelper;
    private DfsHelper dfsHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helpers are built, so code they run during construction can already
        // reach GameApp.instance.
        instance = this;
        adSdkHelper = new AdSdkHelper(this);
        umaHelper = new UmaHelper(this);
        dfsHelper = new DfsHelper();
        umaHelper.preInitUma();
    }

    /**
     * The first call creates the union SDK helper; later calls hand it to the new activity, which
     * then owns its toasts, sign-in and payment.
     */
    public void initUnionSDKHelper(Activity owner) {
        if (unionSdkHelper == null) {
            unionSdkHelper = new UnionSdkHelper(owner);
        } else {
            unionSdkHelper.setOwner(owner);
        }
    }

    public boolean getSwEnable() {
        return AppDataGlobal.getSwEnable();
    }

    /**
     * Null until the first initUnionSDKHelper call.
     */
    public UnionSdkHelper getUnionSdkHelper() {
        return unionSdkHelper;
    }

    public AdSdkHelper getAdSdkHelper() {
        return adSdkHelper;
    }

    public UmaHelper getUmaHelper() {
        return umaHelper;
    }

    public DfsHelper getDfs() {
        return dfsHelper;
    }
}
