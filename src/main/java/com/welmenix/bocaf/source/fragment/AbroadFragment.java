/*
 * Runs the travel-planning tab: an advert gallery on top and, below it, either a ViewPager of
 * saved routes (each a location plus a destination) or an edit form for adding a route. Routes are
 * stored in RouteDao, and every change re-reads all of them through initViewPager, which rebuilds
 * the page views and the adapter. showRoute switches between the pager and the form. Page items
 * report taps back through onAddChuGuoTong, which adds a route, asks before deleting one, or opens
 * other screens. On resume, two background tasks fetch adverts for the gallery and fetch notices,
 * which are stored through InfoDao and may update an image on the host MainActivity.
 */
package com.welmenix.bocaf.source.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.DestinationSelectActivity;
import com.welmenix.bocaf.source.activity.FinancialToolActivity;
import com.welmenix.bocaf.source.activity.HomeLocationActivity;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.adapter.BaseViewPageAdapter;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AdvertListResponse;
import com.welmenix.bocaf.source.bean.NoticeOneResultBean;
import com.welmenix.bocaf.source.bean.NoticeResultBean;
import com.welmenix.bocaf.source.bean.RouteBean;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.database.RouteDao;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.welmenix.bocaf.source.service.AddChuGuoTongListener;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.view.AbroadPagerItim;
import com.welmenix.bocaf.source.view.AbroadPagerView;
import com.welmenix.bocaf.source.view.ConfigDialog;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.util.ArrayList;

public class AbroadFragment extends BaseFragment implements View.OnClickListener, AddChuGuoTongListener {

	private View newsLayout;
	private Intent intent;

	private NoticeAsyncTask asyncTask;
	private InfoDao dao;

	private View rootLayout;
	private TextView tv_location_value, tv_obj_value;
	private ImageView img_edit_delete;
	private Button btn_confirm;
	private RelativeLayout rl_location, rl_obj;
	private SharedPreferencesUtil spUtile;

	/**
	 * FIRST and DELETE share the value 2, so initViewPager treats both the same way and opens the
	 * page at index. CONFIRM opens the last page, and ADD matches neither branch.
	 */
	private final int FIRST = 2;
	private final int CONFIRM = 0;
	private final int ADD = 1;
	private final int DELETE = 2;

	ViewPager abroad_viewPage;
	private ArrayList<View> item_viewList = new ArrayList<View>();
	BaseViewPageAdapter pagerAdapter;
	RouteDao routeDao;
	// 业务时间类型选择
	public static final String KEY_TAG = "select_tag";
	public static final int CGLX = 0, GJSL = 1, WPGZ = 2, TZYM = 3, LHRS = 4;

	/**
	 * Records the last action. initView passes it to initViewPager, so a view re-created after a
	 * confirm opens on the last page.
	 */
	int Flag = FIRST;

	/**
	 * Reassigned from routeDao.queryAll on every rebuild; page i of the pager shows element i of
	 * this list.
	 */
	ArrayList<RouteBean> routeList = new ArrayList<RouteBean>();

	ConfigDialog configDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The DAOs are built here because initViewPager and the notice task both use them.
		// initViewPager also re-creates routeDao if it is still null.
		super.onCreate(savedInstanceState);
		routeDao = new RouteDao(getActivity());
		dao = new InfoDao(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		newsLayout = inflater.inflate(R.layout.fragment_aborad, container, false);

		initView();
		setListener();
		return newsLayout;
	}

	private void initView() {

		adGallery = (AbroadPagerView) newsLayout.findViewById(R.id.adGallery);

		abroad_viewPage = (ViewPager) newsLayout.findViewById(R.id.abroad_viewPage);
		abroad_viewPage.setOffscreenPageLimit(5);
		ViewGroup.LayoutParams layoutParams = abroad_viewPage.getLayoutParams();
		// On wider screens the gallery is three quarters of the display width tall, so 720 px wide
		// gives 540 px. Otherwise it is three fifths, so 480 px gives 288 px. The pager is made
		// narrower than the screen by 35 dp or 25 dp.
		if (IApplication.displayWidth > 480) {// 768
			adGallery.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, IApplication.displayWidth * 3 / 4));
			layoutParams.width = IApplication.displayWidth - DimensionPixelUtil.dip2px(getActivity(), 35);
		} else {// 480
			adGallery.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, IApplication.displayWidth * 3 / 5));
			layoutParams.width = IApplication.displayWidth - DimensionPixelUtil.dip2px(getActivity(), 25);
		}
		abroad_viewPage.setLayoutParams(layoutParams);
		abroad_viewPage.setAdapter(pagerAdapter);
		rootLayout = newsLayout.findViewById(R.id.item_aborad_edit);

		tv_location_value = (TextView) newsLayout.findViewById(R.id.tv_location_value);
		tv_obj_value = (TextView) newsLayout.findViewById(R.id.tv_obj_value);
		img_edit_delete = (ImageView) newsLayout.findViewById(R.id.img_edit_delete);
		btn_confirm = (Button) newsLayout.findViewById(R.id.btn_confirm);

		rl_location = (RelativeLayout) newsLayout.findViewById(R.id.rl_location);
		rl_obj = (RelativeLayout) newsLayout.findViewById(R.id.rl_obj);
		// Shows the located city when one is known and falls back to "全国" otherwise.
		if (IApplication.locationBean != null && !TextUtils.isEmpty(IApplication.locationBean.city)) {
			tv_location_value.setText(IApplication.locationBean.city);
		} else {
			tv_location_value.setText("全国");
		}

		spUtile = SharedPreferencesUtil.getInstance(getActivity());

		// The pager must be built before the branch below, because showRoute reads
		// pagerAdapter.getCount(). With no saved routes, the edit form is shown straight away.
		initViewPager(Flag);
		if (pagerAdapter.getCount() > 0) {
			showRoute(false);
		} else {
			showRoute(true);
		}

	}

	/**
	 * The page opened when the flag is FIRST or DELETE; it starts at 0.
	 */
	int index = 0;

	/**
	 * Reloads every saved route and builds one AbroadPagerItim per route, with this fragment as
	 * its listener. It then installs a new adapter, picks the current page from the flag, and dims
	 * the other pages.
	 */
	@SuppressLint("NewApi")
	public void initViewPager(int flag) {
		// 初始化ViewPager
		if (routeDao == null) {
			routeDao = new RouteDao(getActivity());
		}
		routeList.clear();
		routeList = routeDao.queryAll();

		item_viewList.clear();
		for (int i = 0; i < routeList.size(); i++) {
			AbroadPagerItim item = new AbroadPagerItim(getActivity(), routeList.get(i).getLocation(), routeList.get(i).getObj());
			item.setAlpha(1);
			item.setAddChuGuoTongListener(this);
			AbroadPagerItim.setPageNum(i + 1, routeList.size());

			item_viewList.add(item);
		}
		// A new adapter is made on every call, so the pager always mirrors the rows just read.
		pagerAdapter = new BaseViewPageAdapter(item_viewList);
		abroad_viewPage.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		if (flag == CONFIRM) {
			// After a confirm, the route just inserted is the last row read, so the pager jumps to
			// it. For example, with three routes it goes to position 2.
			abroad_viewPage.setCurrentItem(item_viewList.size() - 1, true);
		} else if (flag == FIRST) {
			abroad_viewPage.setCurrentItem(index, true);

		}
		setPagerViewAlpha(abroad_viewPage.getCurrentItem());
		// Marks this tab as current in MainActivity's static tag.
		MainActivity.currFragTag = "出国";
	}

	/**
	 * true shows the edit form with an empty destination and hides the pager; false shows the
	 * pager again and hides the form.
	 */
	final void showRoute(boolean b) {
		if (b) {
			rootLayout.setVisibility(View.VISIBLE);
			tv_obj_value.setText("");
			abroad_viewPage.setVisibility(View.GONE);
			// The close icon appears only when saved routes exist to return to.
			if (pagerAdapter.getCount() > 0) {
				img_edit_delete.setVisibility(View.VISIBLE);
			} else {
				img_edit_delete.setVisibility(View.GONE);
			}
		} else {
			abroad_viewPage.setVisibility(View.VISIBLE);
			rootLayout.setVisibility(View.GONE);
			pagerAdapter.notifyDataSetChanged();
		}
	}

	private void setListener() {
		img_edit_delete.setOnClickListener(this);

		img_edit_delete.setOnClickListener(this);

		rl_location.setOnClickListener(this);
		rl_obj.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);

		abroad_viewPage.setOnPageChangeListener(new AbroadPageListener(this));
	}

	
	
	@SuppressLint("NewApi")
	final void setPagerViewAlpha(int index) {
		int childCount = abroad_viewPage.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (i == index) {
				abroad_viewPage.getChildAt(i).setAlpha(1);
			} else {
				abroad_viewPage.getChildAt(i).setAlpha(0.4f);

			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fetches the adverts and notices only until a non-empty advert list has been stored in
		// userList.
		if (userList == null || userList.list.size() <= 0) {
			getAdlistData();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both pickers are started with the same REQUESTCODE, so the result code is what tells
		// them apart. The extra read from data depends on which picker answered.
		switch (resultCode) {

		case DestinationSelectActivity.RESULT_CODE:
			tv_obj_value.setText(data.getStringExtra("name"));
			break;
		case HomeLocationActivity.RESULT_CODE:
			tv_location_value.setText(data.getStringExtra("cityName"));
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm: {
			Flag = CONFIRM;

			String location = tv_location_value.getText().toString().trim();
			String obj = tv_obj_value.getText().toString().trim();
			// A route is saved only when both the location and the destination are non-empty.
			// Otherwise a toast asks for a destination and the form stays open.
			if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(obj)) {
				RouteBean routeBean = new RouteBean(location, obj);
				routeDao.insertRoute(routeBean);
				// Reloads from the database after the insert, so the new route shows up as the
				// last page.
				initViewPager(CONFIRM);
				this.showRoute(false);
			} else {
				ToastAlone.showToast(getActivity(), "请选择出国目的", Toast.LENGTH_SHORT);
			}
		}
			break;
		case R.id.img_edit_delete:
			// Leaves the form without saving and returns to the pager at index.
			Flag = DELETE;
			showRoute(false);
			abroad_viewPage.setCurrentItem(index, true);
			break;
		case R.id.rl_location: {
			Intent intent = new Intent(getActivity(), HomeLocationActivity.class);
			startActivityForResult(intent, REQUESTCODE);
			getActivity().overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
		}
			break;
		case R.id.rl_obj: {

			Bundle bundle = new Bundle();
			bundle.putInt("tag", DestinationSelectActivity.OBJ_TAG);
			intent = new Intent(getActivity(), DestinationSelectActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUESTCODE);
			getActivity().overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
		}
			break;
		}
	}

	public static int MSG_CGLX = 0, MSG_GJSL = 0, MSG_WPGZ = 0, MSG_LHRS = 0, MSG_TZYM = 0;

	/**
	 * Request code for both picker launches; onActivityResult does not check it.
	 */
	public static int REQUESTCODE = 300;
	String msg = "";

	@Override
	public boolean onBackPress() {
		return false;

	}

	@Override
	public void onAddChuGuoTong(int type, int leixingType) {
		switch (type) {
		case 100:
			Flag = ADD;
			// Allows at most five routes. A count above 4 means five already exist, so a count of
			// 5 shows the toast instead of the form.
			if (pagerAdapter.getCount() > 4) {
				msg = "对不起，最多可设置5条行程！";
				ToastAlone.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
			} else {
				showRoute(true);
			}
			break;
		case 101: {
			// Uses BaseFragment's static mActivity as the context, which is the activity of
			// whichever fragment was created last.
			intent = new Intent(mActivity, FinancialToolActivity.class);
			intent.putExtra(KEY_TAG, leixingType);
			startActivity(intent);
			getActivity().overridePendingTransition(com.welmenix.bocaf.source.R.anim.next_in, com.welmenix.bocaf.source.R.anim.next_out);
		}
			break;
		case 102:
			MainActivity.switchFragment("攻略", 2, leixingType);
			break;
		case 103:
			MainActivity.switchFragment("资讯", 8, leixingType);
			break;

		case 104:
			showDeleteItemDialog();
			break;
		}
	}

	private void showDeleteItemDialog() {
		configDialog = new ConfigDialog(getActivity(), "您确定要删除该出国规划吗？", "");
		configDialog.show();
		configDialog.setPlaneShow(true);
		configDialog.setOnDialogClickListener(new ConfigDialogListener(this));
	}

	private AdvertListTask adlistAsyncTask;
	private AdvertListResponse userList = null;
	private AbroadPagerView adGallery;

	/**
	 * Cancels any earlier advert or notice task before starting a new one, so at most one of each
	 * started here is pending.
	 */
	private void getAdlistData() {
		if (adlistAsyncTask != null) {
			adlistAsyncTask.cancel(true);
		}

		adlistAsyncTask = new AdvertListTask();
		adlistAsyncTask.execute();

		if (asyncTask != null) {
			asyncTask.cancel(true);
		}

		asyncTask = new NoticeAsyncTask(getActivity(), false);
		asyncTask.execute();

	}

	/**
	 * Loads the notice list and stores it locally.
	 */
	public class NoticeAsyncTask extends BOCAsyncTask<String, String, NoticeResultBean> {
		/**
		 * Kept so doInBackground can read the network-error string from resources.
		 */
		private Activity m_activity;
		protected BOCNetLib netLib;

		public NoticeAsyncTask(Activity activity, boolean isShow) {
			super(activity);
			this.m_activity = activity;
			netLib = BOCNetLib.getInstance(activity);
			setShow(isShow);

		}

		@Override
		protected NoticeResultBean doInBackground(String... params) {
			NoticeResultBean noticeResultBean = null;
			try {
				noticeResultBean = netLib.notice("1", "1000");
				// If the call returns null, reading getRtnmsg throws, and the catch below then
				// sets the network-error message.
				exception = noticeResultBean.getRtnmsg();
			} catch (Exception e) {
				exception = m_activity.getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return noticeResultBean;
		}

		@Override
		protected void onPostExecute(NoticeResultBean result) {
			super.onPostExecute(result);
			Logger.d("NoticeResultBean---result-->" + result);
			if (result != null) {
				ArrayList<NoticeOneResultBean> replyList = result.getList();

				// 如果有未读消息
				boolean hasNewNotice = SharedPreferencesUtil.getInstance(m_activity).getHasNewNotice();
				// Stores the notices under the "notice" key. The returned flag is compared with
				// the saved unread-notice setting.
				boolean isSuccess = dao.insertNotices(replyList, "notice");
				Activity host = getActivity();
				// The image is updated only when the two flags differ and a host activity is still
				// attached. Because they differ, one of them is true, so the value passed is
				// always true. For example, isSuccess false and hasNewNotice true gives true.
				if (isSuccess != hasNewNotice && host != null) {
					((MainActivity) host).setMineImage((isSuccess == true) ? isSuccess : hasNewNotice);
				}

			}

		}

	}

	/**
	 * Loads the advert list off the main thread and passes it to the gallery.
	 */
	private class AdvertListTask extends AsyncTask<String, Void, AdvertListResponse> {

		@Override
		protected AdvertListResponse doInBackground(String... params) {

			return loadAdvertList(params);
		}

		// 处理返回结果
		@Override
		protected void onPostExecute(AdvertListResponse result) {

			onAdvertLoaded(result);
		}

		protected AdvertListResponse loadAdvertList(String... params) {
			try {
				// Writes the result into the fragment's userList, which is what lets onResume skip
				// reloading. On an HttpRequestException, the previous value of userList is
				// returned.
				userList = BOCNetLib.getInstance(getActivity()).getAdlistResult();
			} catch (HttpRequestException e) {
				e.printStackTrace();
			}
			return userList;

		}

		protected void onAdvertLoaded(AdvertListResponse listResponse) {
			super.onPostExecute(listResponse);
			// 处理返回的数据
			if (listResponse != null && listResponse.list.size() > 0) {

				adGallery.initData(listResponse);
			}

		}

	}
}
