/*
 * Scrolls a line of bold white 20 dp text leftward across the view like a marquee. startMove reads
 * the layout size in pixels, measures the text once, and starts a thread that moves the x position
 * one pixel left every 15 ms and requests a redraw. Once the text has left the view, it restarts
 * at the right edge. onDraw paints at that x, 15 px above the bottom. stopMove ends the loop. Text
 * set after startMove keeps the old measured width.
 */
package com.obdeno.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.obdeno.sys.MyApp;

public class MyTitleView extends View{
    int width;
    int height;

    volatile boolean flag;
    volatile Thread mover;
    String content="";

	public MyTitleView(Context context) {
		super(context);
	}
	public MyTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 20 dp at density 3.0 is 60.5, truncated to 60
        // px.
        return (int) (dpValue * scale + 0.5f);
    }
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
	@Override
	protected void onDraw(Canvas canvas){
		Paint mPaint = new Paint();
        mPaint.setColor(Color.rgb(255, 255, 255));
        mPaint.setTextSize(dip2px(MyApp.getContext(), 20));
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(content, width, height-15, mPaint);
	}
    public void startMove(){
        width=getLayoutParams().width;
        height=getLayoutParams().height;
        final int oldWidth=width;
        Paint paint=new Paint();
        paint.setTextSize(dip2px(MyApp.getContext(), 20));
        Rect bounds = new Rect();
        paint.getTextBounds(content, 0, content.length(), bounds);
        final int textWidth=bounds.width();
        flag=true;
        mover = new Thread(new Runnable() {
            @Override
            public void run() {
                // Comparing mover with the current thread stops an older loop when startMove runs
                // again, because mover then names the newer thread.
                while (flag && mover == Thread.currentThread()){
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // With a 100 px view and 80 px of text, x steps from 100 down to -80 in 180
                    // moves, about 2.7 s, then jumps back to 100.
                    if(width>-textWidth){
                       width--;
                        postInvalidate();
                    }else{
                        width=oldWidth;
                        postInvalidate();
                    }
                }
            }});
        mover.start();
    }
    public void stopMove(){
        flag=false;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
