/*
 * Handler that drives the banner's auto-scroll through static state on AbroadPagerView. Message 0
 * moves viewPager forward one page with animation. Messages 0 and 1 both post message 0 again
 * after sleepTime, but only while isRun is set and isDown is clear.
 */
package com.welmenix.bocaf.source.view;

import android.os.Handler;
import android.os.Message;

/**
 * @ClassName: BannerAutoScrollHandler
 * @Description: AbroadPagerView使用的自定义handler
 * 
 */
final class BannerAutoScrollHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			AbroadPagerView.viewPager
					.setCurrentItem(AbroadPagerView.viewPager
							.getCurrentItem() + 1, true);
			if (AbroadPagerView.isRun && !AbroadPagerView.isDown) {
				sendEmptyMessageDelayed(0, AbroadPagerView.sleepTime);
			}
			break;
		case 1:
			if (AbroadPagerView.isRun && !AbroadPagerView.isDown) {
				sendEmptyMessageDelayed(0, AbroadPagerView.sleepTime);
			}
			break;
		default:
			break;
		}
	}
}
