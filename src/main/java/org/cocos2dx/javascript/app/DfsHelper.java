/*
 * Reads the three switch values from resources into AppDataGlobal, logs them back from there, then
 * calls the advice screen's showLoginActivity.
 */
package org.cocos2dx.javascript.app;

import android.content.res.Resources;

import com.dreamfly.zsrsmn.vivo.R;

import org.cocos2dx.javascript.GameApp;
import org.cocos2dx.javascript.data.AppDataGlobal;
import org.cocos2dx.javascript.tools.DFLog;
import org.cocos2dx.javascript.ui.activity.HealthyGamingAdviceActivity;

/**
 * The switch settings: read from the app's own settings (res/values/switches.xml), then the advice
 * screen goes on to sign-in.
 */
public class DfsHelper {

    public void initSwitch() {
        Resources res = GameApp.instance.getResources();
        AppDataGlobal.setSwitches(res.getBoolean(R.bool.sw_enable), res.getBoolean(R.bool.time_enable),
                res.getInteger(R.integer.click_rate_native));
        DFLog.logInfo("initSwitch: sw=" + AppDataGlobal.getSwEnable() + " time=" + AppDataGlobal.isTimeEnable()
                + " clickRateNative=" + AppDataGlobal.getClickRateNative());
        // Needs HealthyGamingAdviceActivity.instance already set; the switches are stored first so
        // the next screens can read them.
        HealthyGamingAdviceActivity.instance.showLoginActivity();
    }
}
