/*
 * Applies for a member card at gym 1 as user 1. It waits for the card kinds, the earlier
 * applications and the card count to load, then checks the required-name message. It then fills
 * the form, picks the second kind, and checks the application the backend stored and its listing
 * here and on the my cards screen.
 */
package com.obdeno.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ApplyCardActivity;
import com.obdeno.activity.MemberCardActivity;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Utils;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApplyCardTest extends CardTestBase {

    @Test
    public void applyingSendsTheFormWithTheChosenKindAndListsTheApplication() {
        // Stores a user directly in preferences instead of logging in, and its phone is what the
        // form is expected to prefill.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "user", "{\"id\":1,\"phone\":\"13800000001\"}");
        JSONObject gym = JSONObject.parseObject("{\"id\":1,\"clubName\":\"Obdeno体育中心\"}");
        // The screen reads the gym from a Base64 dataMap extra holding a map with the key gym.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyCardActivity.class)
                .putExtra("dataMap", Utils.toBase64String(Collections.singletonMap("gym", gym)));
        ApplyCardActivity activity = Robolectric.buildActivity(ApplyCardActivity.class, intent).setup().get();
        ViewGroup form = activity.findViewById(R.id.id_apply_item);
        Spinner kinds = activity.findViewById(R.id.card_type_spinner);
        RecyclerView applied = activity.findViewById(R.id.prev_recycler_list);
        // Waits for all three loads together: two card kinds, one earlier application and the card
        // count line.
        waitFor(() -> kinds.getCount() == 2 && applied.getAdapter().getItemCount() == 1
                && texts(activity.findViewById(R.id.scroll_layout)).startsWith("已有该场馆会员卡：1张\n"));
        // Child 1 of the form is the phone field, prefilled from the stored user.
        assertEquals("13800000001", ((EditText) form.getChildAt(1)).getText().toString());

        activity.findViewById(R.id.apply_button).performClick();
        // The name field is still empty, so the apply click is refused.
        waitFor(() -> "请填写姓名".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.getChildAt(0)).setText("李四");
        ((EditText) form.getChildAt(7)).setText("下午来");
        // Index 1 picks the second kind, which the backend record below shows as kind id 2.
        kinds.setSelection(1);
        activity.findViewById(R.id.apply_button).performClick();
        waitFor(() -> applied.getAdapter().getItemCount() == 2);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new record, after the application that was already listed.
        JSONObject sent = backend.list("memberApplications").getJSONObject(1);
        assertEquals("李四", sent.getString("userName"));
        assertEquals("13800000001", sent.getString("phone"));
        // The sex was never touched, so this is the form's default.
        assertEquals("男", sent.getString("sex"));
        assertEquals(2, sent.getIntValue("memKindId"));
        assertEquals("游泳季卡", sent.getString("memKindName"));
        assertEquals("下午来", sent.getString("applicationRemark"));
        assertEquals("审核中", sent.getString("statusDesc"));
        assertEquals(1, sent.getIntValue("userId"));
        assertTrue(texts(activity.findViewById(R.id.scroll_layout)).contains("三个月内不限次数游泳\n"));

        // My cards, opened afterwards, shows its two pages once: the cards and the applications.
        MemberCardActivity cards = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        ViewPager pager = pages(cards);
        // Page 1 of the pager lists the applications.
        assertTrue(texts(pager.getChildAt(1)).contains("会员卡类型:游泳季卡\n审核中\n"));
    }
}
