/*
 * Collects the inputs for a deposit certificate request (deposit accounts, an English name, a date
 * and a copy count), then submits it through a confirm screen and a background task. Accounts come
 * back from add screens started for result; they are appended to addedDepositAccounts, which the
 * list adapter shares. After each change the list height is recomputed and per-currency totals are
 * rebuilt into amountNumberLayout. Next validates the inputs, builds predictDepositBean and opens
 * the confirm screen. An OK result from it starts PredictDepositCertifyTask, and result "0" opens
 * the success screen, whose OK result finishes this activity. A floating add-account panel is
 * toggled by addAccountButtonClicked, and isAddAccountViewShown tracks whether it is open.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.DepositCertifyAccountAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.DepositAccountBean;
import com.welmenix.bocaf.source.bean.PredictDepositBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.SpanNumWidget;
import com.welmenix.bocaf.source.view.slideListView.depositCertify.ListViewCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机银行开立存款证明 - 输入界面 Activity
 */
@SuppressLint("HandlerLeak")
public class DepositCertifyActivity extends BaseActivity implements
		View.OnClickListener, DepositCertifyAccountAdapter.OnDeleteAccountListener {
	/**
	 * Request codes that onActivityResult uses to tell the returning screens apart. Request 101
	 * with result 10001 is handled separately there, for the real-name alert shown in setData.
	 */
	private static final int ACTIVITY_REQUEST_CODE_ADD_ACCOUNT_INFO = 0;
	private static final int ACTIVITY_REQUEST_CODE_ADD_DEBIT_CARD = 1;
	protected static final int ACTIVITY_REQUEST_CODE_SELECT_DATA = 2;
	private static final int ACTIVITY_REQUEST_CODE_DEPOSIT_CERTIFY_CONFIRM = 3;
	private static final int ACTIVITY_REQUEST_CODE_DEPOSIT_CERTIFY_SUCCESS = 4;
	private static final int ACTIVITY_REQUEST_CODE_ADD_NEW_CARD = 5;

	// -- view
	ScrollView contentScrollView;
	private LinearLayout amountNumberLayout, noAccountLayout;
	ListViewCompat accountListView;
	private EditText yingwenmingEditText, daoqiriEditText;
	private LinearLayout accountListLayout;
	LinearLayout addAccountView;
	private Button confirmButton, daoqiriButton;
	private ImageButton addAccountButton;
	private View addAccountJJKView, addAccountHQCZView, addAccountDQCZView,
			addAccountCDView;
	private SpanNumWidget spanNumWidget;
	private ImageView friendlyAlertImageView, ivAddCkzm;

	// -- 标签
	private boolean isAddAccountViewShown = false;// 添加账户视图是否显示
	boolean isShrinked = false; // 选项是否收起
	private List<View> addAccountSubViews; // 按钮流出动画列表

	// -- 其他
	private ArrayList<DepositAccountBean> addedDepositAccounts;
	private DepositCertifyAccountAdapter adapter;
	private PredictDepositCertifyTask predictDepositCertifyTask;
	private PredictDepositBean predictDepositBean;
	/**
	 * Keys are a currency code, with the account's debit type appended when that type is "1" or
	 * "2", e.g. "USD" or "USD1". The map is rebuilt from scratch by initMoneyTypeAmount on each
	 * refresh.
	 */
	private Map<String, String> moneyTypeAmount;// 某币种的合计金额，如 CNY, 5000.00

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_deposit_certify);
		// Keeps the soft keyboard closed when the screen opens, even though it has EditTexts.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	public void getIntentData(Bundle extras) {
	}

	/**
	 * Only looks up views. setListener and setData use these fields, so the lookups must happen
	 * before those run.
	 */
	@Override
	public void init() {
		contentScrollView = (ScrollView) findViewById(R.id.deposit_certify_content_scrollview);
		noAccountLayout = (LinearLayout) findViewById(R.id.deposit_account_no_account_layout);
		accountListLayout = (LinearLayout) findViewById(R.id.deposit_account_account_list_layout);
		amountNumberLayout = (LinearLayout) findViewById(R.id.deposit_account_amount_layout);
		accountListView = (ListViewCompat) findViewById(R.id.deposit_account_account_listview);
		addAccountButton = (ImageButton) findViewById(R.id.add_deposit_account_button);
		ivAddCkzm = (ImageView) findViewById(R.id.iv_add_ckzm);
		yingwenmingEditText = (EditText) findViewById(R.id.deposit_certify_yingwenming_edittext);
		daoqiriEditText = (EditText) findViewById(R.id.deposit_certify_daoqiri_edittext);
		daoqiriButton = (Button) findViewById(R.id.deposit_certify_daoqiri_button);
		confirmButton = (Button) findViewById(R.id.deposit_certify_confirm_button);
		friendlyAlertImageView = (ImageView) findViewById(R.id.deposit_certify_friendly_alert_imageview);

		addAccountView = (LinearLayout) findViewById(R.id.deposit_certify_add_view);
		addAccountJJKView = findViewById(R.id.deposit_account_add_jiejika);
		addAccountHQCZView = findViewById(R.id.deposit_account_add_huoqicunzhe);
		addAccountDQCZView = findViewById(R.id.deposit_account_add_dingqicunzhe);
		addAccountCDView = findViewById(R.id.deposit_account_add_cundan);
		spanNumWidget = (SpanNumWidget) findViewById(R.id.deposit_certify_span_num_widget);
	}

	@Override
	public void setListener() {
		yingwenmingEditText
				.setOnFocusChangeListener(new DepositCertifyFocusListener(this));
		yingwenmingEditText.setOnClickListener(this);
		addAccountButton.setOnClickListener(this);
		ivAddCkzm.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		friendlyAlertImageView.setOnClickListener(this);
	}

	@Override
	public void setData() {
		// Starts in the empty state; onActivityResult swaps the two layouts once the first account
		// arrives.
		noAccountLayout.setVisibility(View.VISIBLE);
		accountListLayout.setVisibility(View.GONE);

		daoqiriButton.setOnClickListener(this);
		// A null listener still marks the overlay clickable, so taps on its empty area are
		// consumed instead of reaching the form underneath.
		addAccountView.setOnClickListener(null);
		addAccountJJKView.setOnClickListener(this);
		addAccountHQCZView.setOnClickListener(this);
		addAccountDQCZView.setOnClickListener(this);
		addAccountCDView.setOnClickListener(this);

		// List order sets the animation stagger: each sub-view starts 50 ms after the one before
		// it.
		addAccountSubViews = new ArrayList<View>();
		addAccountSubViews.add(addAccountJJKView);
		addAccountSubViews.add(addAccountHQCZView);
		addAccountSubViews.add(addAccountDQCZView);
		addAccountSubViews.add(addAccountCDView);

		// 包含下方所有视图，防止点击事件写到后面的界面中去
		addAccountView.setOnTouchListener(new DepositCertifyTouchListener(this));

		// The adapter receives this same list, so anything added to addedDepositAccounts shows up
		// after notifyDataSetChanged.
		addedDepositAccounts = new ArrayList<DepositAccountBean>();
		adapter = new DepositCertifyAccountAdapter(this, this,
				addedDepositAccounts);
		accountListView.setAdapter(adapter);

		accountListView.setParentScrollView(contentScrollView);
		accountListView
				.setOnItemClickListener(new DepositCertifyItemClickListener(this));
		contentScrollView
				.setOnTouchListener(new DepositCertifyShrinkTouchListener(this));

		// Users who are not real-name verified get an alert. The 10001 passed here is the result
		// code onActivityResult checks for request 101 to open the add-card screen; any other
		// result for that request finishes this activity.
		if (!spUtile.getRealName()) {
			alertDialog(mActivity, false,
					getResources().getString(
							R.string.string_no_identity_to_bind_card), 10001,
					false, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 恢复动画
		BocCommonMethod.setAlertButtonAnimation(friendlyAlertImageView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.deposit_certify_friendly_alert_imageview: // 贴心提示
			startFriendlyAlertActivity();
			break;
		case R.id.add_deposit_account_button: // 添加存款账户
			addAccountButtonClicked();
			break;
		case R.id.iv_add_ckzm: // 添加存款账户
			addAccountButtonClicked();
			break;
		case R.id.deposit_certify_yingwenming_edittext:
			handler.sendEmptyMessageDelayed(1, 100);
			break;
		case R.id.deposit_certify_daoqiri_button:
			selectDataWithTextView(daoqiriEditText);
			break;
		case R.id.deposit_certify_confirm_button:
			confirmButtonClicked();
			break;
		case R.id.deposit_account_add_jiejika:
			startAddDebitCardScreen();
			break;
		case R.id.deposit_account_add_huoqicunzhe:
			// Account types 1, 2 and 3 are passed on to AddAccountInfoActivity.
			startAddAccountScreen(1);
			break;
		case R.id.deposit_account_add_dingqicunzhe:
			startAddAccountScreen(2);
			break;
		case R.id.deposit_account_add_cundan:
			startAddAccountScreen(3);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// While the add-account panel is open, Back only closes it, through the same toggle as the
		// plus button.
		if (isAddAccountViewShown) {
			addAccountButtonClicked();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDeleteAccount() {
		// Height is recomputed first because the list is sized to all its rows inside the scroll
		// view. When the adapter reports no accounts, this activity's own list is cleared too, so
		// the 7-account limit and the Next check see zero.
		setListViewHeightBasedOnChildren(accountListView);
		if (adapter.getDepositAccounts() == null
				|| adapter.getDepositAccounts().size() == 0) {
			addedDepositAccounts.clear();
			noAccountLayout.setVisibility(View.VISIBLE);
			accountListLayout.setVisibility(View.GONE);
		} else {
			refreshAmountView();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101) {
			if (resultCode == 10001) {
				startAddNewCardScreen();
			} else {
				finish();
			}
		} else if (requestCode == ACTIVITY_REQUEST_CODE_ADD_NEW_CARD
				&& resultCode == RESULT_CANCELED) { // 绑定新卡返回键触发的回调
			finish();
		} else if (resultCode == RESULT_OK
				&& (requestCode == ACTIVITY_REQUEST_CODE_ADD_ACCOUNT_INFO || requestCode == ACTIVITY_REQUEST_CODE_ADD_DEBIT_CARD)) {
			// New accounts are gathered here: one bean from the account-info screen, or a list
			// from the debit card screen. If none came back, the views are left as they were.
			ArrayList<DepositAccountBean> newAccountList = new ArrayList<DepositAccountBean>();
			if (requestCode == ACTIVITY_REQUEST_CODE_ADD_ACCOUNT_INFO) {
				DepositAccountBean depositAccount = (DepositAccountBean) data
						.getSerializableExtra("com.welmenix.bocaf.source.activity.INTENT_NAME_NEW_DEPOSIT_ACCOUNT");
				if (depositAccount != null) {
					newAccountList.add(depositAccount);
				}
			} else if (requestCode == ACTIVITY_REQUEST_CODE_ADD_DEBIT_CARD) {
				@SuppressWarnings("unchecked")
				ArrayList<DepositAccountBean> depositAccountList = (ArrayList<DepositAccountBean>) data
						.getSerializableExtra("com.welmenix.bocaf.source.activity.AddAccountDebitCardActivity.INTENT_NAME_NEW_DEPOSIT_ACCOUNT");
				if (depositAccountList != null && depositAccountList.size() > 0) {
					newAccountList.addAll(depositAccountList);
				}
			}
			if (newAccountList.size() > 0) {
				addedDepositAccounts.addAll(newAccountList);
				noAccountLayout.setVisibility(View.GONE);
				accountListLayout.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				// Height is remeasured after notifyDataSetChanged so the adapter already reports
				// the new rows.
				setListViewHeightBasedOnChildren(accountListView);
				refreshAmountView();
			}
		} else if (requestCode == ACTIVITY_REQUEST_CODE_DEPOSIT_CERTIFY_CONFIRM
				&& resultCode == RESULT_OK) {
			// Confirmed on the confirm screen: a task still running is cancelled first so only one
			// submission is in flight. The bean built in confirmButtonClicked is reused.
			LoadingDialog.progressShow(mActivity);
			if (predictDepositCertifyTask != null)
				predictDepositCertifyTask.cancel(true);
			predictDepositCertifyTask = new PredictDepositCertifyTask(this,
					true, false);
			predictDepositCertifyTask.execute(new PredictDepositBean[] { predictDepositBean });
		} else if (requestCode == ACTIVITY_REQUEST_CODE_DEPOSIT_CERTIFY_SUCCESS
				&& resultCode == RESULT_OK) {
			// The success screen returned OK, so the whole flow ends here.
			finish();
		}
	}

	/**
	 * 调起绑定新卡界面
	 */
	private void startAddNewCardScreen() {
		Intent intent = new Intent(mActivity, AddCardActivity.class);
		startActivityForResult(intent,
				ACTIVITY_REQUEST_CODE_ADD_NEW_CARD);
	}

	/**
	 * 开启友情提示界面
	 */
	private void startFriendlyAlertActivity() {
		Intent intent = new Intent(DepositCertifyActivity.this,
				FriendlyAlertActivity.class);
		intent.putExtra("tag", 17);
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
	}

	/**
	 * “添加存款账户”按钮的单击事件
	 */
	@SuppressLint("NewApi")
	final void addAccountButtonClicked() {
		// At 7 or more accounts only a warning shows. The panel state is not touched, and the
		// panel cannot be open at that point, because every add path closes it before leaving.
		if (addedDepositAccounts != null && addedDepositAccounts.size() >= 7) { // 只判断了已添加的存款账户的数目，没有判断选中的账户的数目
			Toast.makeText(
					this,
					getString(R.string.deposit_certify_activity_add_account_warning),
					Toast.LENGTH_LONG).show();
		} else {
			// Opening rotates the button 0→45°, closing rotates it 45→90°. setFillAfter keeps each
			// end angle between clicks.
			float fromDegrees = 0.0f, toDegrees = 45.0f;
			if (isAddAccountViewShown) {
				fromDegrees = 45;
				toDegrees = 90;
			}
			setAddAccountButtonAnimation(fromDegrees, toDegrees);
			// Both helpers get the state before it flips, so true means the panel is being closed.
			setAddAccountSubViewsAnimation(isAddAccountViewShown);
			setAddAccountViewAnimation(isAddAccountViewShown);
			if (isAddAccountViewShown) {
				addAccountView.setVisibility(View.GONE);
			} else {
				addAccountView.setVisibility(View.VISIBLE);
			}
			isAddAccountViewShown = !isAddAccountViewShown;
		}
	}

	/**
	 * 设置存款对象按钮的收回的动画
	 * 
	 * @param isShow 为true时按钮移出屏幕，否则从屏幕底部移入
	 */
	@SuppressLint("NewApi")
	private void setAddAccountSubViewsAnimation(boolean isShow) {
		// Screen height is the off-screen position. When closing, each view slides from its
		// translationY down to that height; when opening, it slides up from that height. With four
		// views at 200 ms each and 50 ms steps, the last one starts at 150 ms and ends at 350 ms.
		for (int index = 0; index < addAccountSubViews.size(); index++) {
			View subView = addAccountSubViews.get(index);
			Point point = new Point();
			getWindowManager().getDefaultDisplay().getSize(point);
			float toValue = point.y;

			TranslateAnimation translateAnimation;

			translateAnimation = new TranslateAnimation(subView
					.getTranslationX(), subView.getTranslationX(),
					isShow ? subView.getTranslationY() : point.y,
					isShow ? toValue : subView.getTranslationY());
			translateAnimation.setDuration(200);
			translateAnimation.setStartOffset(index * 50); // 让动画逐个执行
			translateAnimation.setFillAfter(true);
			subView.startAnimation(translateAnimation);
		}
	}

	/**
	 * 设置添加账号视图显示和消失的动画
	 * 
	 * @param isShow 为true时视图淡出，否则淡入
	 */
	private void setAddAccountViewAnimation(boolean isShow) {
		// When closing, alpha goes 1→0 over 300 ms; when opening, 0→1. The listener gets the same
		// flag for its end-of-animation handling.
		AlphaAnimation alphaAnimation = new AlphaAnimation(isShow ? 1 : 0,
				isShow ? 0 : 1);
		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(true);
		alphaAnimation
				.setAnimationListener(new DepositCertifyAnimationListener(this,
						isShow));
		addAccountView.startAnimation(alphaAnimation);
	}

	/**
	 * 设置加号按钮的旋转动画
	 * 
	 * @param fromDegrees 起始角度
	 * @param toDegrees 结束角度
	 */
	private void setAddAccountButtonAnimation(float fromDegrees,
			float toDegrees) {
		// Pivots at the button's centre (0.5, 0.5 of its own size), so it spins in place.
		RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees,
				toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(100);
		rotateAnimation.setFillAfter(true);
		addAccountButton.startAnimation(rotateAnimation);
	}

	/**
	 * 打开“增加账户”（存款账户）界面
	 * 
	 * @param accountType
	 *            账户类别：1 活期存折，2 定期存折，3 存单
	 */
	private void startAddAccountScreen(int accountType) {
		// Closes the panel before leaving, so it is already shut when this screen returns.
		addAccountButtonClicked();
		Intent intent = new Intent(this, AddAccountInfoActivity.class);
		intent.putExtra("com.welmenix.bocaf.source.activity.INTENT_NAME_ACCOUNT_TYPE",
				accountType);
		startActivityForResult(intent, ACTIVITY_REQUEST_CODE_ADD_ACCOUNT_INFO);
	}

	/**
	 * 打开“增加借记卡”（存款账户）界面
	 */
	private void startAddDebitCardScreen() {
		addAccountButtonClicked();
		Intent intent = new Intent(this, AddAccountDebitCardActivity.class);
		// Sends how many accounts are already added, 0 if the list is null.
		intent.putExtra(
				"com.welmenix.bocaf.source.activity.AddAccountDebitCardActivity.INTENT_NAME_ADDED_ACCOUNT_COUNT",
				addedDepositAccounts == null ? 0 : addedDepositAccounts.size());
		startActivityForResult(intent, ACTIVITY_REQUEST_CODE_ADD_DEBIT_CARD);
	}

	/**
	 * “下一步”按钮的单击事件
	 */
	private void confirmButtonClicked() {
		// Checks run in order and stop at the first failure: accounts, then English name, then a
		// copy count of at least 1.
		if (addedDepositAccounts == null || addedDepositAccounts.size() == 0) {
			Toast.makeText(this, "请添加存款账号", Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(yingwenmingEditText.getText().toString())) { // 判断姓名英文没有输入
			Toast.makeText(this, "请输入姓名(英文/拼音)", Toast.LENGTH_SHORT).show();
		} else if (spanNumWidget.getNumber() < 1) { // 开立份数是否合规
			Toast.makeText(this, "开立份数最少为1", Toast.LENGTH_SHORT).show();
		} else {
			// Kept in a field because onActivityResult resubmits this same bean once the confirm
			// screen returns OK.
			predictDepositBean = initPredictDepositBean();
			// 打开确认界面
			startConfirmActivity();
		}
	}

	/**
	 * 打开“提交信息-开立存款证明”信息界面
	 */
	private void startConfirmActivity() {
		Intent intent = new Intent(mActivity,
				DepositCertifyConfirmActivity.class);
		intent.putExtra(
				"com.welmenix.bocaf.source.activity.DepositCertifyConfirmActivity.INTENT_KEY_PREDICT_DEPOSIT_BEAN",
				predictDepositBean);
		intent.putExtra(
				"com.welmenix.bocaf.source.activity.DepositCertifyConfirmActivity.INTENT_KEY_MONEY_TYPE_AMOUNT",
				(HashMap<String, String>) moneyTypeAmount);
		startActivityForResult(intent,
				ACTIVITY_REQUEST_CODE_DEPOSIT_CERTIFY_CONFIRM);
		mActivity.overridePendingTransition(R.anim.zoom_out_enter,
				R.anim.zoom_out_exit); // 开启动画
	}

	/**
	 * 生成填写的数据
	 */
	private PredictDepositBean initPredictDepositBean() {
		// Number and count are sent as strings. The accounts field gets addedDepositAccounts
		// itself.
		PredictDepositBean predictDepositBean = new PredictDepositBean();
		predictDepositBean.setUserid(IApplication.userid);
		predictDepositBean
				.setEnname(yingwenmingEditText.getText().toString());
		predictDepositBean.setDate(selectDate);
		predictDepositBean.setNumber(spanNumWidget.getNumber() + "");
		predictDepositBean.setCount(addedDepositAccounts.size() + "");
		predictDepositBean.setAccounts(addedDepositAccounts);
		return predictDepositBean;
	}

	/**
	 * 刷新合计存款视图
	 */
	private void refreshAmountView() {
		// Keeps the first child of amountNumberLayout and drops the rows inflated by earlier
		// calls, so each refresh starts again from that one row.
		View ivNoAccount = null;
		if (addedDepositAccounts != null && addedDepositAccounts.size() > 0
				&& amountNumberLayout.getChildCount() > 0) {
			ivNoAccount = amountNumberLayout.getChildAt(0);
		}
		amountNumberLayout.removeAllViews();
		if (ivNoAccount != null) {
			amountNumberLayout.addView(ivNoAccount);
		}
		initMoneyTypeAmount();
		if (moneyTypeAmount != null && moneyTypeAmount.size() > 0) {
			int index = 0;
			// The CNY total, if present, always goes in the first row; other currencies follow in
			// HashMap order. Example: keys {CNY, USD1, EUR} give a CNY first row, then inflated
			// rows for USD1 and EUR.
			if (moneyTypeAmount.containsKey("CNY")|| moneyTypeAmount.containsKey("CNY0")) {
				TextView tv_money = (TextView) findViewById(R.id.tv_money);
				TextView tv_type = (TextView) findViewById(R.id.tv_type);
				if (moneyTypeAmount.get("CNY") == null) {
					tv_money.setText(moneyTypeAmount.get("CNY0"));
					tv_type.setText(StringUtil.null2Blank(getMoneyTypeByKey("CNY0")));
				}
				else {
					tv_money.setText(moneyTypeAmount.get("CNY"));
					tv_type.setText(StringUtil.null2Blank(getMoneyTypeByKey("CNY")));
				}
				index++;
			}
			for (String moneyTypeKey : moneyTypeAmount.keySet()) {
				if("CNY".equals(moneyTypeKey) || "CNY0".equals(moneyTypeKey)){
					continue;
				}
				// With no CNY total, the first non-CNY key fills the fixed row instead of
				// inflating a new one.
				if(index==0){
					TextView tv_money = (TextView) findViewById(R.id.tv_money);
					ImageView iv_type = (ImageView) findViewById(R.id.iv_type);
					TextView tv_type = (TextView) findViewById(R.id.tv_type);
					iv_type.setVisibility(View.VISIBLE);
					tv_money.setText(moneyTypeAmount.get(moneyTypeKey));
					tv_type.setText(StringUtil.null2Blank(getMoneyTypeByKey(moneyTypeKey)));
					String id = "";
					// A 4-character key ends in the debit type. "1" shows the chao icon, "2" the
					// hui icon, and anything else hides the icon; e.g. "USD2" shows hui and "EUR"
					// shows none.
					if (moneyTypeKey.length()==4)id = moneyTypeKey.substring(3, 4);
					if ("1".equals(id)) {
						iv_type.setBackgroundResource(R.drawable.icn_cunkuanzhengming_chao);
					} else if ("2".equals(id)) {
						iv_type.setBackgroundResource(R.drawable.icn_cunkuanzhengming_hui);
					} else {
						iv_type.setVisibility(View.GONE);
					}
					index++;
					continue;
				}
				View moneyView = LayoutInflater.from(this).inflate(
						R.layout.view_yyckzm_item, null);
				TextView tv_money = (TextView) moneyView.findViewById(R.id.tv_money);
				ImageView iv_type = (ImageView) moneyView.findViewById(R.id.iv_type);
				TextView tv_type = (TextView) moneyView.findViewById(R.id.tv_type);
				iv_type.setVisibility(View.VISIBLE);
				tv_money.setText(moneyTypeAmount.get(moneyTypeKey));
				tv_type.setText(StringUtil.null2Blank(getMoneyTypeByKey(moneyTypeKey)));
				String id = "";
				if (moneyTypeKey.length()==4)id = moneyTypeKey.substring(3, 4);
				if ("1".equals(id)) {
					iv_type.setBackgroundResource(R.drawable.icn_cunkuanzhengming_chao);
				} else if ("2".equals(id)) {
					iv_type.setBackgroundResource(R.drawable.icn_cunkuanzhengming_hui);
				} else {
					iv_type.setVisibility(View.GONE);
				}
				amountNumberLayout.addView(moneyView);
				index++;
			}
		}
	}

	/**
	 * 取字符串Key的前三位币种代码，得到中文的币种名称，例如
	 * getMoneyTypeByKey("CNY1")与getMoneyTypeByKey("CNY")得到的相同；Key为空或不足三位时返回null
	 */
	private String getMoneyTypeByKey(String key) {
		return (StringUtil.isEmpty(key) || key.length() < 3) ? null
				: BocCommonMethod.getCurcdeNameByCode(key.substring(0, 3),this);
	}

	/**
	 * 初始化金额
	 */
	private void initMoneyTypeAmount() {
		// Accounts with debit type "1" or "2" are grouped by currency plus type, all others by
		// currency alone. Two USD type-1 accounts share "USD1" and are summed with getPlusMoney; a
		// USD account with no type goes under "USD". The first amount for a key is formatted with
		// inputMoenyFormat.
		moneyTypeAmount = new HashMap<String, String>();
		for (DepositAccountBean depositAccount : addedDepositAccounts) {
			String key = null;
			if (!StringUtil.isEmpty(depositAccount.getDebitType())
					&& ("1".equals(depositAccount.getDebitType()) || "2"
							.equals(depositAccount.getDebitType()))) {
				key = StringUtil.null2Blank(depositAccount.getCurrency())
						+ depositAccount.getDebitType();
			} else {
				key = depositAccount.getCurrency();
			}
			if (moneyTypeAmount.containsKey(key)) {
				String plusedMoney = moneyTypeAmount.get(key);
				moneyTypeAmount.put(key, BocCommonMethod.getPlusMoney(
						depositAccount.getCurrency(), plusedMoney,
						depositAccount.getMoney()));
			} else {
				moneyTypeAmount.put(key, BocCommonMethod.inputMoenyFormat(
						depositAccount.getCurrency(),
						depositAccount.getMoney()));
			}
		}
	}

	/**
	 * 根据各子项的高度计算并设置ListView的高度
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		// Measures every row with UNSPECIFIED specs and adds the dividers between rows, so a list
		// inside the scroll view shows all rows without scrolling itself. Example: 3 rows of 120
		// px with a 2 px divider give 360 + 2×2 = 364 px.
		DepositCertifyAccountAdapter listAdapter = (DepositCertifyAccountAdapter) listView
				.getAdapter();
		if (listAdapter == null)
			return;
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED));
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int dividerHeight = listView.getDividerHeight();
		params.height = totalHeight + dividerHeight
				* (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new DepositCertifyScrollHandler(this);

	/**
	 * 预开立存款证明的AsyncTask，参数为PredictDepositBean，
	 * doInBackground的返回值为ResultOnlyResponse
	 */
	private class PredictDepositCertifyTask extends
			BOCAsyncTask {

		/**
		 * The cast holds because execute is given a PredictDepositBean[] directly, and that
		 * becomes the params array.
		 */
		@Override
		protected Object doInBackground(Object[] params) {
			return requestPredictDeposit((PredictDepositBean[]) params);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			// All result handling goes through handleResult, which also calls the base
			// onPostExecute.
			handleResult((ResultOnlyResponse)result);
		}

		public PredictDepositCertifyTask(Activity context,
				boolean showProgressDialog, boolean cancelable) {
			super(context, true, false);
		}

		protected ResultOnlyResponse requestPredictDeposit(
				PredictDepositBean... predictDeposits) {
			// Sets the inherited exception field to the server's rtnmsg when it is non-empty, or
			// to the network error text when the call throws. After a throw, result stays null.
			ResultOnlyResponse result = null;
			try {
				result = DepositCertifyActivity.this.netLib.predictDepositCertify(predictDeposits[0]);
				if (!StringUtil.isNullOrEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = DepositCertifyActivity.this.getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		protected void handleResult(ResultOnlyResponse result) {
			super.onPostExecute(result);
			LoadingDialog.progressDismiss();
			// Errors are checked first, so a null result from a failed call is never read. An
			// exception text of "[]" counts as no error. Result "0" opens the success screen; any
			// other result value is shown as text.
			if (!StringUtil.isNullOrEmpty(exception)
					&& !"[]".equals(exception.trim())) {
				showLongText(exception);
			} else {
				if ("0".equals(result.getResult())) {
					Intent intent = new Intent(DepositCertifyActivity.this,
							DepositCertifySuccessActivity.class);
					startActivityForResult(intent,
							ACTIVITY_REQUEST_CODE_DEPOSIT_CERTIFY_SUCCESS);
				} else {
					showLongText(result.getResult());
				}
			}
		}
	}
}
