package com.obdeno.widget;

import android.content.Context;

/** The sort orders an ExpandTabView tab offers, reported with their codes 1, 2 and 3. */
public class ViewRight extends ViewLeft {

    public ViewRight(Context context) {
        super(context, new String[]{"人气最高", "距离最近", "最近加入"}, new String[]{"1", "2", "3"});
    }
}
