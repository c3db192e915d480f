/*
 * Response handler base that layers user feedback over the library's JSON callbacks: it toasts
 * when the device is offline at start or a request fails, and dismisses its loading dialog on
 * failure, cancel and finish. Successful JSON-object responses are funneled into a one-argument
 * onSuccess that subclasses override. A static factory builds the loading dialog that
 * MgqJsonClient's password check also uses.
 */
package com.obdeno.util;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.sys.CrashHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class MgqJsonHandler extends JsonHttpResponseHandler {
    public static final String TAG = "MgqJsonHandler";

    private Context context;

    private boolean clearCookie;

    private Dialog dialog;
    /**
     * 是否显示进度
     */
    private boolean showDialog = true;
    /**
     * 是否显示错误
     */
    private boolean showError = true;

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public MgqJsonHandler(Context ctx, boolean showDialog, boolean clearCookie){
        context = ctx;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        TLog.i(TAG, "===in  onStart==");
        // The offline toast is only a warning; super.onStart still runs and the request proceeds.
        if (!checkNetwork()) {
            TLog.i(TAG, "===in  onStart== net work  is  error====");
            ToastUtil.showToastWithAlertPic("网络连接不可用");
        }
        super.onStart();
    }

    /**
     * 得到自定义的progressDialog
     * 
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        // Styled dialog built from request_dialog, whose tipTextView shows msg; because it is
        // cancelable, back can close it.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setContentView(R.layout.request_dialog);

        TextView tipTextView = (TextView) loadingDialog
                .findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息

        loadingDialog.setCancelable(true);

        return loadingDialog;

    }

    private boolean checkNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as offline; otherwise the result is whether that network is
        // connected.
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        return activeNetwork.isConnected();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {

        TLog.d(TAG, "http request success");
        // Drops status and headers so subclasses, such as the Deferred handlers in MgqJsonClient,
        // need only the body.
        onSuccess(response);
    }

    public void onSuccess(JSONObject response) {
        TLog.i(TAG, "===in  onSuccess==");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        TLog.d(TAG, "http request failed");
        // Chooses the message by probing the network again: a generic retry hint when online, a
        // connection warning when not.
        if (NetworkProber.isNetworkAvailable(context)) {
            ToastUtil.showToastWithAlertPic("数据请求异常,请稍后再试");
        } else {
            ToastUtil.showToastWithAlertPic("网络连接不可用");
        }
        dismissLoading();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        TLog.d(TAG, "http request canceled");
        dismissLoading();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        TLog.d(TAG, "http request onProgress");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
        TLog.d(TAG, "http request retry");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        TLog.d(TAG, "http request finished");
        dismissLoading();
    }

    private void dismissLoading() {
        try {
            // Guarded because failure or cancel and then finish may each call this; clearing
            // dialog in finally makes repeat calls no-ops, and dismissal errors go to CrashHandler
            // instead of propagating.
            if (showDialog && null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        }catch (Exception e){
            CrashHandler.getInstance().sendExceptionToServer(e);
        } finally {
            dialog = null;
        }
    }
}
