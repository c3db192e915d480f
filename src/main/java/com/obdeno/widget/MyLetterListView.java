/*
 * Draws the 26 letters in equal bands down the view's height and turns a touch's y into a band
 * index. While a finger is down, each move into a new band highlights that letter, grays the
 * background and tells the listener once per change. Lifting or cancelling clears the highlight
 * and the background.
 */
package com.obdeno.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The letter index beside a list: touching or sliding over a letter reports that letter. */
public class MyLetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 while no finger is down.
     */
    private int choose = -1;

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal band; the text is 0.8 of a band high and its baseline sits 0.8
        // band into it, so it stays inside its band.
        float height = (float) getHeight() / LETTERS.length;
        paint.setTextSize(height * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(2, 115, 191) : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 520 and y 130 give 130 / 520 * 26 = 6.5, cut to 6, the letter G. A touch
        // above or below the view falls outside 0 to 25 and is ignored below.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(Color.TRANSPARENT);
        } else if (c != choose && c >= 0 && c < LETTERS.length) {
            choose = c;
            setBackgroundColor(Color.LTGRAY);
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[c]);
            }
        }
        invalidate();
        return true;
    }
}
