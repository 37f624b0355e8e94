/*
 * An ImageView that plays a four-frame loading animation by swapping drawables every 600 ms on the
 * view's own message queue. The animation starts when the view is built. It stops when the view
 * turns INVISIBLE or GONE, and starts again when it turns VISIBLE. One shared runnable does the
 * work, and stopFlag ends its rescheduling.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.welmenix.bocaf.source.R;

public class DialogLoadingCircleView extends ImageView {
      /**
       * Starts at -1 so the first frame shown is frame 0.
       */
      private int index;
      private AnimationFrameRunnable runnable;
      private int[] progressImgs = new int[]{
             R.drawable.loading1,
             R.drawable.loading2,
             R.drawable.loading3,
             R.drawable.loading4,
      };
      private boolean stopFlag = false;
      
      public DialogLoadingCircleView(Context context, AttributeSet attrs,
                    int defStyle) {
             super(context, attrs, defStyle);
             init();
      }
 
      public DialogLoadingCircleView(Context context, AttributeSet attrs) {
             super(context, attrs);
             init();
      }
 
      public DialogLoadingCircleView(Context context) {
             super(context);
             init();
      }
      
    private void init() {
        // Set and then cleared again by startAnimation; the net effect is that the animation is
        // running as soon as the view is built.
        stopFlag = true;
        index = -1;
        runnable = null;
        startAnimation();
    }
      
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        switch(visibility) {
        case View.INVISIBLE:
        case View.GONE:
            stopAnimation();
            break;
        case View.VISIBLE:
            startAnimation();
            break;
        }
    }
    
    private void startAnimation() {
        stopFlag = false;
        if (runnable == null) {
            runnable = new AnimationFrameRunnable();
        } 
        // post runs the first frame right away on the UI thread; later frames schedule themselves.
        post(runnable);
    }
    
    private void stopAnimation() {
        stopFlag  = true;
        // Removes a pending frame, and the flag stops a frame that is already running from posting
        // another.
        removeCallbacks(runnable);
    }
 
    // 依次切换加载图片，每帧间隔600毫秒
    class AnimationFrameRunnable implements Runnable {
        @Override
        public void run() {
        	
        	try {
        		if (stopFlag) {
        			removeCallbacks(this);
        			return;
        		}
        		 
        		// Frames advance modulo the array length: from index 3 the next step gives 4 % 4 =
        		// 0, so the four frames loop without end.
        		if (index == -1) {
        			index = 0;
        		} else {
        			++index;
        		}
        		index = index % progressImgs.length;
        		setImageResource(progressImgs[index]);
        		// Schedules the same runnable again, so exactly one chain of frames exists per
        		// start.
        		postDelayed(runnable, 600);
			} catch (Exception e) {
				e.printStackTrace();
			}

        }
    }
}
