/*
 * Dialog choice that dismisses the dialog and starts the camera app with request code 3, asking it
 * to save the photo to USER_ICON_NAME under the external storage root.
 */
package com.welmenix.bocaf.source.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照设置头像, 照片写到外部存储根目录的 USER_ICON_NAME, 结果在 onActivityResult 的 3 中裁剪.
 */
class CameraPickListener implements DialogInterface.OnClickListener {
	final MineDetailActivity activity;

	CameraPickListener(MineDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
				MineDetailActivity.USER_ICON_NAME)));
		activity.startActivityForResult(intent, 3);
	}
}
