/*
 * Keeps a client configuration as a Properties file in the app's files directory, seeded once from
 * a classpath resource, and mirrors it into ClientDefinition fields by reflection. initDef must
 * run first: it stores the Context, copies the file, loads it into the static prop, writes host,
 * port, clientKey and clientSecret from manifest meta-data, and fills the definition. Every setter
 * rewrites the whole file through updataConfig and then refreshes tempClientDef, so prop, the file
 * and that object stay in step. The getters read the cached prop, loading it only while it is
 * still null.
 */
package com.draneza.gopushlibrary.client.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.draneza.gopushlibrary.client.definition.ClientDefinition;
import com.draneza.gopushlibrary.service.GoPushCli;
import com.draneza.gopushlibrary.utils.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Properties;

public class ClientLoader {

	public static String FileName = "client_config.properties";
	private static Properties prop;
	public static Context mContext;
	public static ClientDefinition tempClientDef;
	private static final String TAG = "GoPushManage_ClientLoader";

	/**
	 * Order matters: loadConfig must set prop before the manifest loaders, because their setters
	 * call prop.setProperty, and tempClientDef must be set first so that those setters refresh cd.
	 * With a null cd, a new ClientDefinition is returned.
	 */
	public static ClientDefinition initDef(Context context,
			ClientDefinition cd) {
		mContext = context;
		copyConfig(FileName);
		tempClientDef = cd;
		loadConfig();
		loadHostAndPort();
		loadKeyAndSecret();
		return reflectLoadDef(cd);
	}

	/**
	 * 从AndroidManifest.xml中获取host和port
	 */
	private static void loadHostAndPort() {
		try {
			ApplicationInfo info = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			// String.valueOf turns a missing key into the text "null", which is then stored; a
			// missing meta-data bundle instead throws the NullPointerException caught below.
			String host = String.valueOf(info.metaData.get("host"));
			String port = String.valueOf(info.metaData.get("port"));
			setHost(mContext, host);
			setPort(mContext, port);
			Logger.i(TAG, "消息推送获取清单host成功--->"+host);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e(TAG, "消息推送获取应用PackageName失败");
			e.printStackTrace();
		} catch (NullPointerException e1) {
			Logger.e(TAG, "消息推送获取清单host失败，请检查清单文件中是否设置host和port" );
			e1.printStackTrace();
		}
	}

	/**
	 * 从AndroidManifest.xml中获取clientKey和clientSecret
	 */
	private static void loadKeyAndSecret() {
		try {
			ApplicationInfo info = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			String clientKey = String.valueOf(info.metaData.get("clientKey"));
			String clientSecret = String.valueOf(info.metaData.get("clientSecret"));
			setClientKey(mContext, clientKey);
			setClientSecret(mContext, clientSecret);
			Logger.i(TAG, "消息推送获取key成功--->"+clientKey);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e(TAG, "消息推送获取应用PackageName失败");
			e.printStackTrace();
		} catch (NullPointerException e1) {
			Logger.e(TAG, "消息推送获取key失败，请检查清单文件中是否设置clientKey和clientSecret" );
			e1.printStackTrace();
		}
	}
	
	/**
	 * 利用反射将配置中的值写入ClientDefinition的同名字段
	 */
	private static ClientDefinition reflectLoadDef(ClientDefinition cd) {
		Field[] field = ClientDefinition.class.getDeclaredFields();
		if (cd == null)
			cd = new ClientDefinition();
		for (int i = 0; i < field.length; i++) {
			// Only fields whose names appear as keys are touched. For example, mid=42 in the file
			// sets a long field mid to 42L; a value that does not parse, or a field that cannot
			// take a String, is skipped silently by the empty catch and keeps its old value.
			if (prop.containsKey(field[i].getName())) {
				field[i].setAccessible(true);
				Class<?> clazz = field[i].getType();
				try {
					if (clazz == long.class)
						field[i].set(cd,
								Long.parseLong((String) prop
										.get(field[i].getName())));
					else if (clazz == int.class)
						field[i].set(cd,
								Integer.parseInt((String) prop.get(field[i]
										.getName())));
					else
						field[i].set(cd, prop.get(field[i].getName()));
				} catch (Exception e) {
				}
			}
		}
		return cd;
	}

	/**
	 * 更新
	 */
	public static void updateProperty(String prams, int type, ClientDefinition cd)
			throws Exception {
		// MODE_PRIVATE truncates the file, and prams must parse as a long for types 0 to 2, or
		// setClientDef throws after prop already holds the new value.
		PrintStream out = new PrintStream(mContext.openFileOutput(FileName,
				Context.MODE_PRIVATE));
		prop.setProperty(chooseType(type), prams);
		setClientDef(type, cd, prams);
		prop.list(out);
		prop.store(out, "");
		out.close();
	}

	/**
	 * 调用这个方法要求，这个类的cd必须是单例引用
	 */
	private static void setClientDef(int type, ClientDefinition cd, String prams) {
		// Types outside 0 to 2 leave cd unchanged while chooseType still maps them to gid, so type
		// 5, for example, writes gid to the file but does not update cd.
		switch (type) {
		case 0:
			cd.setMid(Long.parseLong(prams));
			break;
		case 1:
			cd.setPmid(Long.parseLong(prams));
			break;
		case 2:
			cd.setGid(Long.parseLong(prams));
			break;
		}
	}

	/**
	 * 根据类型选择配置键名
	 */
	private static String chooseType(int type) {
		String result = "gid";
		switch (type) {
		case 0:
			result = "mid";
			break;
		case 1:
			result = "pmid";
			break;
		}
		return result;
	}
	/** xml中host */
	public static void setHost(Context context, String host) {

		updataConfig(context,"host", host);
	}
	/** xml中port */
	public static void setPort(Context context, String port) {

		updataConfig(context,"port", port);
	}
	
	public static void setHeartbeat(Context context, int heartbeat, GoPushCli cli) {
		
		updataConfig(context,"heartbeat", String.valueOf(heartbeat));
		// With a null client the value is only stored; otherwise the client is stopped and started
		// again.
		if(cli != null){
			cli.destory();
			cli.reStart();
		}
		
	}
	
	public static void setUidKey(Context context,String key){
		updataConfig(context,"key",key);
	}
	
	public static void setClientKey(Context context,String clientKey){

		updataConfig(context,"clientKey",clientKey);
	}
	
	public static void setClientSecret(Context context,String clientSecret){

		updataConfig(context,"clientSecret",clientSecret);
	}
	
	private static void updataConfig(Context context,String key,String value){
		try {
			// The whole prop, not just this key, is stored, because opening in MODE_PRIVATE
			// replaces the previous contents. prop must already be loaded, or setProperty throws a
			// NullPointerException that neither catch handles.
			PrintStream out = new PrintStream(context.openFileOutput(FileName,
					   Context.MODE_PRIVATE));
			prop.setProperty(key, value);
			prop.store(out, "");	
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// With a null tempClientDef, this fills a fresh object that is then dropped.
		reflectLoadDef(tempClientDef);
	}
	
	public static String getUidKey(){
		loadConfig();
		return prop.getProperty("key");
	}
	
	public static String getClientKey(){
		loadConfig();
		return prop.getProperty("clientKey");
	}
	
	public static String getClientSecret(){
		loadConfig();
		return prop.getProperty("clientSecret");
	}
	
	public static String getHeartBeat(){
		loadConfig();
		return prop.getProperty("heartbeat");
	}
	
	public static String getHost(){
		loadConfig();
		return prop.getProperty("host");
	}
	
	public static String getPort(){
		loadConfig();
		return prop.getProperty("port");
	}

	private static void loadConfig() {
		try {
			// Reads the file only once; if opening fails, prop stays null and the next call tries
			// again.
			if (prop == null) {
				FileInputStream in = mContext.openFileInput(FileName);
				prop = new Properties();
				prop.load(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 将默认配置文件复制到应用的files目录中
	 * 复制前，先判断是否已经存在
	 */
	private static void copyConfig(String fileName) {
		// An existing file is kept, so values written by the setters survive later initDef calls.
		if (!(new File(mContext.getFilesDir(), fileName).exists())){

			Logger.i(TAG, "消息推送读取默认配置文件");
			InputStream in = null;
			FileOutputStream out = null;
			try {
                in = ClientLoader.class.getClassLoader().getResourceAsStream(fileName);

			    File file = new File(mContext.getFilesDir(), fileName);
			    out = new FileOutputStream(file);
			    byte[] b = new byte[1024];
			    int len;
			    // Copies in 1024-byte chunks until read returns -1 at the end of the resource.
			    while ((len = in.read(b)) != -1) {
			        out.write(b, 0, len);
			    }
			    
			} catch (IOException e) { 
				e.printStackTrace();
			} finally {
			    try {
					out.close(); 
				    in.close(); 
				} catch (IOException e) { 
					e.printStackTrace();
				}
			}
		}else{
			Logger.i(TAG, "消息推送读取的配置文件已经存在,无需拷贝");
		}
	}

	public static void writeClientState(Context context,String state) {
		
		File file = new File(context.getFilesDir(), "state");
	    if(file.exists())
	    	file.delete();
	    try {
	    	BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
	    			new FileOutputStream(file)));
	    	out.write(state);
	    	out.close();
	    } catch (FileNotFoundException e) { 
			e.printStackTrace();
		}  catch (IOException e) { 
			e.printStackTrace();
		}
	    
	}
	
	public static String getClientState(Context context){
		File file = new File(context.getFilesDir(), "state");
		String state = "";
		if(!file.exists())
			return state;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new FileInputStream(file)));
			// Only the first line is returned; an empty file gives null, while a missing file
			// gives an empty string.
			state = in.readLine();
			in.close();
		} catch (FileNotFoundException e) { 
			e.printStackTrace();
		}  catch (IOException e) { 
			e.printStackTrace();
		}
		return state;
	}

}
