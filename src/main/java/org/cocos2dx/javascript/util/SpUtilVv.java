/*
 * Eager singleton around the union preferences file; init opens it from the application context.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The union SDK's own preferences, opened once the SDK is set up. */
public class SpUtilVv {
    private static final String SP_NAME = "vivo_union";
    private static final SpUtilVv INSTANCE = new SpUtilVv();
    /**
     * Null until init runs.
     */
    private SharedPreferences sp;

    public static SpUtilVv getInstance() {
        return INSTANCE;
    }

    /**
     * The application context keeps no activity alive through this singleton.
     */
    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
