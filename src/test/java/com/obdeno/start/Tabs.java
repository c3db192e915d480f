package com.obdeno.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obdeno.activity.SigleClubActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts a tab's screen inside the launcher as TabHost does on a device: Robolectric's TabHost
 * only records its tabs and starts none of them.
 */
public class Tabs {

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(SigleClubActivity home, String tag) {
        Intent content = shadowOf(shadowOf(home.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
        try {
            ActivityController<T> tab = Robolectric.buildActivity(
                    (Class<T>) Class.forName(content.getComponent().getClassName()), content);
            shadowOf(tab.get()).setParent(home);
            return tab.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
