/*
 * Checks the member-card screen's two pager pages: the cards list first and the application
 * records second. It covers a user with data, a user with none, and a failing card load. pages
 * waits until the backend is quiet and both pages exist, then lays the window out so each page's
 * list can be read.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.obdeno.R;
import com.obdeno.activity.MemberCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MyCardsTest extends CardTestBase {

    @Test
    public void myCardsListsTheCardsAndApplications() {
        login(1);
        MemberCardActivity activity = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        ViewPager pager = pages(activity);
        ListView cards = pager.getChildAt(0).findViewById(R.id.listview);
        ListView records = pager.getChildAt(1).findViewById(R.id.listview);
        assertEquals(1, cards.getAdapter().getCount());
        View card = cards.getAdapter().getView(0, null, cards);
        assertEquals("Obdeno体育中心\nNO. 8001001\n卡类型: 羽毛球年卡\n当前余额: 500.00元\n当前积分: 120\n"
                + "截止日期: 2026-12-31 23:59:59\n充值\n", texts(card));
        assertEquals("Obdeno体育中心\n申请日期:2024-05-20\n会员卡类型:游泳季卡\n已通过\n备注:周末办理\n",
                texts(records.getAdapter().getView(0, null, records)));

        // The records button only moves the pager to page 1. It starts no other screen.
        activity.findViewById(R.id.recordButton).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void myCardsSaysSoWhenThereIsNothingToList() {
        login(2);
        MemberCardActivity activity = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        ViewPager pager = pages(activity);
        // User 2 has neither cards nor applications, so each page holds only its empty-state text.
        assertEquals("没有会员卡\n", texts(pager.getChildAt(0)));
        assertEquals("没有申请记录\n", texts(pager.getChildAt(1)));
    }

    @Test
    public void myCardsSaysSoWhenTheCardsCannotBeLoaded() {
        login(1);
        // Mapping the card route to null makes the card load fail. The first page must then show
        // the failure text, and the latest dialog must no longer be showing.
        backend.on("/api/user/memberdetail", null);
        MemberCardActivity activity = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        ViewPager pager = pages(activity);
        assertEquals("获取数据失败，请稍后重试\n", texts(pager.getChildAt(0)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
