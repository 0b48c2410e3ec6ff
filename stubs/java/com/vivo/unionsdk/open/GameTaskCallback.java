/*
 * Stand-in for the store's union SDK (sign-in and billing); not the real SDK.
 */
package com.vivo.unionsdk.open;

public interface GameTaskCallback {
    void onGameTaskStart(String taskName);

    void onGameTaskEnd(String taskName, int reason);

    void onGameTaskFail(String taskName, int reason);
}
