package com.welmenix.bocaf.source.utils;

import android.app.Activity;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

/**
 * 序列化工具类
 */
public class SerializableUtils {
	/*
	 * 常量: 文件目录
	 */
	private static final String DIR_NAME = "abroadfinancial";

	/*
	 * 常量: 文件后缀名
	 */
	private static final String SUFFIX = ".obj";

	/**
	 * 序列化对象, 将保存的对象写入到文件中
	 * 
	 * @param mActivity
	 *            Activity实例
	 * @param save
	 *            需要序列化的对象
	 * @param path
	 *            对象文件路径
	 */
	public static <E> void writeObject(Activity mActivity, String[] path,
			E save) {
		try {

			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				StringBuilder cacheDir = getCacheRootDirectory(path);

				File dir = new File(cacheDir.toString());
				if (!dir.exists()) {
					dir.mkdirs();
				}
				cacheDir.append(File.separator).append(path[2]).append(SUFFIX);
				ObjectOutputStream out = new ObjectOutputStream(
						new BufferedOutputStream(new FileOutputStream(
								cacheDir.toString())));
				out.writeObject(save);
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 反序列化得到对象, 从文件读取一个对象
	 * 
	 * @param mActivity
	 *            Activity实例
	 * @param path
	 *            反序列化对象的文件路径
	 * @return 从文件中读取到的对象, 如果路径订的文件不存在则返回null
	 */
	public static Object readObject(Activity mActivity, String path) {
		Object mobj = null;
		ObjectInputStream in;
		try {

			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {

				// The file lies in shared storage, so only the app's own beans are read back.
				in = new ObjectInputStream(new BufferedInputStream(
						new FileInputStream(path))) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc)
							throws IOException, ClassNotFoundException {
						if (!desc.getName().startsWith("com.welmenix.bocaf.source.bean.")) {
							throw new InvalidClassException(desc.getName());
						}
						return super.resolveClass(desc);
					}
				};
				mobj = in.readObject();
				in.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return mobj;
	}

	/**
	 * StringBuilder getCacheFileAbsolutePath(String[])<br>
	 * 需要序列化的对象, 保存在外部存储器中, 包名为: abroadfinancial, 拼接序列化对象 <br>
	 * 内部包名, 对序列化对象的标识 <br>
	 * 
	 * @param path
	 * @return StringBuilder
	 */
	public static StringBuilder getCacheFileAbsolutePath(String[] path) {

		return getCacheRootDirectory(path).append(File.separator)
				.append(path[2]).append(SUFFIX);

	}

	/**
	 * StringBuilder getCacheRootDirectory(String[])<br>
	 * 1. 获得最终存放序列化对象的目录名称<br>
	 * 2. 上面路径中不包含文件名<br>
	 * 
	 * @param path
	 * @return StringBuilder
	 */
	public static StringBuilder getCacheRootDirectory(String[] path) {
		StringBuilder sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory())
				.append(File.separator).append(DIR_NAME).append(File.separator)
				.append(path[0]).append(File.separator).append(path[1]);
		return sb;
	}
}
