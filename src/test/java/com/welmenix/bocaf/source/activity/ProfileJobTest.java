/*
 * Walks the profile screen: it checks the masked name and phone, then sets the avatar twice
 * through the 设置头像 dialog, the album through the negative button and the camera through the
 * positive one. Each time it checks that the user's stored avatar bytes change. It then logs out
 * through a confirm dialog and shows that the old session cookie is refused. MediaScanner is
 * registered only before the camera pass. pause resets the double-tap guard before each series of
 * taps.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/** 我的 → profile: masked name and phone, avatar from the album and the camera (cropped, uploaded), log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

	/** The device's media scanner, which the camera intent's file:// output goes through (target SDK 25). */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Answers every call, whatever the method or argument, with a bundle holding one fixed
		 * media URI under EXTRA_STREAM.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/8"));
			return out;
		}

		/**
		 * The remaining provider methods do nothing and return true, null or zero.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** A user's next tap comes later than 500 ms (wall clock), under which the screen takes it as a double tap. */
	static void pause() throws Exception {
		// Sets the static lastClickTime to 0 through reflection, so the next tap counts as far
		// from the last one; the field name must stay in step with ViewOnClickUtils.
		Field last = ViewOnClickUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, 0);
	}

	/** Picks the avatar with a button of the 设置头像 dialog; answers the picker and the crop. */
	private static void pickAvatar(MineDetailActivity detail, int button, Intent picked, int color) throws Exception {
		pause();
		detail.findViewById(R.id.rl_setIcon).performClick();
		// button is BUTTON_NEGATIVE or BUTTON_POSITIVE; the latest alert dialog is the one that
		// the click on rl_setIcon just opened.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		AppRunner.run(100);
		Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
		// picked is the data handed back to the picker: an album content URI on the first pass,
		// null on the camera pass.
		shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, picked);
		Intent crop = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// A 136×136 bitmap filled with one colour; the two passes use different colours so their
		// uploaded bytes differ.
		Bitmap photo = Bitmap.createBitmap(136, 136, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// 2000 ms lets the upload and its toast finish before the caller checks the bank's state.
		AppRunner.run(2000);
	}

	@Test
	public void avatarUploadAndLogout() throws Exception {
		MainActivity main = MineSteps.signedInMine("zhangsan", "abc12345");
		assertEquals("用户名：", ((TextView) main.findViewById(R.id.tv_usernames)).getText().toString());
		MineDetailActivity detail = (MineDetailActivity) MineSteps.open(main, R.id.rl_mineInfo);
		// The name keeps only its last character; the phone keeps its first three and last four
		// digits with four stars between them.
		assertEquals("*三", ((TextView) detail.findViewById(R.id.tv_realname)).getText().toString());
		assertEquals("138****8000", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());

		pickAvatar(detail, DialogInterface.BUTTON_NEGATIVE, new Intent().setData(Uri.parse("content://media/external/images/media/7")), 0xFF2266AA);
		assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast());
		byte[] album = AppRunner.bank().state().users.get("zhangsan").avatar;
		assertTrue(album[0] == (byte) 0xFF && album[1] == (byte) 0xD8); // a JPEG

		// Registered only now, so the album pass above runs without it.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		pickAvatar(detail, DialogInterface.BUTTON_POSITIVE, null, 0xFFAA2222);
		// Compared with the album pass's bytes, which the blue and red fills make different.
		assertFalse(Arrays.equals(album, AppRunner.bank().state().users.get("zhangsan").avatar));

		// Saved so that after logout the ended session can be put back by hand and tried.
		String cookie = IApplication.cookie;
		pause();
		detail.findViewById(R.id.btn_logout).performClick();
		detail.findViewById(R.id.btn_logout).performClick(); // a quick second tap does not pass the question
		AppRunner.run(2000);
		// Until the dialog's button is pressed, the user stays signed in.
		assertEquals("zhangsan", IApplication.userid);
		// Pressing button_wbxdzsearch in the latest dialog confirms the logout, after which the
		// screen finishes and the user id is cleared.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_wbxdzsearch).performClick();
		AppRunner.run(2000);
		assertTrue(detail.isFinishing());
		assertEquals("", IApplication.userid);
		// the bank ended the session: its cookie no longer works
		IApplication.cookie = cookie;
		IApplication.userid = "zhangsan";
		// The bank's server answers the stale session with message code ASR-000004.
		assertEquals("ASR-000004", BOCNetLib.getInstance(detail).useradditionalinfo().getMsgcde());
	}
}
