/*
 * Common callback of the ad listeners; NativeTemplateAdListener only logs it.
 */
package org.cocos2dx.javascript.ad.base;

public interface AdListenerBase {
    // 播放进度
    void onAdProcess();
}
