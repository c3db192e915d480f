/*
 * Checks the payment-records screen for one card. Records are listed newest first, ten to a page.
 * Pulling up at the end of the list loads the next page, until a toast says the last page has been
 * reached. Records are added to the backend before login and before the screen opens, so the first
 * page is full and one record spills onto a second page. A card that belongs to another user is
 * refused.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.R;
import com.obdeno.activity.PaymentLogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PaymentLogTest extends CardTestBase {

    /** Scrolls the list to its end, as a finger does, and pulls further. */
    private static void pullUpAtTheEnd(PullToRefreshListView pull) {
        // Scrolls 100 pixels at a time until no row remains below, so the pull that follows starts
        // from the list's end.
        while (pull.getRefreshableView().canScrollVertically(1)) {
            pull.getRefreshableView().scrollListBy(100);
        }
        pullUp(pull);
    }

    @Test
    public void recordsListTheCardsPaymentsNewestFirstTenAPage() {
        // Nine July records on 8001001 plus the card's two existing records make 11. That is ten
        // on page one and one on page two.
        for (int day = 1; day <= 9; day++) {
            backend.list("consumeRecords").add(JSONObject.parseObject(
                    "{\"card\":\"8001001\",\"title\":\"游泳\",\"time\":\"2024-07-0" + day + " 10:00\",\"price\":30.00}"));
        }
        // This record is on 8001002, so it must never appear in 8001001's list.
        backend.list("consumeRecords").add(JSONObject.parseObject(
                "{\"card\":\"8001002\",\"title\":\"游泳\",\"time\":\"2024-08-01 10:00\",\"price\":30.00}"));
        login(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentLogActivity.class).putExtra("cardNo", "8001001");
        PaymentLogActivity activity = Robolectric.buildActivity(PaymentLogActivity.class, intent).setup().get();
        PullToRefreshListView pull = activity.findViewById(R.id.paylistview);
        ListView list = pull.getRefreshableView();
        // the list's first row is the pull header
        waitFor(() -> list.getAdapter().getCount() == 11);
        // Row 1, the first after the header, is the newest: 9 July, with its price shown as a
        // negative amount.
        assertEquals("游泳\n2024-07-09 10:00\n-30.00元\n", texts(list.getAdapter().getView(1, null, list)));

        pullUpAtTheEnd(pull);
        waitFor(() -> list.getAdapter().getCount() == 12);
        // Position 11 holds the single second-page record, which is older than all nine added
        // ones.
        assertEquals("羽毛球场地预订\n2024-06-02 19:00\n-60.00元\n", texts(list.getAdapter().getView(11, null, list)));
        pullUpAtTheEnd(pull);
        waitFor(() -> "消费记录已到尾页".equals(ShadowToast.getTextOfLatestToast()));
        // The last pull adds nothing, so the list stays at 1 header plus 11 records.
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void recordsOfAnotherUsersCardAreRefused() {
        // User 2 does not own 8001001, so the screen only shows the not-found toast.
        login(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentLogActivity.class).putExtra("cardNo", "8001001");
        Robolectric.buildActivity(PaymentLogActivity.class, intent).setup();
        waitFor(() -> "会员卡不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
