/*
 * Shows a full-screen image overlay that slides into place when created and can be pushed upward
 * to reveal what lies beneath. The image comes from the ad record that ADDao returns for key "1",
 * with a default drawable when it has no bytes. A Scroller with a bounce interpolator drives every
 * animation: startBounceAnim() starts it and computeScroll() applies each step until it finishes.
 * Touch handling either follows an upward drag, springs back, or opens the door fully and then
 * hides the view; a tap with no movement is reported through the static ClickPullDoorListener.
 */
package com.welmenix.bocaf.source.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ADVBean;
import com.welmenix.bocaf.source.database.ADDao;
import com.welmenix.bocaf.source.service.ClickPullDoorListener;

public class PullDoorView extends RelativeLayout {

	/**
	 * Static, so the last listener set by any instance receives taps from every instance.
	 */
	public static ClickPullDoorListener mClickPullDoorListener;

	private Scroller mScroller;
	private int mScreenHeigh = 0;
	private int mLastDownY = 0;
	private boolean mCloseFlag = false;
	private int mCurryY;
	private Context mContext;
	private ImageView mImgView;
	private ADVBean bmpLoc;

	private int mDelY;

	// 点击门和点击语音按钮的不同标记
	private int clickDoor = 10;
	private int clickTv = 20;

	public PullDoorView(Context context) {
		super(context);
		mContext = context;
		setupView();
	}

	public PullDoorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setupView();
	}

	@SuppressLint("NewApi")
	private void setupView() {
		BounceInterpolator interpolator = new BounceInterpolator();
		mScroller = new Scroller(mContext, interpolator);
		DisplayMetrics dm;
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		mScreenHeigh = dm.heightPixels;
		setBackgroundColor(Color.argb(0, 0, 0, 0));
		mImgView = new ImageView(mContext);
		mImgView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		mImgView.setScaleType(ImageView.ScaleType.FIT_XY);
		bmpLoc = new ADDao(mContext).getBmp("1");
		if (bmpLoc != null && bmpLoc.getIns() != null) {
			Bitmap mBitmap = BitmapFactory.decodeByteArray(bmpLoc.getIns(), 0, bmpLoc.getIns().length);
			mImgView.setImageBitmap(mBitmap);
		} else {
			mImgView.setBackgroundResource(R.drawable.splashdef);
		}
		addView(mImgView);

		// Starts scrolled by one full screen height and animates by minus that height, ending at
		// scroll 0 after 2500 ms.
		startBounceAnim(mScreenHeigh, -mScreenHeigh, 2500);
	}

	/**
	 * startY and dy are scroll offsets in pixels; a positive scroll Y moves the content up.
	 */
	public void startBounceAnim(int startY, int dy, int duration) {
		mScroller.startScroll(0, startY, 0, dy, duration);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastDownY = (int) event.getY();
			// Returning true claims the gesture so that the later MOVE and UP events reach this
			// view.
			return true;
		case MotionEvent.ACTION_MOVE:
			mCurryY = (int) event.getY();
			mDelY = mCurryY - mLastDownY;
			// Only upward drags move the overlay; scrolling by the negated delta keeps the image
			// under the finger.
			if (mDelY < 0) {
				scrollTo(0, -mDelY);
			}
			break;
		case MotionEvent.ACTION_UP:
			mCurryY = (int) event.getY();
			 mDelY = mCurryY - mLastDownY;

			// 向上滑动动画
			if (mDelY < 0) {
			// With a 1920 px screen the threshold is 192: a 300 px upward release scrolls from 300
			// by another 1920 and closes, while a 100 px release scrolls back to 0.
			if (Math.abs(mDelY) > mScreenHeigh / 10) {
			startBounceAnim(getScrollY(), mScreenHeigh, 450);
			mCloseFlag = true;
			} else {
			startBounceAnim(getScrollY(), -getScrollY(), 1000);
			}
			} else if (mDelY > 0) {// 向下滑动
			startBounceAnim(getScrollY(), -getScrollY(), 1000);
			} else {
			// 点击事件传给接口
			 mClickPullDoorListener.onClickPullDoor(clickDoor);
			}

			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			int cx = mScroller.getCurrX();
			int cy = mScroller.getCurrY();
			scrollTo(cx, cy);
			postInvalidate();
		} else if (mCloseFlag) {
			setVisibility(View.GONE);
		}
	}

	public void setClickPullDoorListener(ClickPullDoorListener clickPullDoorListener) {
		mClickPullDoorListener = clickPullDoorListener;
	}

}
