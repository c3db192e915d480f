/*
 * Collects app helpers: reading the package version, loading the saved user and city list from
 * preferences as JSON, forwarding password checks to MgqRestClient, throttling double clicks,
 * sending users to login, and turning objects to and from URL-safe Base64 JSON. The user and city
 * readers log parse errors and return null instead of throwing. isFastDoubleClick keeps one static
 * last-click time, which every caller in the process shares.
 */
package com.obdeno.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.resp.CityList;
import com.obdeno.resp.RespUser;

import java.util.Map;

public class Utils {

    private static long lastClickTime;
    public final static String PACKAGE_NAME = "com.obdeno";
    public static String SECRET = null;

    public static String getClientVersionHead(Context context) {
        String clientVersion = getVersionName(context);
        // A version name of 2.3.1 yields Android|2.3.1.
        return "Android|" + clientVersion;
    }

    public static String getVersionName(Context context) {
        String clientVersion = "1.0";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            clientVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return clientVersion;
    }

    public static int getVersionCode(Context context) {
        // The value 8 is kept only when the package lookup throws; the exception is swallowed
        // here.
        int clientCode = 8;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            clientCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return clientCode;
    }

    public static RespUser.User getUserInfo(Context context) {
        String userJson = PreferencesUtils.getString(context, "user", "");
        RespUser.User user = null;
        TLog.i("devlog","=========user===:"+(userJson != null && userJson.length() > 0));
        // Blank stored text means no saved user, so parsing is skipped and null is returned.
        if (userJson == null || userJson.length() <= 0) {
            return null;
        }
        try {
            user = JSON.parseObject(userJson, RespUser.User.class);
        } catch (Exception e){
            e.printStackTrace();
        }
        return user;
    }
    public static CityList getCityList(Context context) {
        String cityJson = PreferencesUtils.getString(context, "CITY_LIST", "");
        CityList cityList = null;
        try {
            cityList = JSON.parseObject(cityJson, CityList.class);
        } catch (Exception e){
            e.printStackTrace();
        }
        return cityList;
    }

    public static void checkUserPwd(RespUser.User user, Context applicationContext, MgqRestClient.CheckListener checkListener) {
        // user must be non-null; the result arrives later on the listener, called from
        // MgqRestClient's worker thread.
        MgqRestClient.checkPassword(user.id,user.password,applicationContext,checkListener);
    }

    public static void closeThread(){
        MgqRestClient.closeThread();
    }

    public static String getCityString(Context applicationContext) {
        return PreferencesUtils.getString(applicationContext, "city", "");
    }

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click less than 1000 ms after the last accepted one is rejected without moving
        // lastClickTime, so the window counts from accepted clicks. Clicks at 0, 600 and 1100 ms
        // give false, true and false. A zero or negative gap counts as a normal click.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void gotoLogin(Context context) {
        Toast.makeText(context, "请先登录账号", Toast.LENGTH_SHORT).show();
        Router router = Router.sharedRouter();
        router.open("loginView");
    }

    public static String toBase64String(Object obj){
        String content=JSON.toJSONString(obj);
        // The object becomes fastjson text, then default-charset bytes, then URL-safe Base64
        // without line wrapping; the two decoders below reverse it with the same flags.
        return Base64.encodeToString(content.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
    }
    /** 解码 */
    public static String decodeBase64String(String content){
        return new String(Base64.decode(content, Base64.NO_WRAP | Base64.URL_SAFE));
    }

    public static Map decodeToMap(String content){
        String str =new String(Base64.decode(content, Base64.NO_WRAP | Base64.URL_SAFE));
        return JSON.parseObject(str);
    }
}
