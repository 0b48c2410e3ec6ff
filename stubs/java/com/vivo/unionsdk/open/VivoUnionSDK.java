/*
 * Stand-in for the store's union SDK (sign-in and billing); not the real SDK. Sign-in answers a
 * stand-in account on the main thread a moment later, as the store's own sign-in screen would.
 * Payment answers unpaid unless a test's own call to setPayResult says otherwise.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class VivoUnionSDK {
    public static final int PAY_RESULT_PAID = 0;
    public static final int PAY_RESULT_UNPAID = -2;
    private static final String TAG = "VivoUnionSDK";
    private static final long ANSWER_DELAY_MS = 500;

    private static boolean initialized;
    private static SdkInitCallback initCallback;
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static int payResult = PAY_RESULT_UNPAID;
    private static final Set<String> completedOrders = new LinkedHashSet<>();

    private VivoUnionSDK() {
    }

    private static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }

    public static void initSdk(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initSdk appId=" + appId);
        initialized = true;
        if (initCallback != null) {
            answerLater(initCallback::onInitFinished);
        }
    }

    public static void registerInitCallback(SdkInitCallback callback) {
        initCallback = callback;
        if (initialized) {
            answerLater(callback::onInitFinished);
        }
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        final VivoAccountCallback callback = accountCallback;
        if (callback == null) {
            Log.w(TAG, "login without an account callback");
            return;
        }
        answerLater(() -> callback.onVivoAccountLogin("player", UUID.randomUUID().toString(),
                UUID.randomUUID().toString()));
    }

    /** Only a test's own call sets a paid answer; every run starts unpaid. */
    public static void setPayResult(int code) {
        payResult = code;
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        final int code = payResult;
        final String transNo = UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "pay " + payInfo.get("cpOrderNo") + " type=" + payType + " -> " + code);
        answerLater(() -> callback.onVivoPayResult(code, new OrderResultInfo(transNo)));
    }

    public static void reportOrderComplete(List<String> transNos, boolean isAuto) {
        Log.i(TAG, "reportOrderComplete " + transNos + " auto=" + isAuto);
        completedOrders.addAll(transNos);
    }

    /** The trans numbers reported complete so far, each once. */
    public static List<String> getCompletedOrders() {
        return new ArrayList<>(completedOrders);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /** The store hands orders that were paid but never reported to the registered handler. */
    public static void deliverMissOrders(List<OrderResultInfo> orders) {
        final MissOrderEventHandler handler = missOrderEventHandler;
        if (handler != null) {
            answerLater(() -> handler.process(orders));
        }
    }

    public static void setDynamicShortcuts(Context context, boolean enable, DynamicShortcutsCallback callback) {
        answerLater(() -> callback.onDynamicShortcutsStatus(0));
    }

    public static void registerGameTaskCallback(Context context, GameTaskCallback callback) {
        Log.i(TAG, "registerGameTaskCallback");
    }
}
