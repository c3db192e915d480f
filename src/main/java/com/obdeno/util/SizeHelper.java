package com.obdeno.util;

import android.content.Context;
import android.util.TypedValue;

/** Converts sizes between units for the screen's density. */
public class SizeHelper {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
