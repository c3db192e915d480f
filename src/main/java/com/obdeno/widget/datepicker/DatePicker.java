/*
 * Keeps one Calendar as the chosen date and rebuilds all three columns from it whenever the date
 * or a display setting changes. build() asks value() for the number at each row's offset from the
 * middle row. A tap calls choose(), which moves the calendar, clamps the day, rebuilds and then
 * reports the new date. Each setter that changes text or row layout rebuilds at once; the listener
 * and background setters do not.
 */
package com.obdeno.widget.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Year, month and day columns, each showing rowNumber values around the chosen one (in bold).
 * Tapping a value chooses it; the listener gets the date with months counted from 1.
 */
public class DatePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String[] FLAGS = {"年", "月", "日"};

    /**
     * Starts at the current date; Calendar counts months from 0, while the columns and listener
     * count from 1.
     */
    private final Calendar date = Calendar.getInstance();
    private int textColor = Color.BLACK;
    private int flagTextColor = Color.BLACK;
    private float textSize = 18f;
    private float flagTextSize = 14f;
    private int rowNumber = 5;
    private OnDateChangedListener onDateChangedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        build();
    }

    private void build() {
        removeAllViews();
        for (int field = 0; field < FLAGS.length; field++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            // The middle row is rowNumber / 2: with 5 rows it is row 2 and offsets run -2 to 2.
            // With 4 rows the middle is still row 2, so offsets run -2 to 1. A rowNumber below 1
            // leaves the columns empty.
            for (int row = 0; row < rowNumber; row++) {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setPadding(16, 4, 16, 4);
                text.setTextColor(textColor);
                text.setTextSize(textSize);
                if (row == rowNumber / 2) {
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    text.setAlpha(0.4f);
                }
                final int value = value(field, row - rowNumber / 2);
                // An out-of-range month or day comes back as 0 and leaves a blank cell with no
                // click listener, so the column keeps its height.
                if (value > 0) {
                    // Copies the loop's field into a final local for the click listener.
                    final int chosenField = field;
                    text.setText(String.valueOf(value));
                    text.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            choose(chosenField, value);
                        }
                    });
                }
                column.addView(text);
            }
            addView(column);
            TextView flag = new TextView(getContext());
            flag.setText(FLAGS[field]);
            flag.setTextColor(flagTextColor);
            flag.setTextSize(flagTextSize);
            addView(flag);
        }
    }

    /** The value shown offset rows from the chosen one in a column, or 0 when there is none. */
    private int value(int field, int offset) {
        // Years have no bound, so every year row gets a number.
        if (field == 0) {
            return date.get(Calendar.YEAR) + offset;
        }
        // Example: March is 2 inside Calendar, so the middle shows 3, and an offset of -3 gives 0,
        // a blank cell.
        int value = (field == 1 ? date.get(Calendar.MONTH) + 1 : date.get(Calendar.DAY_OF_MONTH)) + offset;
        // Days are bounded by the chosen month's length: in a 28-day February, day 27 with offset
        // +2 gives 29, which is over the maximum and becomes 0.
        int max = field == 1 ? 12 : date.getActualMaximum(Calendar.DAY_OF_MONTH);
        return value >= 1 && value <= max ? value : 0;
    }

    private void choose(int field, int value) {
        int year = field == 0 ? value : date.get(Calendar.YEAR);
        int month = field == 1 ? value - 1 : date.get(Calendar.MONTH);
        int day = field == 2 ? value : date.get(Calendar.DAY_OF_MONTH);
        // Setting day 1 first keeps a lenient Calendar from rolling into the next month. Example:
        // from 31 January choosing February would otherwise become early March; here it becomes 1
        // February, and the next line clamps 31 to February's last day.
        date.set(year, month, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Rebuilds before notifying, so a listener that reads the view sees the new date.
        build();
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this, date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                    date.get(Calendar.DAY_OF_MONTH));
        }
    }

    public DatePicker setTextColor(int textColor) {
        this.textColor = textColor;
        build();
        return this;
    }

    public DatePicker setFlagTextColor(int flagTextColor) {
        this.flagTextColor = flagTextColor;
        build();
        return this;
    }

    public DatePicker setBackground(int color) {
        setBackgroundColor(color);
        return this;
    }

    public DatePicker setTextSize(float textSize) {
        this.textSize = textSize;
        build();
        return this;
    }

    public DatePicker setFlagTextSize(float flagTextSize) {
        this.flagTextSize = flagTextSize;
        build();
        return this;
    }

    public DatePicker setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
        build();
        return this;
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }
}
