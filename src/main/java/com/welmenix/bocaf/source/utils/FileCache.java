/*
 * Picks a cache directory once, when the object is built, and creates it if it is missing. The
 * directory is a folder under external storage when storage is mounted, and otherwise the app's
 * internal cache directory. The one-argument constructor uses the fixed relative path; the
 * two-argument one uses the caller's path. getCacheDirFile returns the chosen directory. A failed
 * mkdirs is not reported, so callers should not assume the directory exists.
 */
package com.welmenix.bocaf.source.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * SD卡缓存图片文件夹
 */
public class FileCache {

    /**
     * Relative to the external storage root; used only by the one-argument constructor.
     */
    private static final String LOCAL_PATH = "abroadfinancial/cache";

    /**
     * Assigned only in the constructors and never changed afterwards.
     */
    private File cacheDir;

    public FileCache(Context context) {
        // 如果有SD卡则在SD卡中建一个abroadfinancial/cache目录存放缓存文件
        // 没有SD卡就放在系统的缓存目录中
        if (isSDCardExist()) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), LOCAL_PATH);
        } else {
            cacheDir = context.getCacheDir();// 获得缓存目录
        }
        if (cacheDir != null && !cacheDir.exists()) {
            doMkdir(cacheDir);
        }
    }


    public File getCacheDirFile() {
        // Logger.e has an empty body, so this line writes nothing.
        Logger.e("TAG", "cache path=" + cacheDir.getAbsolutePath());
        return cacheDir;
    }

    public FileCache(Context context, String path) {
        if (isSDCardExist()) {

            cacheDir = new File(Environment.getExternalStorageDirectory() + File.separator + path);
            Log.i("FileCache", "cacheDir=" + cacheDir.toString());

        } else {
            cacheDir = context.getCacheDir();// 获得缓存目录
        }
        if (cacheDir != null && !cacheDir.exists()) {
            doMkdir(cacheDir);
        }
    }

    private boolean isSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns false when mkdirs fails or throws, and true when the directory already existed; the
     * constructors ignore the result.
     */
    private boolean doMkdir(File directory) {
        boolean rightFlag = true;
        try {
            if (!directory.exists()) {
                if (!directory.mkdirs()) {// 建立缓存目录
                    rightFlag = false;
                }
            }
        } catch (Exception e) {
            rightFlag = false;
            e.printStackTrace();
        }
        return rightFlag;
    }
}
