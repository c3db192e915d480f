/*
 * Opens the card-detail screen with a card name and number in its intent, then checks the title
 * and the single text block it fills for the chosen club's member.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.MemberCardDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CardDetailTest extends CardTestBase {

    /**
     * Picks the club before each test, because the detail text is looked up for a card at that
     * club.
     */
    @Before
    public void chooseTheClub() {
        pickClub("Obdeno体育中心");
    }

    private MemberCardDetailActivity open(String card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCardDetailActivity.class)
                .putExtra("name", "羽毛球年卡").putExtra("card", card);
        return Robolectric.buildActivity(MemberCardDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheClubServicesMember() {
        MemberCardDetailActivity activity = open("8001001");
        TextView card = activity.findViewById(R.id.tvCard);
        // The title comes straight from the name extra, but the card text starts empty and is
        // filled only when the load returns, so a non-zero length marks the load as done.
        waitFor(() -> card.getText().length() > 0);
        assertEquals("羽毛球年卡", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("会员姓名: 王小明\n会员卡号: 8001001\n当前余额: 500.00元\n会籍种类: 羽毛球年卡\n客户身份: 个人会员\n"
                + "手机号码: 13800000001\n入会日期: 2024-01-05\n截止日期: 2026-12-31", card.getText().toString());
    }
}
