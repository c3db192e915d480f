/*
 * One shared instance is filled by map calls and used later by open. setContext must come first:
 * open starts activities from that context with FLAG_ACTIVITY_NEW_TASK, which a non-activity
 * context needs.
 */
package com.obdeno.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens screens by address. A route is mapped as "name/:param/...", and an address
 * "name/value/..." starts the mapped activity with each value put as a String extra under its
 * param's name.
 */
public class Router {

    private static final Router sRouter = new Router();

    private final Map<String, String[]> formats = new LinkedHashMap<String, String[]>();
    private final Map<String, Class<? extends Activity>> activities = new LinkedHashMap<String, Class<? extends Activity>>();
    private Context context;

    public static Router sharedRouter() {
        return sRouter;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void map(String format, Class<? extends Activity> activity) {
        String[] parts = format.split("/");
        // The key is the name plus the param count, so "region/:dataMap" becomes "region/1". Two
        // formats with the same name and count overwrite each other.
        String key = parts[0] + "/" + (parts.length - 1);
        formats.put(key, parts);
        activities.put(key, activity);
    }

    public void open(String url) {
        // The -1 limit keeps trailing empty values, so "region/" still counts as one param and
        // puts an empty string.
        String[] parts = url.split("/", -1);
        String key = parts[0] + "/" + (parts.length - 1);
        Class<? extends Activity> activity = activities.get(key);
        if (activity == null) {
            throw new IllegalArgumentException("No route for " + url);
        }
        String[] format = formats.get(key);
        Intent intent = new Intent(context, activity);
        for (int i = 1; i < parts.length; i++) {
            // substring(1) drops the leading colon, so ":dataMap" becomes the extra key "dataMap".
            intent.putExtra(format[i].substring(1), parts[i]);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
