package com.obdeno.tickets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.AppTestBase;
import com.obdeno.util.Router;
import com.obdeno.util.Utils;

import org.robolectric.Robolectric;

/** What the ticket screens' tests share: routes opened as the app opens them, and rows read. */
abstract class TicketTestBase extends AppTestBase {

    /** The route data the club screen gives a ticket project of club 1, plus more pairs. */
    static String dataMap(Object... more) {
        JSONObject data = new JSONObject();
        data.put("typeName", "游泳");
        data.put("projectCode", "P002");
        data.put("gym", backend.find("clubs", "id", 1));
        for (int i = 0; i < more.length; i += 2) {
            data.put((String) more[i], more[i + 1]);
        }
        return Utils.toBase64String(data);
    }

    /** Opens the address through the Router and starts the screen it opened. */
    static <T extends Activity> T open(Class<T> screen, String url) {
        Router.sharedRouter().open(url);
        return Robolectric.buildActivity(screen, opened(screen)).setup().get();
    }

    /** A Base64 JSON extra of a started screen. */
    static JSONObject extra(Intent intent, String name) {
        return JSON.parseObject(Utils.decodeBase64String(intent.getStringExtra(name)));
    }

    /** Row i of a list, bound. */
    static View row(ListView list, int i) {
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The plus (2) or minus (0) button of a row's count. */
    static void step(View row, int id, int button) {
        ((ViewGroup) row.findViewById(id)).getChildAt(button).performClick();
    }
}
