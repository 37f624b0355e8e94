/*
 * Builds a recommendation text with the download link and sends it either as an SMS draft or
 * through the system share chooser. Both buttons build an intent and pass it to share. share tells
 * the result listener that sharing started, then launches the intent for a result. The listener
 * then gets one outcome: failed if no app can handle the intent, otherwise shared or cancelled
 * depending on the result code.
 */
package com.welmenix.bocaf.source.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.net.Constants;

/**
 * 分享本应用: a recommendation with the download link, sent by SMS or through the share chooser;
 * the outcome goes to ShareResultListener2.
 */
public class MineShareActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * onActivityResult matches this request code, so results from other launches never reach the
	 * share listener.
	 */
	private static final int REQUEST_SHARE = 201;
	// Status codes that ShareResultListener2 reads: 200 shared, 40000 cancelled, others failed.
	private static final int SHARE_OK = 200;
	private static final int SHARE_CANCEL = 40000;
	private static final int SHARE_FAILED = -1;

	/** 应用下载页 */
	static final String DOWNLOAD_URL = Constants.SERVER + "/download";

	private String shareText;
	private ShareResultListener2 shareListener = new ShareResultListener2(this);

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_mine_share);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
	}

	@Override
	public void init() {
		shareText = "推荐你使用" + getString(R.string.app_name) + "客户端，出国金融服务随身办。下载地址：" + DOWNLOAD_URL;
		((TextView) findViewById(R.id.tv_share_content)).setText(shareText);
	}

	@Override
	public void setListener() {
		findViewById(R.id.btn_share_sms).setOnClickListener(this);
		findViewById(R.id.btn_share_more).setOnClickListener(this);
	}

	@Override
	public void setData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_share_sms:
			// "smsto:" with no number opens a message with no recipient, and sms_body presets its
			// text.
			Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			sms.putExtra("sms_body", shareText);
			share(sms);
			break;
		case R.id.btn_share_more:
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, shareText);
			share(Intent.createChooser(send, "分享到"));
			break;
		default:
			break;
		}
	}

	private void share(Intent intent) {
		shareListener.onStart();
		try {
			startActivityForResult(intent, REQUEST_SHARE);
		} catch (ActivityNotFoundException e) {
			shareListener.onComplete(null, SHARE_FAILED, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SHARE) {
			// Only RESULT_OK counts as shared. Any other code, including RESULT_CANCELED, is
			// reported as 40000.
			shareListener.onComplete(null, resultCode == RESULT_OK ? SHARE_OK : SHARE_CANCEL, null);
		}
	}
}
