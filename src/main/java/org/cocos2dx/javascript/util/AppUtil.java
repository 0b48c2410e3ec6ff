/*
 * Formats the default locale as language, dash, country.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;

import java.util.Locale;

public class AppUtil {

    /** The current locale as language-country, e.g. zh-CN. */
    public static String getLanguage(Context context) {
        Locale locale = Locale.getDefault();
        // With no country set the result ends in a dash, e.g. en-.
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
