/*
 * Turns text into QR or Code 128 bitmaps with zxing and saves bitmaps as PNG files. Both creators
 * go through encode, which sets UTF-8 and a one-module margin, and then through toBitmap, which
 * paints set modules black and the rest white on an ARGB_8888 bitmap.
 */
package com.welmenix.bocaf.source.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码与条形码 (zxing core)
 */
public class BitmapMatrixUtil {

	/** Folder under the external storage where codes are saved. */
	private static final String SAVE_DIR = "abroadfinancial/code";

	/** QR code of size x size pixels. */
	public static Bitmap createQRCode(String content, int size, Activity activity) throws WriterException {
		// The matrix is square: size by size, as requested from MultiFormatWriter.
		return toBitmap(encode(content, BarcodeFormat.QR_CODE, size, size));
	}

	/** Code 128 bar code, 4/5 of the screen wide and a third of that high. */
	public static Bitmap CreateOneDCode(String content, Activity activity) throws WriterException {
		// Integer math: a 1080-pixel-wide screen gives a code 864 pixels wide and 288 high.
		int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
		return toBitmap(encode(content, BarcodeFormat.CODE_128, width, width / 3));
	}

	private static BitMatrix encode(String content, BarcodeFormat format, int width, int height)
			throws WriterException {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		return new MultiFormatWriter().encode(content, format, width, height, hints);
	}

	private static Bitmap toBitmap(BitMatrix matrix) {
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// One int per pixel in row-major order, at index y * width + x, matching the stride of
		// width that setPixels reads.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/** Saves the bitmap as <external storage>/abroadfinancial/code/<name>.png; failures are logged. */
	public static void saveImageToSdcard(Bitmap bitmap, String name) {
		if (bitmap == null) {
			return;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), SAVE_DIR);
		FileOutputStream out = null;
		try {
			// If the folder is absent and cannot be created, nothing is written and nothing is
			// logged.
			if (!dir.exists() && !dir.mkdirs()) {
				return;
			}
			// An existing file with the same name is overwritten.
			out = new FileOutputStream(new File(dir, name + ".png"));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// out stays null when opening failed, so only a stream that was actually opened is
			// closed.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
