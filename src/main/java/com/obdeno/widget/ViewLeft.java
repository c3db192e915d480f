/*
 * Shows a white list of item texts; picking row n stores items[n] as the show text and hands
 * values[n] with it to the listener. With no values array the texts double as values, as the
 * public constructor does for its six sport names. show and hide do nothing, so opening and
 * closing the tab leaves the list as it was.
 */
package com.obdeno.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/** The sport types an ExpandTabView tab offers; picking one reports its value and text. */
public class ViewLeft extends LinearLayout implements ViewBaseAction {

    public interface OnSelectListener {
        void getValue(String distance, String showText);
    }

    private OnSelectListener mOnSelectListener;
    private String showText;

    public ViewLeft(Context context) {
        this(context, new String[]{"羽毛球", "网球", "乒乓球", "篮球", "足球", "游泳"}, null);
    }

    protected ViewLeft(Context context, final String[] items, String[] values) {
        super(context);
        // values must be at least as long as items, or a click on a later row throws. ViewRight
        // passes three codes for three items, so picking its second row reports "2" with that
        // row's text.
        final String[] itemsValue = values == null ? items : values;
        // Gives getShowText a value before any pick; an empty items array throws here.
        showText = items[0];
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The show text is stored even when no listener is set, so getShowText follows
                // every pick.
                showText = items[position];
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(itemsValue[position], showText);
                }
            }
        });
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public String getShowText() {
        return showText;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
