// Stand-in for the Pgyer update SDK (PgyUpdateManager): the published version is a setting, the
// system property pgyer.version (with pgyer.releaseNote and pgyer.downloadURL); a version newer
// than the app's is reported as an update, otherwise there is none.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class PgyUpdateManager {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable pending;

    /** Checks for a newer version and tells the listener on the main thread. */
    public static void register(Activity activity, final UpdateManagerListener listener) {
        String current;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            current = "0";
        }
        final String published = System.getProperty("pgyer.version");
        final boolean newer = published != null && compare(published, current) > 0;
        unregister();
        pending = new Runnable() {
            @Override
            public void run() {
                if (newer) {
                    JSONObject app = new JSONObject();
                    app.put("versionName", published);
                    app.put("releaseNote", System.getProperty("pgyer.releaseNote"));
                    app.put("downloadURL", System.getProperty("pgyer.downloadURL"));
                    listener.onUpdateAvailable(app.toJSONString());
                } else {
                    listener.onNoUpdateAvailable();
                }
            }
        };
        handler.post(pending);
    }

    /** Drops a check whose answer has not been told yet. */
    public static void unregister() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    /** Compares dotted version names part by part as numbers. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
