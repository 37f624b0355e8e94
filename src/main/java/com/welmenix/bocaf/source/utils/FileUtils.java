/*
 * Static helpers for files under the external storage root, most of them taking a name relative to
 * SDPATH. write2SDFromInput is an instance method: it copies a stream into a file and reports
 * progress through a DialogOption that must be set first. saveFile and getImageFile write and read
 * one fixed ad image file under abroadfinancial/cache/ad. delAllFile empties a directory tree.
 * SDPATH is static, so every instance and every static helper uses the same value.
 */
package com.welmenix.bocaf.source.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件操作工具类
 */
public class FileUtils {

    /**
     * Set when the class loads and set again by each constructor. It ends with "/", so relative
     * names are appended straight after it.
     */
    private static String SDPATH = Environment.getExternalStorageDirectory() + "/";

    public String getSDPATH() {
        return SDPATH;
    }

    public FileUtils() {
        // 得到当前外部存储设备的目录
        // /SDCARD
        SDPATH = Environment.getExternalStorageDirectory() + "/";
    }

    /**
     * 在SD卡上创建文件
     *
     * @throws IOException
     */
    public static File creatSDFile(String fileName) throws IOException {
        // createNewFile returns false when the file already exists, and that result is ignored, so
        // an existing file is returned unchanged. It throws IOException when the parent directory
        // is missing.
        File file = new File(SDPATH + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 在SD卡上创建目录
     *
     * @param dirName
     */
    public static File creatSDDir(String dirName) {
        // Unlike creatSDFile, dirName is used as given and is not placed under SDPATH.
        File dir = new File(dirName);
        dir.mkdirs();
        return dir;
    }

    /**
     * 判断SD卡上的文件是否存在
     */
    public static boolean isFileExist(String fileName) {
        File file = new File(SDPATH + fileName);
        return file.exists();
    }

    /**
     * 判断文件夹是否存在
     */
    public static boolean isDirectoryExist(String directoryName) {
        File file = new File(directoryName);
        return file.exists();
    }

    /**
     * 删除SD卡上的文件
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(SDPATH + fileName);
        // File.delete returns false for a missing file or a non-empty directory.
        return file.delete();
    }

    /**
     * 将一个InputStream里面的数据写入到SD卡中
     */
    public File write2SDFromInput(String path, String fileName, InputStream input, int length) {
        File file = null;
        FileOutputStream output = null;
        float readsize = 0;

        try {
            // fileName is appended directly after path, so path needs a trailing separator: path
            // "pdf/" and fileName "a.pdf" give SDPATH + "abroadfinancial/pdf/a.pdf".
            File filepath = new File(SDPATH + "abroadfinancial/" + path);
            if (!filepath.exists()) {
                filepath.mkdirs();
            }
            file = creatSDFile("abroadfinancial/" + path + fileName);
            output = new FileOutputStream(file);
            byte buffer[] = new byte[1024];
            int temp = 0;
            while ((temp = input.read(buffer)) != -1) {
                output.write(buffer, 0, temp);
                readsize += temp;
                // Float division gives the percent so far: with length 2048, the first 1024-byte
                // read gives 1024*100/2048 = 50. When length is 0 the division gives Infinity, and
                // the int cast turns that into Integer.MAX_VALUE.
                float s = readsize * 100 / length;
                int ss = (int) s;
                // If no DialogOption has been set, this throws. The catch below then deletes the
                // partial file and the method returns null.
                dialogoption.showData(11, ss, null);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partly written file is removed, so callers get either a complete
            // file or null.
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            try {
                // output is still null when the failure came before the stream opened; the
                // NullPointerException that close then throws is caught here.
                output.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public DialogOption dialogoption;

    public void setDialogoption(DialogOption dialogoption) {
        this.dialogoption = dialogoption;
    }

    // 将Bitmap缓存到本地
    public static void saveFile(Bitmap bm, String fileName) throws IOException {
        // mkdir creates only the last level, so abroadfinancial/cache must already exist. If it
        // does not, creatSDFile throws and the catch only prints the trace.
        File f = new File(SDPATH + "abroadfinancial/cache/ad");
        if (!f.exists()) {
            f.mkdir();
        }
        try {
            // The target is always the same fixed file, whatever fileName is, so each call
            // replaces the previous image.
            File myCaptureFile = creatSDFile("abroadfinancial/cache/ad/firstpage.pic");
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }
            myCaptureFile.createNewFile();
            FileOutputStream bos = new FileOutputStream(myCaptureFile);
            // Written as JPEG at quality 100; getImageFile decodes it from the same fixed name.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SdCardPath")
    public static Drawable getImageFile() {
        // Returns null when the directory is missing or the file cannot be decoded as a bitmap.
        Drawable draw = null;
        String path = SDPATH + "abroadfinancial/cache/ad";
        if (new File(path).exists()) {
            Bitmap b = BitmapFactory.decodeFile(path
                    + "/firstpage.pic");
            if (b != null) {
                @SuppressWarnings("deprecation")
                BitmapDrawable bd = new BitmapDrawable(b);
                draw = bd;
            }
        }
        return draw;
    }

    /**
     * 检测用户缓存是否已存在
     */
    public static boolean isPicExists(String path) {
        // path is used as given, not relative to SDPATH.
        File file = new File(path);
        return file.exists();
    }

    public interface DialogOption {
        /**
         * Callback that receives write2SDFromInput's progress as the second argument, a percent of
         * the declared length.
         */
        void showData(int wht, int err, String str);
    }

    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    public static String pdfFilePath = Environment.getExternalStorageDirectory() + File.separator + "abroadfinancial/SaveDownloadPDF" + File.separator;  //PDF下载的存放路径

    /**
     * 删除目录下的所有文件
     *
     * @param path 路径
     * @return 是否包含子目录
     */
    public static boolean delAllFile(String path) {
        // Returns true when at least one subdirectory was found. Files are deleted at every level,
        // but directories, including path itself, are kept and only emptied. A plain file at path
        // is deleted, and false is returned.
        boolean flag = false;
        File file = new File(path);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                return flag;
            } else if (file.isDirectory()) {
                String[] tempList = file.list();
                File temp = null;
                for (int i = 0; i < tempList.length; i++) {
                    // Child paths are joined with at most one separator; the recursive call below
                    // always joins with "/".
                    if (path.endsWith(File.separator)) {
                        temp = new File(path + tempList[i]);
                    } else {
                        temp = new File(path + File.separator + tempList[i]);
                    }
                    if (temp.isFile()) {
                        temp.delete();
                    }
                    if (temp.isDirectory()) {
                        delAllFile(path + "/" + tempList[i]);
                        flag = true;
                    }
                }
                return flag;
            }
        }
        return flag;
    }


}
