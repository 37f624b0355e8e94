/*
 * Shows the signed-in user's profile from IApplication.mineInfo, with the real name and phone
 * number partly masked, and handles changing the avatar and signing out. For the avatar,
 * onActivityResult sends an album result (request 2) or a camera result (request 3) to the system
 * crop action (request 4). The cropped bitmap is shown, compressed to JPEG, Base64-encoded into
 * the shared picStr field and sent by UploadAvatarTask, which reloads the old avatar on failure.
 * Signing out goes through a confirm dialog, and DelauthAsyncTask calls the server and then clears
 * local user, auth and push state before closing the page.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.UploadavatarResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.Base64Coder;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ConfigDialog;
import com.welmenix.bocaf.source.view.RoundImageView;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** 个人信息页面 */
public class MineDetailActivity extends BaseActivity implements View.OnClickListener {

	/** 标题栏左边按钮 */
	private ImageView ivBack;
	/** 设置头像 */
	private RelativeLayout rlSetIcon;
	/** 用户头像  */
	private RoundImageView ivUser;
	/** 注销登录  */
	private Button btnLogout;
	/**
	 * Latest avatar upload, kept so that a new upload can cancel one that is still running.
	 */
	private UploadAvatarTask asyncTask;
	/**
	 * Latest sign-out request, replaced and cancelled the same way as asyncTask.
	 */
	private DelauthAsyncTask delauthAsyncTask;
	/** 真实姓名 */
	private TextView tvRealName;
	/** 用户名 */
	private TextView tvUserName;
	/** 认证状态 */
	private TextView tvAuthSatate;
	/** 手机号 */
	private TextView tvPhone;
	/** 图片加载的参数 */
	private DisplayImageOptions imageLoaderOptions;
	/** 注销确认对话框 */
	private ConfigDialog config;
	/** 用户头像存储的文件名*/
	static final String USER_ICON_NAME = "afs_usericon.png";
	/** 要上传的图片 */
	private String picStr;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_mine_detail);//我的详细信息
		//加入Activity容器
		IApplication.AddActivity(this);
		//注销确认对话框
		config = new ConfigDialog(mActivity);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
	}

	@Override
	public void init() {
		//标题栏左边按钮
		ivBack = (ImageView) findViewById(R.id.iv_left);
		//用户头像
		ivUser = (RoundImageView) findViewById(R.id.iv_user);
		//设置头像
		rlSetIcon = (RelativeLayout) findViewById(R.id.rl_setIcon);
		//注销登录
		btnLogout = (Button) findViewById(R.id.btn_logout);
		//真实姓名
		tvRealName = (TextView) findViewById(R.id.tv_realname);
		//用户名
		tvUserName = (TextView) findViewById(R.id.tv_username);
		//认证状态
		tvAuthSatate = (TextView) findViewById(R.id.tv_authState);
		//手机号
		tvPhone = (TextView) findViewById(R.id.tv_phone);
	}

	@Override
	public void setListener() {
		//回退
		ivBack.setOnClickListener(this);
		//设置头像
		rlSetIcon.setOnClickListener(this);
		//注销
		btnLogout.setOnClickListener(this);
	}

	/**
	 * Every value comes from IApplication.mineInfo, so it must be non-null when this runs;
	 * DelauthAsyncTask sets it to null on sign-out.
	 */
	@Override
	public void setData() {
		//图片加载参数
		imageLoaderOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.mine_default_icon)
				.showImageOnFail(R.drawable.mine_default_icon)
				.cacheInMemory(false).cacheOnDisk(false)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		// An empty headUri or a failed load shows mine_default_icon; with both caches off, the
		// image is fetched again on each display.
		ImageLoader.getInstance().displayImage(IApplication.mineInfo.headUri,ivUser, imageLoaderOptions);

		//真实姓名
		tvRealName.setText(getRealName(IApplication.mineInfo.realName));
		//用户名
		tvUserName.setText(IApplication.mineInfo.username);
		//认证状态
		tvAuthSatate.setText(IApplication.mineInfo.authSatate);
		//手机号
		tvPhone.setText(getTelephone(IApplication.mineInfo.phone));
	}



	/** 半隐藏真实姓名  规则：2、3个字把第1个字换成*；4个字及以上把前2个字换成**；0、1个字或为空时原样返回 */
	private String getRealName(String realName) {
		// A null name is returned unchanged.
		String resultRealName = realName;
		if (realName != null) {
			int length = realName.length();
			// Example: "ABC" becomes "*BC" and "ABCD" becomes "**CD", so the result keeps the
			// original length.
			if (length == 2 || length == 3) {
				//去掉第一个字符后的部分
				String firstChar = realName.substring(1);
				resultRealName = "*" + firstChar;
			} else if (length > 3) {
				String firstTwoChar = realName.substring(2);
				resultRealName = "**" + firstTwoChar;
			}
		}
		return resultRealName;
	}

	/** 半隐藏手机号 规则：隐藏第4至第7位*/
	private String getTelephone(String phone) {
		// Example: "13812345678" becomes "138****5678"; a shorter value such as "12345" becomes
		// "123**", and null gives an empty string.
		StringBuilder sb = new StringBuilder();
		if (phone!=null){
			for (int i=0;i<phone.length();i++){
				// Indexes 3 to 6 inclusive are the fourth to seventh characters.
				if (i > 2 && i <= 6){
					sb.append("*");
				} else {
					sb.append(phone.charAt(i));
				}
			}
		}
		//手机号前3位+****+剩余位
		return sb.toString();
	}

	@SuppressLint("SdCardPath")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left:
				finish();
				break;
			case R.id.rl_setIcon://弹出对话框
				// Guards against a double tap opening two pick dialogs.
				if(!ViewOnClickUtils.isFastDoubleClick()){
					showPickDialog();
				}
				break;
			case R.id.btn_logout://弹出对话框
				// Logging out always asks first; a fast repeat click is ignored. The user data is
				// cleared when the sign-out request is done (DelauthAsyncTask).
				if(!ViewOnClickUtils.isFastDoubleClick()){
					config.show();
					config.setPlaneShow(true);
					// A new listener is set on each accepted click, while config itself is created
					// once in loadXml and reused.
					config.setOnDialogClickListener(new LogoutDialogClickListener(this));
				}
				break;
		}
	}

	/** 上传头像  */
	private void getUploadavatarAsyncTaskData(Activity activity) {
		// Only the newest upload should run, because each task reads the shared picStr at the time
		// it runs.
		if (asyncTask != null) {// 如果现在异步任务不为空
			asyncTask.cancel(true);
		}
		asyncTask = new UploadAvatarTask(activity);//上传头像
		asyncTask.execute();//提交
	}


	/** 上传头像 */
	class UploadAvatarTask extends BOCAsyncTask<String, UploadavatarResultBean, UploadavatarResultBean> {

		public UploadAvatarTask(Activity activity) {
			super(activity);
		}

		@Override
		protected UploadavatarResultBean doInBackground(String... params) {
			UploadavatarResultBean uploadAvatar = null;
			try {
				//请求头像上传信息
				uploadAvatar = requestUploadAvatar(params);
				exception = uploadAvatar.getErrmsg();//返回信息
			} catch (Exception e) {
				exception = "头像上传失败";
				e.printStackTrace();
			}
			return uploadAvatar;
		}

		/** 请求头像上传信息  */
		protected UploadavatarResultBean requestUploadAvatar(String... params) throws Exception {
			UploadavatarResultBean uploadAvatar = null;
			//请求用户ID    上传信息
			uploadAvatar = netLib.uploadavatar(IApplication.userid,picStr);
			return uploadAvatar;
		}

		/** 接口请求并处理结果 */
		@Override
		protected void onPostExecute(UploadavatarResultBean resultBean) {
			handleUploadResult(resultBean);
		}

		/** 头像上传结果处理 */
		protected void handleUploadResult(UploadavatarResultBean resultBean) {
			// The base class's post-execution step runs before the result is checked.
			super.onPostExecute(resultBean);
			// Any non-empty exception text counts as a failure and is shown to the user; only an
			// empty one means success.
			if (!StringUtil.isEmpty(exception)) {
				showLongText(exception);
				Logger.e("开始设置失败图="+ IApplication.mineInfo.headUri);
				// Replaces the RESULT_OK and cropped bitmap that setPicToView set, and the old
				// headUri is then reloaded over the locally shown crop.
				setResult(RESULT_CANCELED);
				//显示图像
				ImageLoader.getInstance().displayImage(IApplication.mineInfo.headUri,ivUser, imageLoaderOptions);
			}else {
				showShortText("头像更新成功");
			}
		}

	}






	/** 登出 */
	final void deleteUserInfoAsyncTask() {
		// 如果当前异步任务不为空
		if (delauthAsyncTask != null) {
			// Cancels an earlier sign-out request before a new one starts.
			delauthAsyncTask.cancel(true);
		}
		delauthAsyncTask = new DelauthAsyncTask(mActivity, true, false);
		delauthAsyncTask.execute();//发送请求
	}

	public class DelauthAsyncTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {
		/**登出*/
		public DelauthAsyncTask(Activity activity, boolean isFinish, boolean isNeedLogin) {
			super(activity, isFinish, isNeedLogin);
		}

		@Override
		protected ResultOnlyResponse doInBackground(String... result) {
			//返回请求结果
			ResultOnlyResponse response = null;
			try {
				//请求登出
				response = netLib.setDelauth();
				// A null response and a thrown error both set the net_exception text; otherwise
				// any non-empty rtnmsg becomes the exception text.
				if (response == null) {
					exception = getResources().getString(R.string.net_exception);
				} else {
					if (!TextUtils.isEmpty(response.getRtnmsg())) {
						exception = response.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse resultBean) {
			// Local user data is cleared after the request (which needs the session) whether or
			// not it succeeded.
			super.onPostExecute(resultBean);
			//清除实名标记
			spUtile.setRealName(false);
			// 清除用户信息（账号、cookie）
			LocusPassWordUtil.clearUserData(mActivity);
			IApplication.mineInfo = null;//我的信息
			LocusPassWordUtil.setAuthState(mActivity, null);//认证信息
			IApplication.stopGoPush();//停止推送
			finish();//跳出界面
		}
	}



	/**
	 * Album is the negative button and camera the positive one; the dialog can also be dismissed
	 * with back or a touch outside it.
	 */
	private void showPickDialog() {
		new AlertDialog.Builder(this).setTitle("设置头像...")
				.setCancelable(true)
				.setNegativeButton("相册", new AlbumPickListener(this))
				.setPositiveButton("拍照", new CameraPickListener(this))
				.show()
				.setCanceledOnTouchOutside(true);
	}

	/**
	 * Asks the system crop action for a square 136 by 136 crop returned inline as a bitmap in the
	 * "data" extra; the result arrives in onActivityResult with request code 4.
	 */
	public void startPhotoZoom(Uri uri) {
		Logger.e("Uri="+uri.toString());
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY是裁剪图片宽高
		intent.putExtra("outputX", 136);
		intent.putExtra("outputY", 136);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 4);
	}

    /** 显示裁剪后的头像，压缩后上传 */
	private void setPicToView(Intent picdata) {
		// Without extras there is no bitmap, so nothing is shown or uploaded.
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			//设置图片
			ivUser.setImageBitmap(photo);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putParcelable("data", photo);
			intent.putExtras(bundle);
			//结果reCode标识为RESULT_OK,从bundle中取出数据作为第一页面中image的图标。
			MineDetailActivity.this.setResult(RESULT_OK, intent);

			//压缩下图片
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// JPEG at quality 60; picStr must be set before the upload task starts, since the task
			// reads it in the background.
			photo.compress(Bitmap.CompressFormat.JPEG, 60, baos);
			byte[] fBytes = baos.toByteArray();
			picStr = new String(Base64Coder.encode(fBytes));
			getUploadavatarAsyncTaskData(mActivity);//上传头像
		}
	}

	/** 以宽高中较小的边为直径，在左上角绘制圆形图片 */
	private Bitmap toRoundBitmap(Bitmap bitmap) {
		// Example: a 200 by 100 bitmap gives diameter 100; the whole bitmap is scaled into the 100
		// by 100 square, so it is squeezed, and the rest of the 200 by 100 output stays
		// transparent.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int diameter;
		if (width > height) {
			diameter = height;
		} else {
			diameter = width;
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		final RectF rectF = new RectF(0, 0, diameter, diameter);
		// A corner radius of half the side turns the rounded rectangle into a circle.
		canvas.drawRoundRect(rectF, (int) (diameter / 2.0), (int) (diameter / 2.0), paint);
		// SRC_IN keeps the bitmap's pixels only where the circle was drawn.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, null, rectF, paint);
		return output;
	}

	//拍照完成回调
	@SuppressLint("SdCardPath") @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent picdata) {
		super.onActivityResult(requestCode, resultCode, picdata);
		switch (requestCode) {
			//相册
			case 2:
				// The album result is used whenever data is present, without checking resultCode.
				if (picdata != null) {
					startPhotoZoom(picdata.getData());
				}
				break;
			//拍照
			case 3:
				Logger.e("resultCode="+resultCode);
				// -1 is Activity.RESULT_OK; the camera photo is read from USER_ICON_NAME at the
				// root of external storage, not from the returned intent.
				if (resultCode == -1) {
					File tempFile = new File(Environment.getExternalStorageDirectory() + "/"+USER_ICON_NAME);
					startPhotoZoom(Uri.fromFile(tempFile));
				}
				break;
			//结果
			case 4:
				// Only request code 4, from startPhotoZoom, leads to the upload.
				if (picdata != null) {
					setPicToView(picdata);
				}
				break;
		}
	}
}
