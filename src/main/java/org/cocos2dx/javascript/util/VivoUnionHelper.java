/*
 * Static pass-throughs to VivoUnionSDK for setup, sign-in, payment and order reports; every
 * reportOrderComplete overload ends in the list-and-flag form.
 */
package org.cocos2dx.javascript.util;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/** The project's calls into the union SDK. */
public class VivoUnionHelper {

    /**
     * Needs only a Context; the sign-in and payment calls need an Activity.
     */
    public static void initSdk(Context context) {
        VivoUnionSDK.initSdk(context, Config.APP_ID, false);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        VivoUnionSDK.payNowV2(activity, payInfo, callback, payType);
    }

    public static void reportOrderComplete(List<String> transNos) {
        // The list-only form reports with isAuto false.
        reportOrderComplete(transNos, false);
    }

    /** isAuto: the order was completed by the game on its own, not on the store's request. */
    public static void reportOrderComplete(List<String> transNos, boolean isAuto) {
        VivoUnionSDK.reportOrderComplete(transNos, isAuto);
    }

    public static void reportOrderComplete(String transNo, boolean isAuto) {
        // Wraps one transaction number in an immutable one-element list.
        reportOrderComplete(Collections.singletonList(transNo), isAuto);
    }
}
