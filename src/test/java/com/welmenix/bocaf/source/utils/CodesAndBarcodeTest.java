/*
 * Checks BocCommonMethod's currency lookups against the app's string resources through a
 * Robolectric activity. It also round-trips codes: BitmapMatrixUtil draws a QR code and a
 * one-dimensional code as bitmaps, and decode reads them back with zxing. The lookups and the
 * bitmap makers take a context, which the activity provides.
 */
package com.welmenix.bocaf.source.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.welmenix.bocaf.source.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Currency code/name lookups and the QR and bar code round trip through zxing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodesAndBarcodeTest {

	/**
	 * A fully set-up activity gives getString access to the app's resources for both tests.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void currencyLookups() {
		String usd = activity.getString(R.string.string_gouhui_bz_usd);
		// The name lookup accepts a lowercase letter code and the numeric code "014" alike.
		assertEquals(usd, BocCommonMethod.getCurcdeNameByCode("usd", activity));
		assertEquals(usd, BocCommonMethod.getCurcdeNameByCode("014", activity));
		assertEquals("USD", BocCommonMethod.getCurcdeCodeByName(usd, activity));
		assertEquals("JPY", BocCommonMethod.getCurcdeCodeByName("日元", activity));
		assertEquals("韩元", BocCommonMethod.getNewCurcdeName("088"));
		// An unknown code comes back unchanged, while an unknown name gives "".
		assertEquals("XYZ", BocCommonMethod.getCurcdeNameByCode("XYZ", activity));
		assertEquals("", BocCommonMethod.getCurcdeCodeByName("无此币种", activity));
		int cny = BocCommonMethod.getCurcdeResourceId("CNY", activity);
		assertEquals(R.string.string_gouhui_bz_cny, cny);
		// CNY's resource id is not in the jgh set. USD, found by name, is in the dianhui set; RUB
		// is not.
		assertFalse(BocCommonMethod.existsCurrency_jgh(cny));
		assertTrue(BocCommonMethod.existsCurrency_dianhui(BocCommonMethod.getCurcdeResourceIdByName(usd, activity)));
		assertFalse(BocCommonMethod.existsCurrency_dianhui(BocCommonMethod.getCurcdeResourceId("RUB", activity)));
		// Four items give a second row holding only 4, so the first row took three items.
		int[][] rows = BocCommonMethod.listToSecondDimenArray(Arrays.asList(1, 2, 3, 4));
		assertArrayEquals(new int[] { 4 }, rows[1]);
		// getCardKind(19, …) returns the jiejika string.
		assertEquals(activity.getString(R.string.string_gsbk_jiejika), BocCommonMethod.getCardKind(19, activity));
	}

	@Test
	public void qrAndBarCodeDecode() throws Exception {
		assertEquals("TICKET-2016-0042", decode(BitmapMatrixUtil.createQRCode("TICKET-2016-0042", 300, activity)));
		assertEquals("6217001234", decode(BitmapMatrixUtil.CreateOneDCode("6217001234", activity)));
	}

	private static String decode(Bitmap bitmap) throws Exception {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		// Copies the pixels row by row with a stride of w, the layout RGBLuminanceSource expects.
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
		// MultiFormatReader tries every format it knows, so the same helper reads both the QR code
		// and the bar code. It throws if nothing decodes.
		return new MultiFormatReader().decode(binary).getText();
	}
}
