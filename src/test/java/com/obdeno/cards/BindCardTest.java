/*
 * Drives the bind-card screen for a logged-in user. A wrong card password is refused with a toast
 * and the screen stays open, while the right one closes it and sends the password in the request
 * body captured by bodyOf. A member-card screen built afterwards then lists the bound card next to
 * the user's earlier one.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.obdeno.R;
import com.obdeno.activity.BandMemberCardActivity;
import com.obdeno.activity.MemberCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BindCardTest extends CardTestBase {

    @Test
    public void bindingTakesTheCardsPasswordAndListsTheCardUnderTheUser() {
        login(1);
        String[] body = bodyOf("/api/user/bindermember");
        BandMemberCardActivity activity = Robolectric.buildActivity(BandMemberCardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tel)).setText("8001002");
        ((EditText) activity.findViewById(R.id.pwd)).setText("444444");
        // The first attempt uses 444444, which the backend refuses, so the screen must not be
        // finishing.
        activity.findViewById(R.id.band).performClick();
        waitFor(() -> "会员卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.pwd)).setText("333333");
        activity.findViewById(R.id.band).performClick();
        waitFor(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // the card's password travels in the request's body, not in its address
        assertTrue(body[0].contains("pwd=333333"));

        // A fresh card screen is built after binding so that its load sees the new card. A count
        // of 2 on the first page means user 1's one card plus 8001002, which sits at position 1.
        MemberCardActivity cards = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        ViewPager pager = cards.findViewById(R.id.card_view_pager);
        waitFor(() -> pager.getAdapter().getCount() == 2);
        layout(cards.getWindow().getDecorView());
        ListView list = pager.getChildAt(0).findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        // texts joins a row's texts with newlines, so element 1 is the line after the club name.
        assertEquals("NO. 8001002", texts(list.getAdapter().getView(1, null, list)).split("\n")[1]);
    }
}
