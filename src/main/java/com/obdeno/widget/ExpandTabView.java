/*
 * Builds a vertical layout with a row of equal-width toggle tabs above one panel that holds at
 * most one tab's view at a time. setValue pairs each title with a view by index. A tap closes
 * whatever is open and then, unless the tapped tab was the open one, moves that tab's view into
 * the panel and calls show() on it if it is a ViewBaseAction. The selected index is the only state
 * that onClick, close and onPressBack share.
 */
package com.obdeno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * A row of tabs over a list; each tab opens its own view (a ViewBaseAction) below the row, and a
 * second tap or a back press closes it.
 */
public class ExpandTabView extends LinearLayout implements View.OnClickListener {

    private final LinearLayout tabBar;
    private final FrameLayout panel;
    private final ArrayList<ToggleButton> tabs = new ArrayList<ToggleButton>();
    private final ArrayList<View> views = new ArrayList<View>();
    /**
     * -1 means no tab is open; otherwise it indexes both tabs and views, which always grow
     * together.
     */
    private int selected = -1;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        addView(tabBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Appends rather than replaces, so a second call adds tabs after the first ones. The loop runs
     * over viewArray, so textArray needs at least as many titles or get(i) throws. Width 0 with
     * weight 1 gives every tab an equal share of the row.
     */
    public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
        for (int i = 0; i < viewArray.size(); i++) {
            ToggleButton tab = new ToggleButton(getContext());
            tab.setOnClickListener(this);
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
            views.add(viewArray.get(i));
            setTitle(textArray.get(i), i);
        }
    }

    /**
     * On, off and current text all get the same title, so the label stays put when the toggle's
     * checked state flips.
     */
    public void setTitle(String title, int position) {
        ToggleButton tab = tabs.get(position);
        tab.setTextOn(title);
        tab.setTextOff(title);
        tab.setText(title);
    }

    public String getTitle(int position) {
        return tabs.get(position).getText().toString();
    }

    /** Closes the open view; false when none was open. */
    public boolean onPressBack() {
        if (selected < 0) {
            return false;
        }
        close();
        return true;
    }

    @Override
    public void onClick(View v) {
        // The position is read before close() resets selected, so tapping the open tab gives open
        // == false and leaves all closed. Example: tab 1 open, tap tab 1 closes it; tap tab 2
        // instead closes tab 1 and opens tab 2.
        int position = tabs.indexOf(v);
        boolean open = position != selected;
        close();
        if (open) {
            selected = position;
            View view = views.get(position);
            panel.addView(view);
            panel.setVisibility(VISIBLE);
            if (view instanceof ViewBaseAction) {
                ((ViewBaseAction) view).show();
            }
        }
        // A ToggleButton flips its own checked state before its click listener runs, so every tab
        // is set again here to match selected.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setChecked(i == selected);
        }
    }

    private void close() {
        if (selected >= 0) {
            View view = views.get(selected);
            if (view instanceof ViewBaseAction) {
                ((ViewBaseAction) view).hide();
            }
            // Detaching the view lets the same view be added again on the next open; a view that
            // still has a parent cannot be added.
            panel.removeAllViews();
            panel.setVisibility(GONE);
            tabs.get(selected).setChecked(false);
            selected = -1;
        }
    }
}
