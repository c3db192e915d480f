package com.obdeno.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.AppTestBase;
import com.obdeno.activity.MyOrderActivity;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Utils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the order screens' tests share: a logged-in user, club 1's badminton and its orders. */
abstract class OrderTestBase extends AppTestBase {

    /** Screens share MyOrderActivity.mPayResult; each test starts with it down, as the app does. */
    @Before
    public void lowerPayResult() throws ReflectiveOperationException {
        Field payResult = MyOrderActivity.class.getDeclaredField("mPayResult");
        payResult.setAccessible(true);
        payResult.set(null, false);
    }

    /** User 1 as a password login stores them: the password as its digest. */
    static void loginWithPassword() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "user",
                "{\"id\":1,\"username\":\"13800000001\",\"nick\":\"跑者小王\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}");
    }

    /** Club 1 as the club screen hands it on. */
    static JSONObject gym() {
        return (JSONObject) backend.find("clubs", "id", 1).clone();
    }

    static JSONObject badminton() {
        return backend.find("fields", "movetype", "badminton");
    }

    static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /** A field order's items on club 1's badminton: cells as "sid-item_code-HH:mm~HH:mm-item_name". */
    static String orderItem(String date, String... cells) {
        StringBuilder item = new StringBuilder("['" + date + "','1','badminton'");
        for (String cell : cells) {
            item.append(",'").append(cell).append("'");
        }
        return item.append("]").toString();
    }

    static String dataMap(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return Utils.toBase64String(map);
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, String dataMap) {
        return open(screen, new Intent().putExtra("dataMap", dataMap));
    }

    /** Lets answers still under way arrive, for screens that ask twice as they start. */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Asks the stand-in as the app does: GET path, the answer's JSON. */
    static JSONObject ask(String path) {
        try (InputStream in = new URL(backend.url() + path).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Orders the cells for a user, as ConfirmOrderActivity does; the new order. */
    static JSONObject book(long userId, String orderItem) {
        JSONObject form = new JSONObject();
        form.put("club_id", 1);
        form.put("club_name", "Obdeno体育中心");
        form.put("order_desc", "羽毛球");
        form.put("project_code", "P001");
        form.put("user_id", userId);
        form.put("user_name", "13800000001");
        form.put("order_item", orderItem);
        try {
            JSONObject answer = ask("/api/order/initorder?order_type=0&data=" + URLEncoder.encode(form.toJSONString(), "UTF-8"));
            return answer.getJSONArray("data").getJSONObject(0);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    static JSONArray held(String date) {
        return ask("/api/club/spacestate?clubId=1&movetype=badminton&date=" + date).getJSONArray("data");
    }

    static JSONObject routeData(Intent intent) {
        return JSON.parseObject(Utils.decodeBase64String(intent.getStringExtra("dataMap")));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Measures and lays a screen out, as the window does before it is drawn. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    /** Row position of a list adapter's view, made as the list makes it. */
    static View row(android.widget.ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static View cell(View row, int column) {
        return ((ViewGroup) row.findViewById(com.obdeno.R.id.ll_item)).getChildAt(column);
    }
}
