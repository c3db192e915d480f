package com.obdeno.cards;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.MemberCardActivity;

/** What the card screens' tests share: reading and clicking a screen by its texts. */
abstract class CardTestBase extends AppTestBase {

    /** The first view under root that shows text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** My cards' pager once its loads are over, laid out: it holds its two pages, once each. */
    static ViewPager pages(MemberCardActivity cards) {
        ViewPager pager = cards.findViewById(R.id.card_view_pager);
        waitFor(() -> backend.quietFor(300) && pager.getAdapter().getCount() >= 2);
        assertEquals(2, pager.getAdapter().getCount());
        layout(cards.getWindow().getDecorView());
        return pager;
    }

    /** Measures and lays a screen out, as the window does before it is drawn. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
