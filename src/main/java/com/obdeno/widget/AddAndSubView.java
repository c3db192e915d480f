/*
 * Builds its three children in code: a minus button, the count text that takes the spare width,
 * and a plus button. Both buttons use a click handler made by newButton with a step of -1 or +1.
 * The handler refuses a step below zero, updates the count, then notifies the listener. setNum
 * changes the count without notifying, so code can set a starting value quietly. The sizing
 * setters convert dp to pixels with the screen density.
 */
package com.obdeno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count with a minus and a plus button; the count never goes below 0, and each click tells the
 * listener the new count. Sizes are given in dp.
 */
public class AddAndSubView extends LinearLayout {

    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

    private final Button subButton;
    private final Button addButton;
    private final TextView numText;
    private int num;
    private OnNumChangeListener onNumChangeListener;

    public AddAndSubView(Context context) {
        this(context, null);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = newButton("-", -1);
        numText = new TextView(context);
        numText.setGravity(Gravity.CENTER);
        addButton = newButton("+", 1);
        addView(subButton);
        addView(numText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(addButton);
        setNum(0);
    }

    private Button newButton(String text, final int step) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 0 a minus click does nothing and the listener is not called: num 0 with step
                // -1 gives -1, so it returns.
                if (num + step < 0) {
                    return;
                }
                // The count changes before the listener runs, so the listener gets the new value
                // and getNum agrees with it.
                setNum(num + step);
                if (onNumChangeListener != null) {
                    onNumChangeListener.onNumChange(AddAndSubView.this, num);
                }
            }
        });
        return button;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, plus 0.5 gives 23.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setButtonBgResource(int addResId, int subResId) {
        addButton.setBackgroundResource(addResId);
        subButton.setBackgroundResource(subResId);
    }

    public void setViewsLayoutParm(int width, int height) {
        // The view must already have layout params from a parent, because they are read and
        // changed in place; getLayoutParams returns null before that.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = dp(width);
        params.height = dp(height);
        setLayoutParams(params);
    }

    public void setButtonLayoutParm(int width, int height) {
        subButton.setLayoutParams(new LayoutParams(dp(width), dp(height)));
        addButton.setLayoutParams(new LayoutParams(dp(width), dp(height)));
    }

    public void setTextSize(int size) {
        // TextView.setTextSize(float) treats the value as sp.
        numText.setTextSize(size);
        subButton.setTextSize(size);
        addButton.setTextSize(size);
    }

    public void setNum(int num) {
        this.num = num;
        numText.setText(String.valueOf(num));
    }

    public int getNum() {
        return num;
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }
}
