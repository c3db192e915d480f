/*
 * Passes info and debug messages straight to android.util.Log under the caller's tag.
 */
package com.obdeno.util;

import android.util.Log;

public class TLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
