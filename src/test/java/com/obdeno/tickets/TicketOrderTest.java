/*
 * Tests the undated ticket order screen and the popup that lists chosen tickets. Each price type
 * has its own tab and count badge, while one running total spans all tabs. Submitting needs a
 * stored login that the backend checks, and then hands the confirm screen a cart keyed by ticket
 * id and price type. The popup is also opened alone with a hand-built list to check its rows and
 * that a tap closes it.
 */
package com.obdeno.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.activity.ConfirmTicketActivity;
import com.obdeno.activity.LoginActivity;
import com.obdeno.activity.TicketOrderActivity;
import com.obdeno.activity.TicketPopupWindow;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Utils;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TicketOrderTest extends TicketTestBase {

    private static TicketOrderActivity openOrder() {
        // No extra pairs, so the route carries no day.
        TicketOrderActivity activity = open(TicketOrderActivity.class, "ticketOrder/" + dataMap());
        waitFor(() -> ((ListView) activity.findViewById(R.id.listTicketCode)).getAdapter() != null);
        return activity;
    }

    private static String badge(Activity activity, int tab) {
        // Each tab's cell in myButtonGroup has the badge text as its second child, at the same
        // index as the tab in myRadioGroup.
        ViewGroup cell = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.myButtonGroup)).getChildAt(tab);
        return ((TextView) cell.getChildAt(1)).getText().toString();
    }

    @Test
    public void kindsByPriceTypeWithCountsBadgesAndSumThenTheChosenTicketsAndConfirm() {
        TicketOrderActivity activity = openOrder();
        RadioGroup tabs = activity.findViewById(R.id.myRadioGroup);
        // One tab per price type.
        assertEquals(3, tabs.getChildCount());
        assertEquals("周末票", ((TextView) tabs.getChildAt(1)).getText().toString());
        ListView list = activity.findViewById(R.id.listTicketCode);
        // the group ticket is sold at the desk only
        assertEquals(2, list.getAdapter().getCount());
        View adult = row(list, 0);
        assertEquals("成人游泳票", text(adult, R.id.ticketName));
        // This screen shows ￥ before the price and no 元 after it, unlike the dated screen.
        assertEquals("￥30", text(adult, R.id.ticketPrice));
        step(adult, R.id.addAndSub, 2);
        step(adult, R.id.addAndSub, 2);
        // Two taps at ￥30 give 60.
        assertEquals("总计：60元", text(activity, R.id.ticket_total));
        // Tab 0's badge counts the tickets chosen in that tab.
        assertEquals("2", badge(activity, 0));

        tabs.check(tabs.getChildAt(1).getId());
        View child = row(list, 1);
        assertEquals("￥20", text(child, R.id.ticketPrice));
        step(child, R.id.addAndSub, 2);
        // 60 + 20 = 80, so the total keeps the first tab's tickets after switching.
        assertEquals("总计：80元", text(activity, R.id.ticket_total));
        assertEquals("1", badge(activity, 1));
        // Switching tabs leaves tab 0's badge as it was.
        assertEquals("2", badge(activity, 0));

        activity.findViewById(R.id.shopping_cart).performClick();
        // The popup receives orderList as a Base64 JSON array with one entry per chosen line.
        assertEquals(2, JSON.parseArray(Utils.decodeBase64String(
                opened(TicketPopupWindow.class).getStringExtra("orderList"))).size());

        login(1);
        activity.findViewById(R.id.ticket_submit).performClick();
        Intent confirm = opened(ConfirmTicketActivity.class);
        // getString gives Java null for a missing key, so the screen sends the word "null" as text
        // when no day was chosen.
        assertEquals("null", extra(confirm, "dataMap").getString("resTime"));
        JSONObject order = extra(confirm, "orderList");
        assertEquals(2, order.getJSONObject("1|w").getIntValue("number"));
        // The cart keys show that tab 0 holds price type "w" and tab 1 holds "m".
        assertEquals(1, order.getJSONObject("2|m").getIntValue("number"));
    }

    @Test
    public void countsStopAtNoneAndAnEmptyOrderIsRefused() {
        TicketOrderActivity activity = openOrder();
        View adult = row((ListView) activity.findViewById(R.id.listTicketCode), 0);
        // Minus at zero leaves the count at 0 instead of going negative.
        step(adult, R.id.addAndSub, 0);
        assertEquals("0", ((TextView) ((ViewGroup) adult.findViewById(R.id.addAndSub)).getChildAt(1)).getText().toString());
        step(adult, R.id.addAndSub, 2);
        step(adult, R.id.addAndSub, 0);
        assertEquals("您还没订单", text(activity, R.id.ticket_total));
        // With nothing chosen the cart's dot is hidden and the total text returns to its empty
        // message.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dot_icon).getVisibility());
        login(1);
        activity.findViewById(R.id.shopping_cart).performClick();
        activity.findViewById(R.id.ticket_submit).performClick();
        assertEquals("订单不能为空！", ShadowToast.getTextOfLatestToast());
        // A null means the refused submit opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void eachRowKeepsItsOwnMemoAndCount() {
        ListView list = openOrder().findViewById(R.id.listTicketCode);
        row(list, 0).findViewById(R.id.ticketMemo).performClick();
        TextView second = row(list, 1).findViewById(R.id.ticketMemo);
        second.performClick();
        // expanded on its first tap
        assertNull(second.getEllipsize());
        step(row(list, 0), R.id.addAndSub, 2);
        // As in the dated screen, a reused row view must show its new row's count, 0, not the
        // count of the row it came from.
        View reused = list.getAdapter().getView(1, row(list, 0), list);
        assertEquals("0", ((TextView) ((ViewGroup) reused.findViewById(R.id.addAndSub)).getChildAt(1)).getText().toString());
    }

    @Test
    public void orderingChecksTheStoredLogin() {
        TicketOrderActivity activity = openOrder();
        // One ticket is chosen first so that submit gets past the empty-order check.
        step(row((ListView) activity.findViewById(R.id.listTicketCode), 0), R.id.addAndSub, 2);
        activity.findViewById(R.id.ticket_submit).performClick();
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
        // Without a stored login, submit opens the login screen.
        opened(LoginActivity.class);

        // the digest of user 1's password, as a login stores it
        PreferencesUtils.putString(activity, "user", "{\"id\":1,\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}");
        // The backend's /api/useridandpwd answers code 1 only when the MD5 digest of the user's
        // stored password equals the pwd sent, and the screen then goes on to confirm.
        activity.findViewById(R.id.ticket_submit).performClick();
        opened(ConfirmTicketActivity.class);
        // The request's progress dialog must close before the next tap.
        waitFor(() -> !MgqRestClient.dialog.isShowing());

        PreferencesUtils.putString(activity, "user", "{\"id\":1,\"password\":\"changed\"}");
        activity.findViewById(R.id.ticket_submit).performClick();
        opened(LoginActivity.class);
        // A stored password that no longer matches gets code 0 back, and the screen sends the user
        // to log in again.
        assertEquals("密码更改，请重新再试", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !MgqRestClient.dialog.isShowing());
    }

    @Test
    public void theChosenTicketsListAndATapCloses() {
        TicketList adult = new TicketList();
        adult.setName("成人游泳票");
        adult.setPrice(new BigDecimal(30));
        adult.setNumber(2);
        adult.setTicket_price_type("w");
        TicketList night = new TicketList();
        night.setName("夜场票");
        night.setPrice(new BigDecimal("25.5"));
        night.setNumber(1);
        // The night ticket has a res_date but no price type, unlike the adult ticket.
        night.setRes_date("2030-01-05");
        // The popup's route takes the list as a Base64 path segment.
        TicketPopupWindow popup = open(TicketPopupWindow.class, "ticketsList/" + Utils.toBase64String(Arrays.asList(adult, night)));
        ListView list = popup.findViewById(R.id.listTicket);
        View first = row(list, 0);
        assertEquals("成人游泳票", text(first, R.id.ticketName));
        assertEquals("2张", text(first, R.id.ticketTotals));
        assertEquals("30元", text(first, R.id.ticketPrice));
        // Price type "w" is shown as 平日票.
        assertEquals("平日票", text(first, R.id.ticketDate));
        // A ticket with a res_date shows the date in the same column.
        assertEquals("2030-01-05", text(row(list, 1), R.id.ticketDate));
        // A tap on any row closes the popup.
        list.performItemClick(first, 0, 0);
        assertTrue(popup.isFinishing());
    }
}
