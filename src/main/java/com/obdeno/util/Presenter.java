/*
 * Inside ClubActivity a click opens the router path hotCity/null; any other context is cast to
 * Activity and finished, so it must be an Activity.
 */
package com.obdeno.util;

import android.app.Activity;
import android.content.Context;

import com.obdeno.activity.ClubActivity;

public class Presenter {
    public void onClick(Context context) {
        if (context instanceof ClubActivity) {
            Router router = Router.sharedRouter();
            router.open("hotCity/null");
        } else {
            ((Activity) context).finish();
        }
    }
}
