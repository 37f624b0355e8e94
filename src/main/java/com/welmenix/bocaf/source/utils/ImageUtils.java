/*
 * Downloads an image with HTTP GET, decodes it into a Bitmap and saves a PNG copy in a directory
 * chosen when the object is built: a folder under external storage when it is mounted, otherwise
 * the internal cache. cacheImage returns the bitmap, or null on a non-200 response or any
 * exception. getPath returns the file name set by the latest cacheImage call that reached the
 * write step.
 */
package com.welmenix.bocaf.source.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class ImageUtils {

    private File cacheFile;
    private String filename;

    public ImageUtils(Context context, String dir) {
        // 如果有SD卡则在SD卡中建一个指定的目录存放缓存的图片
        // 没有SD卡就放在系统的缓存目录中
        if (isSDCardExist()) {
            cacheFile = new File(Environment.getExternalStorageDirectory(), dir);
        } else
            cacheFile = context.getCacheDir();// 获得缓存目录
    }

    private boolean isSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public Bitmap cacheImage(String url) {
        HttpURLConnection conn;
        Bitmap bitmap = null;
        // The name comes from the current time in milliseconds, so two calls in the same
        // millisecond share one file name.
        String fileName = Calendar.getInstance().getTimeInMillis() + ".png";
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 设置请求方式
            conn.setRequestMethod("GET");
            // 设置网络链接超时时间
            conn.setConnectTimeout(5 * 1000);
            // 判断请求码
            if (conn.getResponseCode() != 200) {
                // 请求失败
                return null;
            }
            // decodeStream returns null for data it cannot decode; compress then throws, and the
            // catch returns null.
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);

            // Assigned before the write, so getPath reflects this attempt even if compress fails.
            filename = cacheFile.getAbsolutePath() + File.separator + fileName;
            FileOutputStream fos = new FileOutputStream(filename);
            try {
                //**压缩图片
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * null until cacheImage has reached the write step.
     */
    public String getPath() {
        return filename;
    }
}
