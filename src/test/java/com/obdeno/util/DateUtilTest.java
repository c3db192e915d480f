/*
 * Checks the DateUtil helpers. The order window runs from today to today plus the given days, both
 * ends included. Dates are zero-padded, the earliest of a list is found, and times parse with or
 * without seconds.
 */
package com.obdeno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ticket date window that TicketDateOrderActivity checks a picked day against. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /**
     * Calendar counts months from 0, hence the + 1 before formatting.
     */
    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return DateUtil.getStandardDateString(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void orderDateMustLieFromTodayWithinTheWindow() {
        assertTrue(DateUtil.isCheckOrderDate(inDays(0), 3));
        assertTrue(DateUtil.isCheckOrderDate(inDays(1), 3));
        // Day 3 in a 3-day window passes while day 4 fails, so the window's far end is inclusive.
        assertTrue(DateUtil.isCheckOrderDate(inDays(3), 3));
        assertFalse(DateUtil.isCheckOrderDate(inDays(4), 3));
        // Yesterday fails, so the window starts today.
        assertFalse(DateUtil.isCheckOrderDate(inDays(-1), 3));
    }

    @Test
    public void standardDatesArePaddedEarliestIsFoundAndTimesParseWithOrWithoutSeconds() {
        assertEquals("2016-03-07", DateUtil.getStandardDateString(2016, 3, 7));
        Date early = DateUtil.getDateString("2016-03-07 08:00");
        Date late = DateUtil.getDateString("2016-03-07 09:30");
        assertEquals(early, DateUtil.getEarlyDate(java.util.Arrays.asList(late, early)));
        assertEquals(early, DateUtil.getDateTimeFromString("2016-03-07 08:00"));
        assertEquals(early, DateUtil.getDateTimeFromString("2016-03-07 08:00:00"));
        // 1 maps to Sunday, as in Calendar's numbering.
        assertEquals("周日", DateUtil.week(1));
    }
}
