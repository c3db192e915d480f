/*
 * Gives MgqRestClient the app's version name from Utils, the OS release with "android " in front,
 * and the device's ANDROID_ID. All three need MyApp to have started.
 */
package com.obdeno.util;

import android.os.Build;
import android.provider.Settings;

import com.obdeno.sys.MyApp;

/** What MgqRestClient tells the backend about this app and device. */
public class AppInfoUtil {

    public static String getVersionName() {
        return Utils.getVersionName(MyApp.getContext());
    }

    public static String getOsVersion() {
        return "android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(MyApp.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
