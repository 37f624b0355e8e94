/*
 * Loads the logged-in user's cards into a horizontal gallery, lets the user pick one of two
 * options for the selected card, and hands the card, option and mailing address to
 * FraudVerCodeActivity. setData registers the activity, attaches the adapter and starts
 * GSBKAsyncTask, whose result sets curBean and the gallery selection; the next button does nothing
 * until curBean is set. curBean and lrTag are shared by the click handling, the label updates and
 * the extras put on the outgoing intent. Further BOCAsyncTask subclasses fill the address text,
 * mobileNo and sendchitReqBean, which startNextActivity reads. Each task field cancels its old
 * task before it is replaced, so a newer request of one kind supersedes the older one.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.GuaShiHorAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.GSHorViewHolder;
import com.welmenix.bocaf.source.bean.PostAddrResultBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.req.SendchitReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.GuidePageView;

public class GuaShiActivity extends BaseActivity implements View.OnClickListener {

	private ImageView imageView_friendly_alert;

	GSHorViewHolder preHolder;
	GSHorViewHolder curHolder;

	AppFindUserInfoResultBean preBean;
	AppFindUserInfoResultBean curBean;

	private GSBKAsyncTask asyncTask;

	Gallery gallery;

	GuaShiHorAdapter adapter;
	LinearLayout linearLayout_gs_guide_page;

	ImageView imageView_cb_left, imageView_cb_right;
	TextView textView_cb_left, textView_cb_right, textView_alert;
	// 选择标记
	int lrTag = 1;

	LinearLayout linearLayout_alert_bg;

	LinearLayout linearLayout_post_addr;
	private TextView textView_post_addr;

	PostAddrAsyncTask postAddrAsyncTask;
	LinearLayout linearLayout_right_select;
	View view_postaddr_top_line;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_guashi);

	}

	@Override
	public void getIntentData(Bundle bundle) {
	}

	@Override
	public void init() {
		linearLayout_gs_guide_page = (LinearLayout) findViewById(R.id.linearLayout_gs_guide_page);
		// 登录以后第一次进入这个页面显示新手引导
		if (!TextUtils.isEmpty(IApplication.userid)
				&& !spUtile.isGSFirstGuidePage()) {
			// The guide is shown only when a user id is set and the first-guide flag is still
			// false. The flag is written straight away, so the guide appears once.
			linearLayout_gs_guide_page.setVisibility(View.VISIBLE);

			spUtile.setGSFirstGuidePage(true);
		} else {
			// 非登陆或登陆后进入该页面非首次进入
			linearLayout_gs_guide_page.setVisibility(View.GONE);
		}
		imageView_friendly_alert = (ImageView) findViewById(R.id.imageView_friendly_alert);

		gallery = (Gallery) findViewById(R.id.gallery);

		imageView_cb_left = (ImageView) findViewById(R.id.imageView_cb_left);
		imageView_cb_right = (ImageView) findViewById(R.id.imageView_cb_right);

		textView_cb_left = (TextView) findViewById(R.id.textView_cb_left);
		textView_cb_right = (TextView) findViewById(R.id.textView_cb_right);

		textView_alert = (TextView) findViewById(R.id.textView_alert);

		linearLayout_alert_bg = (LinearLayout) findViewById(R.id.linearLayout_alert_bg);

		linearLayout_post_addr = (LinearLayout) findViewById(R.id.linearLayout_post_addr);

		textView_post_addr = (TextView) findViewById(R.id.textView_post_addr);

		view_postaddr_top_line = findViewById(R.id.view_postaddr_top_line);

		linearLayout_right_select = (LinearLayout) findViewById(R.id.linearLayout_right_select);
	}

	@Override
	public void setListener() {
		imageView_friendly_alert.setOnClickListener(this);

		findViewById(R.id.button_next).setOnClickListener(this);

		findViewById(R.id.linearLayout_left_select).setOnClickListener(this);
		linearLayout_right_select.setOnClickListener(this);

		linearLayout_gs_guide_page.setOnClickListener(this);
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		guidePageView = (GuidePageView) findViewById(R.id.guidepage_view);
		guidePageView
				.setItemSelectedListener(new GuaShiItemSelectedListener(this));

	}

	GuidePageView guidePageView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_friendly_alert:
			// This only toggles between VISIBLE and INVISIBLE. Any other state, including GONE,
			// becomes INVISIBLE.
			if (guidePageView.getVisibility() == View.INVISIBLE) {
				guidePageView.setVisibility(View.VISIBLE);
			} else {
				guidePageView.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.button_next:
			// With no selected card there is nothing to pass on, so the click is ignored until the
			// card list result has set curBean.
			if (curBean != null) {
				startNextActivity();
			}

			break;

		case R.id.linearLayout_gs_guide_page:
			linearLayout_gs_guide_page.setVisibility(View.GONE);
			break;
		// lrTag 1 marks the left option and 2 the right. The labels are refreshed first, then the
		// bubble background and both checkbox images are swapped to match.
		case R.id.linearLayout_left_select:
			lrTag = 1;
			setTextViewContent(lrTag);
			linearLayout_alert_bg.setBackgroundResource(R.drawable.gs_left_alert);

			imageView_cb_left
					.setBackgroundResource(R.drawable.bg_gs_cb_selected);
			imageView_cb_right.setBackgroundResource(R.drawable.bg_gs_cb_normal);
			break;

		case R.id.linearLayout_right_select:
			lrTag = 2;
			setTextViewContent(lrTag);
			linearLayout_alert_bg
					.setBackgroundResource(R.drawable.gs_right_alert);

			imageView_cb_left.setBackgroundResource(R.drawable.bg_gs_cb_normal);
			imageView_cb_right
					.setBackgroundResource(R.drawable.bg_gs_cb_selected);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		BocCommonMethod.setAlertButtonAnimation(imageView_friendly_alert);
	}

	/**
	 * Labels depend on the selected card's accno length. A 19-character accno gets the five-day
	 * and long-time options, with the alert chosen by type. Any other length shows only the
	 * combined option and its alert, shows the address row and hides the right row. With no card
	 * yet, only the alert follows type. A type other than 1 or 2 leaves the alert unchanged.
	 */
	private void setTextViewContent(int type) {
		if (curBean != null) {
			if (curBean.accno.length() == 19) {
				textView_cb_left.setText(getResources().getString(
						R.string.string_guashi_type_five_day));
				textView_cb_right.setText(getResources().getString(
						R.string.string_guashi_type_long_time));
				if (type == 1) {
					textView_alert.setText(getResources().getString(
							R.string.string_guashi_five_day_alert_msg));
				} else if (type == 2) {
					textView_alert.setText(getResources().getString(
							R.string.string_guashi_long_time_alert_msg));
				}
			} else {
				textView_cb_left.setText(getResources().getString(
						R.string.string_guashi_type_guashi_and_buka));
				textView_alert.setText(getResources().getString(
						R.string.string_guashi_type_guashi_and_buka_alert_msg));
				linearLayout_post_addr.setVisibility(View.VISIBLE);
				view_postaddr_top_line.setVisibility(View.GONE);
				// INVISIBLE rather than GONE, so the hidden right row still keeps its space in the
				// layout.
				linearLayout_right_select.setVisibility(View.INVISIBLE);
			}
		} else {
			if (type == 1) {
				textView_alert.setText(getResources().getString(
						R.string.string_guashi_five_day_alert_msg));
			} else if (type == 2) {
				textView_alert.setText(getResources().getString(
						R.string.string_guashi_long_time_alert_msg));
			}
		}

	}

	@Override
	public void setData() {
		// The activity is added to the shared list before the adapter is attached and the card
		// request starts.
		IApplication.activities.add(this);
		adapter = new GuaShiHorAdapter(this);
		gallery.setAdapter(adapter);
		getGSBKData();
	}

	private void getGSBKData() {
		// Cancelling the earlier task before replacing the field leaves only the newest card-list
		// task referenced.
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		asyncTask = new GSBKAsyncTask(this);
		asyncTask.execute();
	}

	public class GSBKAsyncTask extends
			BOCAsyncTask<String, String, AppFindUserListBean> {

		public GSBKAsyncTask(Activity activity) {
			super(activity);

		}

		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			try {
				// Queries the card list for the current user id, with the other string arguments
				// empty and "1" last. A non-empty rtnmsg is kept as the error text, but the bean
				// is still returned.
				AppFindUserListBean bean = netLib
						.appfinduserinfo(false, IApplication.userid, "", "", "",
								"", "1");
				if (!TextUtils.isEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}
				return bean;
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(AppFindUserListBean bean) {
			// The error text is shown, yet a returned card list is still applied below.
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			}
			if (bean != null && bean.list != null) {

				// With three or more cards the second one starts selected so it sits centred with
				// cards on both sides; with one or two the first is used. An empty list selects
				// no card.
				if (bean.list.size() > 2) {
					curBean = bean.list.get(1);
					gallery.setSelection(1);
				} else if (!bean.list.isEmpty()) {
					curBean = bean.list.get(0);
					gallery.setSelection(0);
				}
				// The adapter gets the whole list, even an empty one, so the gallery always
				// reflects the latest result.
				adapter.setData(bean.list);
			}
			// The base post-execute runs only while isShow() reports true.
			if (isShow()) {
				super.onPostExecute(bean);
			}
		}
	}

	/** 请求取邮寄地址 */
	final void getPostAddrData(boolean refresh) {
		if (postAddrAsyncTask != null) {
			postAddrAsyncTask.cancel(true);
		}
		// The dialog is shown, and refresh is passed as the constructor's cancelable flag.
		postAddrAsyncTask = new PostAddrAsyncTask(mActivity, true, refresh);
		postAddrAsyncTask.execute();
	}

	/**请求邮寄地址bean*/
	public class PostAddrAsyncTask extends
			BOCAsyncTask<String, String, PostAddrResultBean> {
		public PostAddrAsyncTask(Activity activity, boolean showDialog,
				boolean can_cancelable) {
			super(activity, showDialog, can_cancelable);
		}

		@Override
		protected PostAddrResultBean doInBackground(String... params) {
			try {
				PostAddrResultBean bean = null;
				// The address request is keyed by the card's lmtamt. With no card the bean stays
				// null, and onPostExecute then leaves the address text as it was.
				if (curBean != null) {
					bean = netLib.getPostAddressReq(curBean.lmtamt);
				}
				if (bean != null) {

					if (!TextUtils.isEmpty(bean.getRtnmsg())) {
						exception = bean.getRtnmsg();
					}
				}
				return bean;
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(PostAddrResultBean bean) {
			super.onPostExecute(bean);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else {
				if (bean != null) {
					// If either address line is empty, a fixed notice is shown instead. Otherwise
					// the two lines are joined with two spaces, and putCommonExtra later reads
					// this text back.
					if (TextUtils.isEmpty(bean.addressLine1)
							|| TextUtils.isEmpty(bean.addressLine2)) {
						textView_post_addr.setText("当前卡号邮寄地址为空");
					} else {
						textView_post_addr.setText(bean.addressLine1 + "  "
								+ bean.addressLine2);
					}

				}

			}
		}
	}

	/** 手机号码 */
	private String mobileNo;
	/** 手机发送短信 */
	private SendchitReqBean sendchitReqBean;

	/**
	 * sendchitReqBean and mobileNo stay null until the phone lookup fills them. curBean must be
	 * non-null here, because its lmtamt is read directly.
	 */
	private void startNextActivity() {
		Intent intent = new Intent(mActivity, FraudVerCodeActivity.class);
		intent.putExtra("sendchitReqBean", sendchitReqBean);
		intent.putExtra("mobileNo", mobileNo);
		intent.putExtra("lmtamt", curBean.lmtamt);
		putCommonExtra(intent);
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);// 转场动画
	}

	/**
	 * @描述：跳转公共Extra封装
	 *
	 * @param intent
	 */
	private void putCommonExtra(Intent intent) {
		intent.putExtra("curBean", curBean);
		intent.putExtra("lrTag", lrTag);
		// The address is taken trimmed from the view as currently displayed, so it holds whatever
		// the last address lookup, or the layout, put there.
		String addStr = textView_post_addr.getText().toString().trim();
		intent.putExtra("postAddr", addStr);
	}

	/** 查询手机号码 */
	private QueryCardCusInfoAsyncTask queyrCusCardInfoAsyncTask;
	/** 发送验证码 */
	private SendchitAsyncTask sendchitAsyncTask;

	/** 获取短信通知手机号码 */
	private class QueryCardCusInfoAsyncTask extends
			BOCAsyncTask<String, String, CardCusInfo> {

		public QueryCardCusInfoAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected CardCusInfo doInBackground(String... params) {
			try {
				// Only params[0] is used as the query value; the first argument is passed empty.
				CardCusInfo cardinfo = netLib
						.querycardindcusinfoResult("", params[0]);
				if (!TextUtils.isEmpty(cardinfo.getRtnmsg())) {
					exception = cardinfo.getRtnmsg();
				}
				return cardinfo;
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(CardCusInfo cardinfo) {
			handleCardCusInfo(cardinfo);
		}

		protected void handleCardCusInfo(CardCusInfo cardinfo) {
			// This task's onPostExecute never calls the base version, so the dialog is closed by
			// hand on both the error path and the no-phone path.
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
				dismissDialog();
				return;
			} else {
				mobileNo = cardinfo.getMobleno();
				// With a phone number, a send-code request is built and SendchitAsyncTask is
				// started; it opens the next screen only once the send succeeds. Without a number,
				// the next screen opens at once and no code is sent.
				if (!TextUtils.isEmpty(mobileNo)) {
					// 设置手机号码字符串
					sendchitReqBean = new SendchitReqBean();
					sendchitReqBean.userid = IApplication.userid;
					sendchitReqBean.checkmsg = "N";
					sendchitReqBean.mobleno = mobileNo;
					sendchitReqBean.msgflag = "PD0002";
					sendchitReqBean.cusid = cardinfo.getCusid();
					// 发送短信验证码
					if (sendchitAsyncTask != null) {
						sendchitAsyncTask.cancel(true);
					}
					sendchitAsyncTask = new SendchitAsyncTask(mActivity);
					sendchitAsyncTask.execute();
				} else {
					dismissDialog();
					startNextActivity();
				}
			}
		}
	}

	/**
	 * @描述：发送短信验证码
	 */
	private class SendchitAsyncTask extends
			BOCAsyncTask<String, String, ResultOnlyResponse> {

		public SendchitAsyncTask(Activity activity) {
			// A dialog is shown, and false is passed as the cancelable flag.
			super(activity, true, false);
		}

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			try {
				ResultOnlyResponse bean = null;
				if (!StringUtil.isNullOrEmpty(mobileNo)) {
					bean = netLib.paysendchit(mobileNo, "");
				}
				if (!TextUtils.isEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}
				return bean;
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse bean) {
			handleSendchitResult(bean);
		}

		protected void handleSendchitResult(ResultOnlyResponse bean) {
			// The base post-execute runs first. The next screen opens only when no error text is
			// set and the result equals "0"; any other result stays on this screen silently.
			super.onPostExecute(bean);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else {
				if ("0".equals(bean.getResult())) {
					// 进入验证码页面
					startNextActivity();
				}
			}
		}
	}

	/**
	 *
	 * @see android.app.Activity#onBackPressed()
	 *      如果显示灰色页面，隐藏，显示后一次回退
	 */
	@Override
	public void onBackPressed() {
		// Back first hides the guide overlay while it is on screen, so only a later press leaves
		// the activity.
		if (guidePageView.isShown()) {
			guidePageView.setVisibility(View.INVISIBLE);
		} else {
			super.onBackPressed();
		}
	}
}
