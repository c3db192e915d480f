/*
 * Sends the app's HTTP requests through one shared asynchronous client and checks a saved user's
 * password on a background thread. get and post add the app version, OS version, device id and an
 * empty token to any non-null params, set the shared timeout and resolve the URL through
 * Constants. checkPassword shows a loading dialog, posts the id and encoded password, and reports
 * the verdict through CheckListener. closeThread clears a shared flag that mutes the normal
 * verdict callbacks.
 */
package com.obdeno.util;

import android.app.Dialog;
import android.content.Context;

import com.obdeno.sys.Constants;
import com.obdeno.sys.MyApp;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class MgqRestClient {
	/**
	 * Shared by get and post, so each call's setTimeout also applies to later requests; the
	 * arguments turn off the library's no-response fix and set ports 80 and 443.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
	public static Dialog dialog = null;
	public static final String TAG = "MgqRestClient";
    private static Thread checkThread;
    /**
     * Set true by every checkPassword call and false by closeThread; the worker reads it before
     * the success or failure callback, but not in the catch branch.
     */
    private static boolean flag;

	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		if (params != null) {
			params.put("appVersion", AppInfoUtil.getVersionName());
			params.put("token","");
			params.put("osType", AppInfoUtil.getOsVersion());
			params.put("device_id", AppInfoUtil.getDeviceId());
		}

		client.setTimeout(30000);
		client.get(getAbsoluteUrl(url), params, responseHandler);
	}

	public static void checkPassword(final long user_id,final String user_pwd,final Context context,final CheckListener checkListener) {
        flag=true;
        // While a check thread is alive, a new call only resets flag, so the running check still
        // reports to its first listener and the new listener is never called.
        if(checkThread==null||!checkThread.isAlive()) {
            dialog = createProgressDialog(context);
            dialog.show();
            checkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection urlConnection = null;
                    try {
                        URL checkUrl = new URL(getAbsoluteUrl("https://www.ticketsite.example/api/useridandpwd"));
                        urlConnection = (HttpURLConnection) checkUrl.openConnection();
                        urlConnection.setConnectTimeout(2000);
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setDoOutput(true);
                        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = urlConnection.getOutputStream();
                        // Only the password is URL-encoded; the numeric id and the partner id go
                        // in as they are.
                        out.write(("id=" + user_id + "&pwd=" + URLEncoder.encode(String.valueOf(user_pwd), "UTF-8")
                                + "&fromPartner=" + MyApp.partnerId).getBytes("UTF-8"));
                        out.close();
                        InputStream in = urlConnection.getInputStream();
                        byte[] buff = new byte[256];
                        String response = null;
                        int read = 0;
                        // collect every chunk of the response body
                        while ((read = in.read(buff)) != -1) {
                            response = (response == null ? "" : response) + new String(buff, 0, read);
                        }
                        // A body that is not a JSON object, or that lacks an integer code, throws
                        // into the catch branch.
                        JSONObject json = new JSONObject(response);
                        if (json.getInt("code") == 1 || json == null) {
                            if (flag) {
                                checkListener.getCheck(true);
                            }
                        } else {
                            // A rejected password blanks the stored user JSON, so
                            // Utils.getUserInfo returns null afterwards.
                            PreferencesUtils.putString(context, "user", "");
                            if (flag) {
                                checkListener.getCheck(false);
                            }
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((MyApp) context.getApplicationContext()).exception = true;
                        checkListener.getCheck(false);
                        dialog.dismiss();
                    } finally {
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                }
            });
            checkThread.start();
        }
	}

    public static void closeThread(){
        // Mutes the verdict of a running check; the thread keeps going and still dismisses the
        // dialog.
        flag=false;
    }

	private static Dialog createProgressDialog(Context context) {
		return MgqJsonHandler
				.createLoadingDialog(context, "正在请求网络数据...");
	}

	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		if (params != null) {
			params.put("appVersion", AppInfoUtil.getVersionName());
			params.put("token","");
			params.put("osType", AppInfoUtil.getOsVersion());
			params.put("device_id", AppInfoUtil.getDeviceId());
		}

		client.setTimeout(60000);
		client.post(getAbsoluteUrl(url), params, responseHandler);
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		return Constants.getAbsoluteUrl(relativeUrl);
	}
	
	public interface CheckListener{
		public void getCheck(boolean check);
	}
}
