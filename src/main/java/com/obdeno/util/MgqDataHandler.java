/*
 * Turns the async-http byte callbacks into text for subclasses, which override onSuccess(String)
 * and onFailure(Throwable). On a failure it first shows a toast whose text depends on whether a
 * network connection is up, then passes the error on.
 */
package com.obdeno.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;

/** Hands MgqRestClient's answers on as text; a failed request shows why, as MgqJsonHandler does. */
public class MgqDataHandler extends AsyncHttpResponseHandler {

    /**
     * Used only to probe the network when a request fails.
     */
    private Context context;

    public MgqDataHandler(Context ctx, boolean showDialog, boolean clearCookie) {
        context = ctx;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body becomes the empty string, so onSuccess(String) never gets null. Bytes are
        // decoded as UTF-8.
        onSuccess(responseBody == null ? "" : new String(responseBody, StandardCharsets.UTF_8));
    }

    public void onSuccess(String response) {
        TLog.i("MgqDataHandler", "===in  onSuccess==");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (NetworkProber.isNetworkAvailable(context)) {
            ToastUtil.showToastWithAlertPic("数据请求异常,请稍后再试");
        } else {
            ToastUtil.showToastWithAlertPic("网络连接不可用");
        }
        onFailure(error);
    }

    public void onFailure(Throwable error) {
    }
}
