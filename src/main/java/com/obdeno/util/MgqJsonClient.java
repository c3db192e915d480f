/*
 * Sends the app's HTTP requests through one shared asynchronous client, resolving each relative
 * path via Constants and appending the partner id as fromPartner. Form requests get a timestamp
 * and, when a secret and user id are stored in preferences, an HMAC-SHA256 signature added as
 * parameters; JSON posts carry the same fields in the query string instead. Callers choose either
 * a callback handler or a jdeferred Deferred that an MgqJsonHandler settles. A separate blocking
 * password check runs on its own thread behind a static progress dialog, with closeThread muting
 * its callback.
 */
package com.obdeno.util;

import android.app.Dialog;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.obdeno.sys.Constants;
import com.obdeno.sys.MyApp;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONObject;

public class MgqJsonClient {

    public static final String TAG = "MgqJsonClient";
    private static Thread checkThread;
    /**
     * Shared by every request; the arguments keep the library's no-response fix off and use ports
     * 80 and 443. Timeouts are client-wide, so each method sets its own before sending.
     */
    private static AsyncHttpClient client = new AsyncHttpClient(false,80,
            443);
    public static Dialog dialog = null;
    /**
     * Set by checkPassword and cleared by closeThread; the worker thread reads it to decide
     * whether to deliver its result.
     */
    private static boolean flag;

    public static void get(String url, RequestParams params,
            JsonHttpResponseHandler responseHandler) {
        // Null params get a fresh empty set with no timestamp or signature; otherwise the same
        // signing as setParams is applied inline.
        if (params != null) {
            String nowtime = GetTime();
            params.put("sign_timestamp", nowtime);
            String secret = PreferencesUtils.getString(MyApp.getContext(),
                    "secret");
            String userid = PreferencesUtils.getString(MyApp.getContext(),
                    "userid");
            if (secret != null && userid != null) {
                // The two fields are joined with no separator, so user id 42 gives
                // appkey=42sign_timestamp= followed by the timestamp.
                String temp = "appkey=" + userid + "sign_timestamp=" + nowtime;
                params.put("appkey", userid);
                // 对拼接好的参数字符串进行签名
                params.put("sign", ApiSecurity(secret, temp));

            }
        } else {
            params = new RequestParams();
        }
        // GET uses 30 seconds, POST 60.
        client.setTimeout(30000);
        url = appendPartnerParamter(getAbsoluteUrl(url));
        Log.i("D8 TAG", "===access get url2: " + url + "===");
        client.get(url, params, responseHandler);
    }

    public static void post(String url, RequestParams params,
            JsonHttpResponseHandler responseHandler) {

        if (params != null) {
            String nowtime = GetTime();
            params.put("sign_timestamp", nowtime);
            String secret = PreferencesUtils.getString(MyApp.getContext(),
                    "secret");
            String userid = PreferencesUtils.getString(MyApp.getContext(),
                    "userid");
            if (secret != null && userid != null) {
                String temp = "appkey=" + userid + "sign_timestamp=" + nowtime;
                params.put("appkey", userid);
                // 对拼接好的参数字符串进行签名
                params.put("sign", ApiSecurity(secret, temp));
            }
        } else {
            params = new RequestParams();
        }

        url = appendPartnerParamter(getAbsoluteUrl(url));
        Log.i("D8 TAG", "===access post url: " + url + "===");
        client.setTimeout(60000);
        client.post(url, params, responseHandler);
    }
    
    public static Deferred getDeferred(String url, RequestParams params){
        if (params != null) {
            params = setParams(params);
        } else {
            params = new RequestParams();
        }
        client.setTimeout(30000);
        
        final Deferred deferred = new DeferredObject();
        // Only the JSONObject callbacks are overridden: success resolves with the body, failure
        // rejects with whatever error body the library parsed. Overriding onFailure also bypasses
        // the base handler's toast and loading dismissal.
        MgqJsonHandler responseHandler = new MgqJsonHandler(MyApp.getContext(), true, false) {
            @Override
            public void onSuccess(JSONObject response) {
                deferred.resolve(response);
             
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                    JSONObject errorResponse) {
                deferred.reject(errorResponse);
            }
        };
        
        url = appendPartnerParamter(getAbsoluteUrl(url));
        client.get(url, params, responseHandler);
        // Returned before the request completes; callers attach done or fail handlers to learn the
        // outcome.
        return deferred;
    }
    
    public static Deferred postDeferred(String url, RequestParams params){
        if (params != null) {
            params = setParams(params);
        } else {
            params = new RequestParams();
        }
        final Deferred deferred = new DeferredObject();
        MgqJsonHandler responseHandler = new MgqJsonHandler(MyApp.getContext(), true, false) {
            @Override
            public void onSuccess(JSONObject response) {
                deferred.resolve(response);
             
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                    JSONObject errorResponse) {
                deferred.reject(errorResponse);
            }
        };
        url = appendPartnerParamter(getAbsoluteUrl(url));
        client.setTimeout(60000);
        client.post(url, params, responseHandler);
        
        return deferred;
    }

    public static Deferred postJsonAsDeferred(String url, StringEntity stringEntity) {
        client.setTimeout(60000);
      
        // The body is a JSON entity, so the signature fields go into the query string built by
        // getSignedUrl, and appendPartnerParamter then finds its ? and joins with &.
        url = appendPartnerParamter(getSignedUrl(url));
        final Deferred deferred = new DeferredObject();
        MgqJsonHandler responseHandler = new MgqJsonHandler(MyApp.getContext(), true, false) {
            @Override
            public void onSuccess(JSONObject response) {
                deferred.resolve(response);
             
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                    JSONObject errorResponse) {
                deferred.reject(errorResponse);
            }
        };
        client.post(null, url,stringEntity,"application/json;charset=UTF-8", responseHandler);

        return deferred;
    }

    // 发送post请求，参数为json格式的StringEntity
    public static void postJson(String url, StringEntity stringEntity,
            JsonHttpResponseHandler responseHandler) {
        client.setTimeout(60000);
      
        url = appendPartnerParamter(getSignedUrl(url));
        Log.i("D8 TAG", "===access post JSON url: " + url + "===");
        client.post(null, url,stringEntity,"application/json;charset=UTF-8", responseHandler);
    }

    // 为参数添加签名
    private static RequestParams setParams(RequestParams params) {
        // 获取当前时间
        String currentTime = GetTime();
        // 向参数中添加时间戳
        params.put("sign_timestamp", currentTime);
        // Secret and user id are read from preferences on every call, so signing follows whichever
        // user is stored at that moment.
        String secret = PreferencesUtils.getString(MyApp.getContext(),
                "secret");
        String userId = PreferencesUtils.getString(MyApp.getContext(),
                "userid");
        if (secret != null && userId != null) {
            String temp = "appkey=" + userId + "sign_timestamp=" + currentTime;
            // 向参数中添加用户ID
            params.put("appkey", userId);
            // 对拼接好的参数字符串进行签名
            params.put("sign", ApiSecurity(secret, temp));
        }
        return params;
    }

    // 对url进行签名
    private static String getSignedUrl(String url) {
        // 从本地中取出secret以及用户id
        String secret = PreferencesUtils.getString(MyApp.getContext(),
                "secret");

        String userid = PreferencesUtils.getString(MyApp.getContext(),
                "userid");
        // 获取当前时间
        String nowtime = GetTime();
        // 向参数中添加时间戳
        StringBuffer signStr = new StringBuffer("sign_timestamp="
                + toURLEncoded(nowtime));
        // 对拼接好的参数字符串进行签名
        if (secret != null && userid != null) {
            String temp = "appkey=" + userid + "sign_timestamp=" + nowtime;
            // 添加用户id
            signStr.append("&appkey=" + userid);
            // 添加签名结果
            signStr.append("&sign=" + toURLEncoded(ApiSecurity(secret, temp)));
        }
        Log.i("TAG", "========URL==========" + url + "?" + signStr.toString());
        // Resolves the path itself, so callers pass a relative url.
        return getAbsoluteUrl(url) + "?" + signStr.toString();
    }

    public static String GetURLSort(String userid, String time) {
        return "";
    }

    public static String appendPartnerParamter(String url) {
        // A ? at index 0 counts as absent. Example: "list" gains ?fromPartner=, while
        // "list?page=2" gains &fromPartner=.
        if (url.indexOf("?") > 0) {
            url += "&fromPartner=" + MyApp.partnerId;
        } else {
            url += "?fromPartner=" + MyApp.partnerId;
        }

        return url;
    }

    private static String getAbsoluteUrl(String relativeUrl) {

        return Constants.getAbsoluteUrl(relativeUrl);
    }

    // 格式：yyyy-MM-dd HH:mm:ss.SSS
    public static String GetTime() {
        // Millisecond precision; the same string is both sent as sign_timestamp and signed, so
        // each caller computes it once per request.
        final SimpleDateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS");
        return df.format(new Date());
    }

    // 使用HMAC-SHA256加密
    public static String ApiSecurity(String secret, String message) {
        try {
            // Keys HMAC-SHA256 with the secret's bytes in the default charset, signs the message
            // bytes, and Base64-encodes without line breaks; any exception yields an empty string.
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(),
                    "HmacSHA256");
            sha256_HMAC.init(secret_key);
            return Base64.encodeToString(
                    sha256_HMAC.doFinal(message.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    // URL 排序算法
    public static String URLsort(RequestParams params) {
        // 拆分
        String[] pairs = params.toString().split("&");
        // 建立int数组
        int[] firstChars = new int[pairs.length];
        // 获得ASCII
        for (int i = 0; i < pairs.length; i++) {
            firstChars[i] = pairs[i].charAt(0);
        }
        // 排序，按首字符ASCII由小到大
        int size = firstChars.length;
        int temp;
        String stemp;
        // Sorts pairs by first character only, with an exchange sort that may reorder pairs
        // sharing one. Example: sign=x&appkey=y&id=1 becomes appkey=y&id=1&sign=x.
        for (int i = 0; i < size - 1; i++) {
            for (int j = i + 1; j < size; j++) {
                if (firstChars[i] > firstChars[j]) {
                    temp = firstChars[i];
                    firstChars[i] = firstChars[j];
                    firstChars[j] = temp;
                    stemp = pairs[i];
                    pairs[i] = pairs[j];
                    pairs[j] = stemp;
                }
            }
        }
        // 将排序后的字符数组拼成字符串
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pairs.length; i++) {
            sb.append(pairs[i]);
            if (i != pairs.length - 1) {
                sb.append("&");
            }
        }
        return sb + "";
    }

    // URL编码
    public static String toURLEncoded(String value) {
        // Null or empty input returns an empty string; otherwise the value is percent-encoded as
        // UTF-8, so a timestamp's space becomes + and each colon %3A.
        if ((value == null) || (value.equals(""))) {
            Log.i("TAG", "toURLEncoded error:" + value);
            return "";
        }
        try {
            String str = new String(value.getBytes(), "UTF-8");
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            Log.i("TAG", "toURLEncoded error:" + value, e);
        }

        return "";
    }

    public static Header[] getRequestHeaders() {

        List<Header> headers = getRequestHeadersList();

        // Sized to the list, so an empty list gives a zero-length array.
        return headers.toArray(new Header[headers.size()]);
    }

    /**
     * 获得http请求的头信息列表
     */
    public static List<Header> getRequestHeadersList() {
        return new ArrayList<Header>();
    }
    /**
     * 校验密码是否正确
     * @param user_id 用户id
     * @param user_pwd  用户密码
     * @param context  
     * @param checkListener   回调接口
     */
    public static void checkPassword(final long user_id,final String user_pwd,final Context context,final CheckListener checkListener){
        // Set before the alive check, so a call made while a check is running only re-enables
        // delivery of that check's result and starts nothing new.
        flag = true;
        if ( checkThread == null || ! checkThread.isAlive()) {
            // Dialog creation and show run on the caller's thread, not the worker.
            dialog = createProgressDialog(context);
            dialog.show();
            checkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection openConnection = null;
                    try {
                        URL checkUrl = new URL(getAbsoluteUrl(
                                "https://www.sports-venue.example/api/useridandpwd"));
                        openConnection = (HttpURLConnection) checkUrl
                                .openConnection();
                        openConnection.setConnectTimeout(2000);
                        openConnection.setRequestMethod("POST");
                        openConnection.setDoOutput(true);
                        openConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream os = openConnection.getOutputStream();
                        os.write(("id=" + user_id + "&pwd=" + toURLEncoded(user_pwd)
                                + "&fromPartner=" + MyApp.partnerId).getBytes("UTF-8"));
                        os.close();
                        InputStream is = openConnection.getInputStream();
                        byte[] buff = new byte[256];
                        int len;
                        StringBuffer response = new StringBuffer();
                        // Each 256-byte chunk is decoded on its own with the default charset and
                        // appended until end of stream.
                        while ((len = is.read(buff)) != -1) {
                            response.append(new String(buff, 0, len));
                        }
                     
                        JSONObject json = new JSONObject(response.toString());
                        // A code of 1 means the check passed; any other code clears the stored
                        // user before reporting false. Listener calls are skipped once closeThread
                        // has cleared flag, but the dialog is dismissed either way.
                        if ((json.getInt("code") == 1) || json == null) {
                            if (flag) {
                                // The listener runs on this worker thread, not the caller's.
                                checkListener.getCheck(true);
                            }
                            dialog.dismiss();
                        } else {
                            // 校验失败，清除本地保存的用户
                            PreferencesUtils.putString(context, "user","");
                            if (flag) {
                                checkListener.getCheck(false);
                            }
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        // Network, I/O and JSON errors all land here: the application is marked
                        // with exception, and the listener gets false whether or not flag is set.
                        e.printStackTrace();
                        ((MyApp)context.getApplicationContext()).exception=true;
                        checkListener.getCheck(false);
                        dialog.dismiss();
                    } finally {
                        // Disconnecting in finally releases the connection on every path.
                        if (openConnection != null) {
                            openConnection.disconnect();
                        }
                    }

                }
            });
            checkThread.start();
        }
        
    }
    
    public interface CheckListener {
        public void getCheck(boolean check);
    }

    /**
     * 显示正在等待的对话框
     * 
     * @param context
     *            上下文
     * @return
     */
    private static Dialog createProgressDialog(Context context) {

        // Reuses MgqJsonHandler's loading dialog, which is cancelable, so the user can close it
        // before the check ends.
        return MgqJsonHandler.createLoadingDialog(context, "正在请求网络数据...");
    }
    
    /**
     * Stops delivery of a running password check's result without stopping the thread or its
     * dialog dismissal.
     */
    public static void closeThread(){
        flag = false;
    }
}
