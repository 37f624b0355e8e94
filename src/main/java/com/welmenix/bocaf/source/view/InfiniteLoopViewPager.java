package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InfiniteLoopViewPager extends ViewPager{

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfiniteLoopViewPager(Context context) {
        super(context);
    }

    
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Every new adapter starts at logical page 0, which with an infinite adapter is position
        // 100000. A null adapter or one with no pages keeps the default position.
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentItem(0);
        }
    }

    /**
     * Use your custom adapter here.
     */
    public void setInfinateAdapter(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    /* Shifts the requested position by a large offset so the user can
     * scroll in either direction from the start. */
    @Override
    public void setCurrentItem(int item) {
        // Maps any requested index into the adapter's range and adds the offset, so item 7 with 5
        // pages lands on 100000 + 2 = 100002. The adapter must be set and hold at least one page,
        // or the modulo divides by zero.
        super.setCurrentItem(getOffsetAmount() + (item % getAdapter().getCount()));
    }

    // Offset applied to positions when an infinite loop adapter is set.
    private int getOffsetAmount() {
        // Only an InfiniteLoopViewPagerAdapter gets the offset. Any other adapter keeps real
        // positions starting at 0.
        int result = 0;
        if (this.getAdapter() instanceof InfiniteLoopViewPagerAdapter) {
            InfiniteLoopViewPagerAdapter customAdapter = (InfiniteLoopViewPagerAdapter) this.getAdapter();

            int x = 100000;
            result = x;
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
        }

        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
        }
        if(ev.getAction() == MotionEvent.ACTION_UP) {
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch on the pager stops the AbroadPagerView auto-advance and clears its queued
        // messages. Lifting the finger or a cancelled gesture restarts it by posting message 1 after 500 ms, so a swipe
        // is not interrupted by an automatic page change.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AbroadPagerView.isRun = false;
                AbroadPagerView.isDown = true;
                AbroadPagerView.handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_MOVE:
                AbroadPagerView.isDown = true;
                AbroadPagerView.isRun = false;
                AbroadPagerView.handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                AbroadPagerView.isRun = true;
                AbroadPagerView.isDown = false;
                AbroadPagerView.handler.removeCallbacksAndMessages(null);
                AbroadPagerView.handler.sendEmptyMessageDelayed(1, 500);
                break;
        }
        // The touch is still passed on, so paging by hand works as usual.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
        }

        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
        }
        if(ev.getAction() == MotionEvent.ACTION_UP) {
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        super.setOffscreenPageLimit(limit);
    }
}
