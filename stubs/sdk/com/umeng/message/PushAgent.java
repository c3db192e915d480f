// Stand-in for Umeng push (PushAgent): no push service is reachable here, so it does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void enable() {
    }

    public void setResourcePackageName(String packageName) {
    }
}
