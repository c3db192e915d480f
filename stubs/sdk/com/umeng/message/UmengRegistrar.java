// Stand-in for Umeng push (UmengRegistrar): with no push service, no device is registered.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    /** The device token push messages are addressed to; empty as no device is registered. */
    public static String getRegistrationId(Context context) {
        return "";
    }
}
