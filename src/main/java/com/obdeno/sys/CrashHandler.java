package com.obdeno.sys;

import android.util.Log;

/**
 * Reports exceptions the app caught but could not handle. No crash-report endpoint is part of
 * the backend, so the report goes to the log.
 */
public class CrashHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void sendExceptionToServer(Throwable e) {
        Log.e(TAG, "caught exception", e);
    }
}
