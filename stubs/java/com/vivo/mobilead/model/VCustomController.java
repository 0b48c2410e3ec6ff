/*
 * Stand-in for the store's ad SDK; not the real SDK. It fills ads with a plain view.
 */
package com.vivo.mobilead.model;

/** What the app lets the ad SDK read. */
public abstract class VCustomController {
    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUseWriteExternal();

    public abstract String getImei();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUseIp();

    public abstract boolean isCanUseMac();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanPersonalRecommend();
}
