/*
 * Process-wide application object. onCreate starts location updates, computes pixel paddings and
 * screen-size values, installs a crash handler, listens for system-dialog close broadcasts, and
 * loads the country list. It then configures the image loader, resets the PDF folder and may start
 * the push service. Most state lives in public static fields that activities read and write, such
 * as the session cookie and user id, lock flags, the activity lists used to finish groups of
 * screens, and the latest LocationBean. The location listener stores each fix and stops the client
 * once a fix with both an address and a city arrives.
 */
package com.welmenix.bocaf.source.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.CountryActivity;
import com.welmenix.bocaf.source.bean.LocationBean;
import com.welmenix.bocaf.source.bean.MineInfo;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.broad.HomeKeyEventBroadCastReceiver;
import com.welmenix.bocaf.source.exception.CrashHandler;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.utils.FileCache;
import com.welmenix.bocaf.source.utils.FileUtils;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.listview_a_z.CountryModel;
import com.draneza.gopushlibrary.service.GoPushManage;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用主类
 * 
 */
@SuppressLint("SdCardPath")
public class IApplication extends Application {
	/**
	 * 调试开关
	 */
	public static final boolean debugOn = false;
	/**
	 * Filled from display metrics in onCreate and zero before it runs.
	 */
	public static int displayWidth, displayHeight;
	public static int slidingMenuRightOffset;
	public static int paddingLeft, paddingTop, margin;
	private static Context mContext;
	public static List<CountryModel> countryModelList;

	/**
	 * 定位SDK的核心类
	 */
	public static LocationClient mLocationClient;
	/**
	 * 5 * 60 * 1000 = 300000 ms, the time away after which BaseActivity.isLocked shows the gesture
	 * screen.
	 */
	public static final long LOCKED_TIME = 5 * 60 * 1000;
	public static Activity currentActivity;
	private static NotificationManager manager;

	@Override
	public void onCreate() {
		// Kept so that static code such as getLocationBean and getContext can reach a context; it
		// is null until onCreate runs.
		mContext = getApplicationContext();
		setLocationParams();
		paddingLeft = DimensionPixelUtil.dip2px(this, 5);
		paddingTop = DimensionPixelUtil.dip2px(this, 6);
		margin = DimensionPixelUtil.dip2px(this, 10);
		// 异常捕获
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());

		DisplayMetrics dm = getApplicationContext().getResources()
				.getDisplayMetrics();
		displayWidth = dm.widthPixels;
		displayHeight = dm.heightPixels;
		// The int cast truncates, e.g. a width of 1080 gives 648 and a width of 1081 gives 648 as
		// well (648.6).
		slidingMenuRightOffset = (int) (displayWidth * 0.6);

		initHomeKeyEvent();
		countryModelList = getCountryLists(getApplicationContext());
		initImageLoader(getApplicationContext());
		createDirectory();

		// 初始化GoPush
		goPushManage = GoPushManage.getInstance(mContext);
		goPushManage.setDebugMode(true);
		// mark and userid start as "", so this only runs if both were set earlier in the process;
		// isInit is set by startGoPush and blocks a second start.
		if (!isInit && !StringUtil.isNullOrEmpty(mark)
				&& !StringUtil.isNullOrEmpty(userid)) {
			startGoPush(userid);
		}
	}

	/**
	 * 获得locationbean
	 */
	private void setLocationParams() {
		// 声明LocationClient类
		mLocationClient = new LocationClient(getApplicationContext());
		// 注册监听函数
		mLocationClient.registerLocationListener(listener);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
		option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
		// An immediate fix is requested only when the client reports started; otherwise the
		// failure is just logged and the periodic updates are relied on.
		if (mLocationClient != null && mLocationClient.isStarted())
			mLocationClient.requestLocation();
		else
			Logger.d("LocSDK4", "locClient is null or not started");
	}

	/**
	 * 实现实位回调监听
	 */
	public BDLocationListener listener = new MyLocationListener();

	/**
	 * Null fixes are ignored. Because getLocationBean sets addr only for network fixes, the client
	 * stops only after a network fix with a city, and other fix types keep the 5000 ms updates
	 * running.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(final BDLocation location) {
			// 非空判断
			if (location != null) {
				locationBean = IApplication.getLocationBean(location);
				if (locationBean == null) {
					return;
				}
				if (locationBean.addr != null && locationBean.city != null) {
					mLocationClient.stop();
				}
			}
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * 初始化ImageLoader
	 * 
	 * @param context
	 */
	private void initImageLoader(Context context) {
		// Loader threads run two levels below normal priority, only one size of each image is kept
		// in memory, and files go to an unlimited disk cache in the FileCache directory. The LIFO
		// order loads the most recently requested images first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCache(
						new UnlimitedDiscCache(new FileCache(context)
								.getCacheDirFile()))
				.diskCacheSize(100)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs() // Remove for release app
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 初始化home键监听事件处理
	 */
	private void initHomeKeyEvent() {
		// ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs close, for example when the
		// home key is pressed; the receiver is registered on the application, so it lasts as long
		// as the process.
		IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		HomeKeyEventBroadCastReceiver receiver = new HomeKeyEventBroadCastReceiver();

		registerReceiver(receiver, filter);
	}

	/**
	 * 记录用户登录信息
	 */
	public static boolean isLogin = false;

	/** 添加新卡后置位的实名标记 */
	public static boolean identification = false;

	/**
	 * 记录进入相应产品手机验证Activity的栈
	 */
	public static LinkedList<Activity> activities = new LinkedList<Activity>();

	public static UserAdditionalInfoBean userInfoBean;

	/**
	 * Finishes each activity in activities; the list itself is left unchanged.
	 */
	public static void destoryActivity() {
		for (Activity act : activities) {
			act.finish();
		}
	}

	/**
	 * 记录所有创建的Activity
	 */
	public static LinkedList<Activity> activitiyList = new LinkedList<Activity>();

	/**
	 * 记录创建的Activity
	 * 
	 * @param context
	 */
	public static void AddActivity(Activity context) {
		activitiyList.add(context);

	}

	/**
	 * 退出应用
	 */
	public static void exitApp() {
		// Every recorded activity is finished before the process kills itself, so nothing from the
		// list is left on screen.
		for (Activity act : activitiyList) {
			act.finish();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * 判断网络状态是否可用
	 * 
	 * @param mContext
	 * @return
	 */
	public static boolean isNetworkAvailable(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// True only when an active network exists and is both available and connected; with no
		// active network the info is null and the result is false.
		if (info != null
				&& (info.isAvailable() && info.isConnected() ? true : false)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 将定位信息用Bean进行封装作为返回值
	 * 
	 * @param bdlocation
	 * @return locationbean
	 */
	public static LocationBean getLocationBean(BDLocation bdlocation) {
		LocationBean mapBean = new LocationBean();
		// Time, latitude and longitude are copied for every fix, with the coordinates turned into
		// strings by String.valueOf, e.g. 39.9 becomes "39.9"; addr stays null except for network
		// fixes.
		mapBean.time = bdlocation.getTime();
		mapBean.latitude = String.valueOf(bdlocation.getLatitude());// 纬度
		mapBean.lontitude = String.valueOf(bdlocation.getLongitude());

		mapBean.city = bdlocation.getCity();// 返回的城市信息
		// The current city is saved only for network fixes, with a trailing "市" removed, e.g.
		// "北京市" becomes "北京". A network fix with a null city saves nothing.
		if (BDLocation.TypeNetWorkLocation == bdlocation.getLocType()) {
			mapBean.addr = bdlocation.getAddrStr();
			if (mapBean.city != null && mapBean.city.endsWith("市")) {
				SharedPreferencesUtil.getInstance(mContext).setCurLocation(
						mapBean.city.substring(0, mapBean.city.length() - 1));
			} else if (mapBean.city != null) {
				SharedPreferencesUtil.getInstance(mContext).setCurLocation(
						mapBean.city);
			}
		}

		return mapBean;
	}

	public static LocationBean locationBean;

	public static boolean isSavePassword = false;
	public static boolean isHome = false;

	/**
	 * 获取国际码字符串文件，并转成集合
	 * 
	 * @param context
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static List<CountryModel> getCountryLists(Context context) {

		String[] countrys = context.getResources().getStringArray(
				R.array.countrys);
		List<CountryModel> countryLists = new ArrayList<CountryModel>();
		String mCountryCode = "";
		if (countrys != null && countrys.length > 0) {
			for (int i = 0; i < countrys.length; i++) {
				CountryModel countryModel = new CountryModel();
				// Each array entry must hold at least four ':'-separated fields: two-letter code,
				// three-letter code, name, then a fourth code. firstLetter is set only when the
				// first pinyin letter of the name, upper-cased, is A-Z.
				String[] code = countrys[i].split(":");

				countryModel.country2Code = code[0];
				countryModel.country3Code = code[1];
				countryModel.countryName = code[2];
				countryModel.country4Code = code[3];
				mCountryCode = CountryActivity.getPinYin(
						countryModel.countryName).substring(0, 1).toUpperCase();

				if (mCountryCode.matches("[A-Z]")) {
					countryModel.firstLetter = mCountryCode;
				}
				// 添加到国家列表
				countryLists.add(countryModel);
			}
		}
		return countryLists;
	}

	public static MineInfo mineInfo = new MineInfo();

	public static boolean isBindEtoken = false;

	public static void unBindEtoken() {
		isBindEtoken = false;
	}

	public static void bindEtoken() {
		isBindEtoken = true;
	}

	private void createDirectory() {
		try {
			// The PDF folder is emptied at every launch if it exists, or created if not; any
			// exception is printed and startup continues.
			if (FileUtils.isDirectoryExist(FileUtils.pdfFilePath)) {
				FileUtils.delAllFile(FileUtils.pdfFilePath);
			} else {
				FileUtils.creatSDDir(FileUtils.pdfFilePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	public static boolean isLoginOut(String flag) {
		// True for the four ASR codes and the two token errors; a null flag gives false because
		// equals is called on the literals.
		if ("ASR-000003".equals(flag) || // 用户信息验证不通过
				"ASR-000004".equals(flag) || // 用户未登录信息
				"ASR-000005".equals(flag) || // token过期
				"ASR-000006".equals(flag) || // terminal修改后，需要重新登录信息
				"invalid_token".equals(flag) || "invalid_grant".equals(flag)) {
			return true;
		} else {
			return false;
		}
	}

	public static LinkedList<Activity> js_activities = new LinkedList<Activity>();

	public static LinkedList<Activity> yhq_activities = new LinkedList<Activity>();

	public static String LOGINED_UID = "login_user";
	public static String username;
	public static String cookie = "";
	public static String userid = "";
	public static String mark = "";
	public static String ACTION_ONLINE_MSG = "iapp.action_online";
	public static String ACTION_OFFLINE_MSG = "iapp.action_offline";
	/**
	 * Private and never reassigned in this class, so push start and stop are always allowed while
	 * goPushManage exists.
	 */
	private static boolean isPushOn = true;
	public static GoPushManage goPushManage = null;

	/**
	 * 是否要验证应用锁
	 * */
	public static boolean isLocked = false;
	/**
	 * 保存当前栈中的所有准备验证应用锁界面
	 */
	public static ArrayList<String> acts = new ArrayList<String>();

	/**
	 * 启动GoPush
	 * 
	 * @param userId
	 */
	public static void startGoPush(String userId) {
		// Nothing happens until onCreate has created the manager; setting isInit stops onCreate
		// from starting the service again.
		if (goPushManage != null && isPushOn) {
			goPushManage.startPushService(userId);
			isInit = true;
		}
	}

	public static void stopGoPush() {
		if (goPushManage != null && isPushOn) {
			goPushManage.stopPushService();
		}
	}

	public static Context getContext() {
		return mContext;
	}

	public static NotificationManager getNfcManager(Context mContext) {
		// The first caller's context creates the manager; later calls return the cached one and
		// ignore their argument.
		if (manager == null) {
			manager = (NotificationManager) mContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return manager;
	}

	public static boolean isPushOpen = false;
	private static boolean isInit = false;
	public static boolean isOuterToMsgPushList = true;

	/**
	 * An activity is added only once; removeActs finishes each one but leaves the list unchanged,
	 * and the same holds for the yhq pair below.
	 */
	public static void addActs(Activity act) {
		if (!js_activities.contains(act))
			js_activities.add(act);
	}

	public static void removeActs() {
		if (js_activities != null && js_activities.size() > 0)
			for (Activity act : js_activities) {
				act.finish();
			}
	}

	public static void addYhqActs(Activity act) {
		if (!yhq_activities.contains(act))
			yhq_activities.add(act);
	}

	public static void removeYhqActs() {
		if (yhq_activities != null && yhq_activities.size() > 0)
			for (Activity act : yhq_activities) {
				act.finish();
			}
	}

	/**
	 * 定义密码正则的表达式
	 */
	public static String passwordRegularExpression = "[\\W\\w]*";

	public static String randomKey_S = "YOUR_RANDOM_KEY";

}
