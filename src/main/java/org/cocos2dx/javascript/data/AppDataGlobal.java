/*
 * Process-wide switch values: one setter stores all three, getters read them anywhere.
 */
package org.cocos2dx.javascript.data;

/**
 * The switch settings for this run, as DfsHelper.initSwitch() read them.
 */
public class AppDataGlobal {
    /**
     * Until setSwitches runs these stay false, false and 0, so early reads see those defaults.
     */
    private static boolean swEnable;
    private static boolean timeEnable;
    private static int clickRateNative;

    public static void setSwitches(boolean swEnable, boolean timeEnable, int clickRateNative) {
        AppDataGlobal.swEnable = swEnable;
        AppDataGlobal.timeEnable = timeEnable;
        AppDataGlobal.clickRateNative = clickRateNative;
    }

    public static boolean getSwEnable() {
        return swEnable;
    }

    public static boolean isTimeEnable() {
        return timeEnable;
    }

    public static int getClickRateNative() {
        return clickRateNative;
    }
}
