/*
 * Reports the outcome of a share with a short toast. A status outside 200–299 shows a failure
 * message, 40000 shows a cancellation, and a 2xx status shows nothing.
 */
package com.welmenix.bocaf.source.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener2 implements SocializeListeners.SnsPostListener
{

	final MineShareActivity activity;

	ShareResultListener2(MineShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(SHARE_MEDIA shareEntity, int eCode, SocializeEntity entityOriginal)
	{
		// 40000 is excluded here so that it reaches the cancellation branch instead of being
		// reported as a failure.
		if ((eCode < 200 || eCode >= 300) && eCode != 40000)
		{
			activity.showShortText("分享失败");

		}
		else if (eCode == 40000)
		{
			activity.showShortText("取消分享");
		}
	}
	
	@Override
	public void onStart() {
		
	}

}
