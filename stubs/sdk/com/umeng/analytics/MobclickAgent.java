// Stand-in for Umeng analytics (MobclickAgent): nothing is collected, so it does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
