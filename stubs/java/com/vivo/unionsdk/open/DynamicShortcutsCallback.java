/*
 * Stand-in for the store's union SDK (sign-in and billing); not the real SDK.
 */
package com.vivo.unionsdk.open;

public interface DynamicShortcutsCallback {
    void onDynamicShortcutsStatus(int code);
}
