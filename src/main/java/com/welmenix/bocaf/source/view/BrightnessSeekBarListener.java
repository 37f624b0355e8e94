/*
 * Applies the user's brightness seek bar position to the hosting activity's window and writes it
 * to the system brightness setting, keeping the values on the shared NewsFontPopView fields.
 */
package com.welmenix.bocaf.source.view;

import android.provider.Settings;
import android.widget.SeekBar;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final NewsFontPopView popView;


	BrightnessSeekBarListener (NewsFontPopView popView){
		this.popView = popView;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Changes made in code report fromUser false and are ignored.
		if (fromUser) {
			popView.seekbarProgress = progress;
			// Progress below 30 is raised to 30, so window brightness never drops under 30/255,
			// about 0.12; progress 255 gives 1.0.
			if (popView.seekbarProgress < 30) {
				popView.seekbarProgress = 30;
			}
			popView.brightness = popView.seekbarProgress / 255.0F;
			popView.lp.screenBrightness = popView.brightness;
			popView.mActivity.getWindow().setAttributes(popView.lp);
			Settings.System.putInt(popView.mActivity.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, (int) popView.seekbarProgress); // 保存设置到系统表
		}
	}
}
