/*
 * Checks the message list for a user with messages and for a user with none. A row shows the
 * title, the content and the formatted time. Pulling up past the last page keeps the rows and
 * shows the last-page toast, and an empty list shows its own toast instead.
 */
package com.obdeno.health;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MessageTest extends AppTestBase {

    @Test
    public void myMessagesListsTheUsersMessagesAndTellsTheLastPage() {
        login(1);
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        PullToRefreshListView pull = activity.findViewById(R.id.lv_my_message);
        ListView list = pull.getRefreshableView();
        // Three adapter rows: the pull header, then the user's messages, so row 2 is the second
        // message.
        waitFor(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("体检报告已出", ((TextView) row.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("您6月12日的体检报告已经可以查看了。", ((TextView) row.findViewById(R.id.tv_msg_content)).getText().toString());
        assertEquals("2024-06-13 09:05", ((TextView) row.findViewById(R.id.tv_msg_time)).getText().toString());

        // There is nothing more to load, so the row count must stay the same after the pull.
        pullUp(pull);
        waitFor(() -> "消息记录已到尾页".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void myMessagesSaysSoWhenTheUserHasNone() {
        login(3);
        Robolectric.buildActivity(MyMessageActivity.class).setup();
        waitFor(() -> "您还没有消息记录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
