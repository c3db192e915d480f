package com.obdeno.util;

import android.app.Dialog;
import android.content.Context;

import com.obdeno.sys.Constants;
import com.obdeno.sys.MyApp;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class MgqRestClient {
	private static AsyncHttpClient client = new AsyncHttpClient(true, 80, 443);
	public static Dialog dialog = null;
	public static final String TAG = "MgqRestClient";
    private static Thread checkThrad;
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
		dialog = createProgressDialog(context);
        flag=true;
		dialog.show();
        if(checkThrad==null||!checkThrad.isAlive()) {
            checkThrad = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL UrlClient = new URL(getAbsoluteUrl("https://www.ticketsite.example/api/useridandpwd?id=" + user_id + "&pwd="
                                + URLEncoder.encode(String.valueOf(user_pwd), "UTF-8") + "&fromPartner=" + MyApp.partnerId));
                        HttpURLConnection urlConnection = (HttpURLConnection) UrlClient.openConnection();
                        urlConnection.setConnectTimeout(2000);
                        InputStream in = urlConnection.getInputStream();
                        byte[] buff = new byte[256];
                        String aString = null;
                        int read = 0;
                        // collect every chunk of the response body
                        while ((read = in.read(buff)) != -1) {
                            aString = (aString == null ? "" : aString) + new String(buff, 0, read);
                        }
                        JSONObject json = new JSONObject(aString.toString());
                        if (json.getInt("code") == 1 || json == null) {
                            if (flag) {
                                checkListener.getCheck(true);
                            }
                        } else {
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
                    }
                }
            });
            checkThrad.start();
        }
	}

    public static void closeThread(){
        flag=false;
    }

	private static Dialog createProgressDialog(Context context) {
		Dialog progressDialog = MgqJsonHandler
				.createLoadingDialog(context, "正在请求网络数据...");
		return progressDialog;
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
		public void getCheck(boolean b);
	}
}
