/*
 * Shows one strategy, news or tool article taken from the ProductItemBean in the intent. Each line
 * of its content is rendered as a StrategySpanTextView, and the bottom bar is given a collection
 * bean built from the item and its category. If the item allows transactions, a button starts the
 * screen whose class name came in the intent, created by reflection. When login is required and no
 * user id is set, the user is sent to the login screen first.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.MyCollectionBean;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ButtomBarView;
import com.welmenix.bocaf.source.view.StrategySpanTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * △△理财攻略资讯内容界面
 * </p>
 * 
 * @ClassName: BookrackStrategyInfoActivity
 */
public class BookrackStrategyInfoActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * 此key对应的value是点击 “立即交易” 按钮跳转的界面的类名。
	 */
	public static final String INTENT_KEY_CLASS_NAME = "com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME";
	/**
	 * 没登陆的情况下，能不能进行点击后面的操作，true能，false不能
	 */
	public static final String INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN = "com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN";
	public static final String INTENT_KEY_IS_CAN_DEAL_ONLINE = "com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_ONLINE";
	private LinearLayout layout_tv_contents;
	private ButtomBarView btm_barview;
	private TextView titleTextView;// 资讯内容的标题textview
	private String category;
	private Button onLineDealButton;
	private boolean isCanDealOnline = false;
	private ProductItemBean aboradListItemBean;
	private MyCollectionBean myCollectionBean;
	private String outline;
	private boolean isCanDealNotLogin = false;
	private String onlineDealClassName;

	@Override
	public void loadXml() {
		// 消除标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bookrack_strategy_info);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		onlineDealClassName = getIntent().getStringExtra(INTENT_KEY_CLASS_NAME);
		isCanDealNotLogin = getIntent().getBooleanExtra(
				INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN, false);
		aboradListItemBean = (ProductItemBean) getIntent()
				.getSerializableExtra("item_bean");
		Logger.d("aboradListItemBean-->>"+aboradListItemBean.getTitle());
		if (aboradListItemBean != null)
			isCanDealOnline = aboradListItemBean.isTransaction();
		else
			isCanDealOnline = false;
		category = getIntent().getStringExtra("category");
		// The category is matched case-insensitively to a Chinese label; any other value leaves
		// outline null.
		if ("Strategy".equalsIgnoreCase(category)) {
			outline = "攻略";
		} else if ("News".equalsIgnoreCase(category)) {
			outline = "资讯";
		} else if ("Tools".equalsIgnoreCase(category)) {
			outline = "工具";
		}
		myCollectionBean = new MyCollectionBean(aboradListItemBean.getId(),
				aboradListItemBean.getTitle(), outline, "", category, "");
	}

	@Override
	public void init() {
		layout_tv_contents = (LinearLayout) findViewById(R.id.lay_tvs_content);
		btm_barview = (ButtomBarView) findViewById(R.id.ray_newsInfo);
		titleTextView = (TextView) findViewById(R.id.bookrack_strategy_info_title);
		btm_barview.init(mActivity, false);
		onLineDealButton = (Button) findViewById(R.id.bookrack_info_activity_bottom_button);
	}

	@Override
	public void setListener() {
	}

	@Override
	public void setData() {
		// The title "学费分期" is shortened to "学费" for display only; the collection bean keeps the
		// full title.
		titleTextView.setText("学费分期".equals(aboradListItemBean.getTitle()) ? "学费"
				: aboradListItemBean.getTitle());
		List<String> conent = new ArrayList<String>();
		String size = aboradListItemBean.getContent();
		conent = StringUtil.readStringByLine(mActivity, size);
		for (int i = 0; i < conent.size(); i++) {
			StrategySpanTextView tvs = new StrategySpanTextView(
					BookrackStrategyInfoActivity.this);
			String str = conent.get(i);
			// Only the last line gets a trailing newline, which adds space below the final block
			// of text.
			if (i == (conent.size() - 1)) {
				str = str + "\n";
			}
			tvs.setTextViewValuesByString(str);
			// Each view is inserted at index i, so lines appear in content order.
			layout_tv_contents.addView(tvs, i);
		}
		btm_barview.setCollectBean(myCollectionBean);
		if (isCanDealOnline) {
			// The larger bottom padding keeps the last lines clear of the visible deal button.
			layout_tv_contents.setPadding(3, 3, 3, 70);
			onLineDealButton.setVisibility(View.VISIBLE);
			onLineDealButton.setOnClickListener(this);
		} else {
			layout_tv_contents.setPadding(3, 3, 3, 3);
			onLineDealButton.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bookrack_info_activity_bottom_button:
			startOnLineDealScreen();
			break;
		default:
			break;
		}
	}

	// 跳转到线上交易界面
	private void startOnLineDealScreen() {
		Intent models = null;
		// The credit card application title skips the login check and passes shouldShow 4 to the
		// target screen.
		if ("信用卡申请".equals(aboradListItemBean.getTitle())) {
			try {
				models = new Intent(mActivity,
						Class.forName(onlineDealClassName));
				models.putExtra("shouldShow", 4);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			// 未登录且不允许未登录交易时，先跳转到登录界面
			if (!isCanDealNotLogin
					&& StringUtil.isNullOrEmpty(IApplication.userid)) {
				models = new Intent(mActivity, LoginOrRegisterActivity.class);
				// The target class name goes along as activityName for use after login.
				models.putExtra("activityName", onlineDealClassName);
			} else {
				try {
					// 这个方式为反射的方式 通过反射得到 要跳转到的目的activity
					models = new Intent(mActivity,
							Class.forName(onlineDealClassName));
				} catch (ClassNotFoundException e) {
					models = null;
					e.printStackTrace();
				}
			}
		}

		// When the class cannot be loaded, models stays null and nothing is started.
		if (models != null)
			startActivity(models);

	}
}
