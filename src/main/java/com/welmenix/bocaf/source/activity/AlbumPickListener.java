/*
 * Dialog choice that dismisses the dialog and opens the system picker on images in external
 * storage. It uses request code 2, which MineDetailActivity's onActivityResult must handle.
 */
package com.welmenix.bocaf.source.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 从相册选择头像, 结果在 onActivityResult 的 2 中裁剪.
 */
class AlbumPickListener implements DialogInterface.OnClickListener {
	final MineDetailActivity activity;

	AlbumPickListener(MineDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 2);
	}
}
