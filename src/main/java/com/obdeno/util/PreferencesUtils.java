/*
 * Wraps SharedPreferences under one private file name, so every key the app stores goes to the
 * same file. Writes use commit, which blocks until the value is saved and returns whether it
 * succeeded. Reads return the given default, or null and false in the short forms.
 */
package com.obdeno.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings, all in one preferences file. */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "obdeno";

    /**
     * Each put takes a new editor, so each write commits only its own key.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
