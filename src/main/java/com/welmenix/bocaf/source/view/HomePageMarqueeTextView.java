/*
 * A TextView that scrolls its own content horizontally by re-posting itself as a Runnable every 15
 * ms. Each tick moves currentScrollX by scrollspeed, and the text wraps around once it has fully
 * left the view. isStop, scrollspeed and FromRightToLeft are static, so every instance shares
 * them, and stopping, speeding up or reversing one changes all. onDraw measures the text width
 * used for wrapping.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 首页使用的跑马灯
 */
public class HomePageMarqueeTextView extends TextView implements Runnable {
    private int currentScrollX;
    /**
     * Starts true, but the first draw of any instance sets it false through startScroll.
     */
    private static boolean isStop = true;
    private static int scrollspeed = 4;
    /**
     * A placeholder of 100 until the first onDraw measures the real text.
     */
    private int textWidth = 100;
    private boolean isMeasure = false;
    
    private static boolean FromRightToLeft = true;
    
    
    /**
     * Writes the shared static, so all instances change speed.
     */
    public void setScrollspeed(int speed){
        scrollspeed = speed;
    }
    public void setScrolldirection_FromRightToLeft(){
        FromRightToLeft = true;
    }
    public void setScrolldirection_FromLeftToRight(){
        FromRightToLeft = false;
    }
    
    public HomePageMarqueeTextView(Context context) {
        super(context);
        currentScrollX = 0;// 初始的偏移
    }

    public HomePageMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentScrollX = 0;// 初始的偏移
    }

    public HomePageMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        currentScrollX = 0;// 初始的偏移
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every redraw remeasures the text. Scrolling starts automatically on the first draw only,
        // so a stopped view stays stopped on later draws.
        getTextWidth();
        if (!isMeasure) {
            isMeasure = true;
            startScroll();
        }
    }
    
    /**
     * 计算当前文字宽度
     */
    private void getTextWidth() {
        TextPaint paint = this.getPaint();
        String str = this.getText().toString();
        textWidth = (int) paint.measureText(str);
    }

    @Override
    public void run() {
        // Left-to-right decreases the offset. Once scrollX reaches minus the view width, the text
        // has passed the right edge and jumps to textWidth, just off the left edge. With width 300
        // and speed 4, that takes 75 ticks.
        if(!FromRightToLeft){        	
	        currentScrollX -= scrollspeed;// 滚动速度
	        scrollTo(currentScrollX, 0);
	        // The stop check follows the step, so the tick after stopScroll still moves once and
	        // then stops re-posting.
	        if (isStop) {
	            return;
	        }
	        if (getScrollX() <= -(getWidth())) {
	            scrollTo(textWidth, 0);
	            currentScrollX=textWidth;
	        }
	        postDelayed(this, 15);
        }else{        	
            // Right-to-left increases the offset; once scrollX reaches textWidth, the text has
            // left through the left edge and jumps to minus the width to re-enter from the right.
            // With textWidth 200 and speed 4, that takes 50 ticks.
            currentScrollX += scrollspeed;// 滚动速度
            scrollTo(currentScrollX, 0);
            if (isStop) {
                return;
            }
            if (getScrollX() >= textWidth) {
               scrollTo(-getWidth(), 0);
               currentScrollX = -getWidth();
            }
            postDelayed(this, 15);
        }
    }
    
    
    public void startScroll() {
        isStop = false;
        // Pending callbacks are removed first, so repeated calls do not stack up
        // several scroll loops.
        this.removeCallbacks(this);
        post(this);
    }

    /**
     * Only sets the shared flag; the loop ends on the next tick, and the queued callback is not
     * removed.
     */
    public void stopScroll() {
        isStop = true;
    }

    public boolean isScroll(){
    	return !isStop;
    }
}
