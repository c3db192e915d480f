package com.obdeno.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.util.Utils;

import org.robolectric.RuntimeEnvironment;

/** The screen the Router opened last, checked for its class; data() decodes its route data. */
class Opened {

    final Intent intent;

    Opened(Class<? extends Activity> screen) {
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The route's one parameter, Base64 JSON. */
    JSONObject data() {
        String key = intent.getExtras().keySet().iterator().next();
        return JSON.parseObject(Utils.decodeBase64String(intent.getStringExtra(key)));
    }
}
