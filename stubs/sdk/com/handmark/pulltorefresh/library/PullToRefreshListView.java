// Stand-in for the PullToRefresh library (not served by any registry): a pull-to-refresh
// ListView. As in the library, the list's first row is the refresh header, so an item click's
// position counts that row.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.addHeaderView(new TextView(context), null, false);
        return listView;
    }
}
