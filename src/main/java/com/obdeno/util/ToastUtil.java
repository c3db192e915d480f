/*
 * Shows short toasts. The two pic-named methods show the same plain toast through the application
 * context, while showToastShort uses the context it is given.
 */
package com.obdeno.util;

import android.content.Context;
import android.widget.Toast;

import com.obdeno.sys.MyApp;

public class ToastUtil {

    public static void showToastWithAlertPic(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastWithOkPic(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
