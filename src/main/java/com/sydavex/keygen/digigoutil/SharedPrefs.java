package com.sydavex.keygen.digigoutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the retailer's AccountID, AuthToken and MPIN, and screen flags.
 */
public class SharedPrefs {

    private static final String PREFS_NAME = "keygen_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key is unset.
     */
    public static String getStringValue(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void setStringValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setABoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
