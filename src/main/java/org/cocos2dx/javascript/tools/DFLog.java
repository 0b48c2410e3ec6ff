/*
 * Logs at info or warning under the fixed tag GameLog; one info overload takes its own tag.
 */
package org.cocos2dx.javascript.tools;

import android.util.Log;

public class DFLog {
    private static final String TAG = "GameLog";

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(String msg) {
        Log.w(TAG, msg);
    }
}
