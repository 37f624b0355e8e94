/*
 * Shows one of four US study-abroad sections, chosen by the "itemId" extra. initView sets the
 * title and decides which of three StrategyItemView blocks are visible, then calls initData with
 * flags 1 to 4. initData loads section lists from StratrgyDataList (tags 6, 7 and 8), sizes each
 * grid so that all its rows fit, and fills it. Flag 3 also shows a table of nine links and builds
 * a promotion popup based on the stored location; its display runnable is posted to a Handler.
 * onClick turns each of the nine links into a ProductItemBean and opens
 * BookrackStrategyInfoActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter_US;
import com.welmenix.bocaf.source.bean.BookrackListItemBean;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.fragment.StratrgyDataList;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.StrategyItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 美国-基础（考试、申请）、准备、规划 活动类
 * */
public class StudyAbroadUSActivity extends Activity implements View.OnClickListener {
	public static int StudyAbroadUSCODE = 1201;
	protected ScrollView scrollView;
	protected StrategyItemView styItemView0;
	protected StrategyItemView styItemView1;
	protected StrategyItemView styItemView2;
	/**
	 * Only the flag 2 branch assigns these three fields; the flag 1 and 3 branches declare a local
	 * adapter0 of another type, which hides the field inside those branches.
	 */
	protected StyGridviewAdapter adapter0;
	protected StyGridviewAdapter adapter1;
	protected StyGridviewAdapter adapter2;
	/**
	 * Each initData branch replaces this list with the result for its tag, and reads section lists
	 * from it by index 0, 1 and 2.
	 */
	protected List<BookrackListItemBean> currList = new ArrayList<BookrackListItemBean>();
	private String itemId;
	TableLayout tableLayout;
	private TextView tv_title;
	// 弹出窗口对象
	PopupWindow pop;
	/**
	 * Created during construction on the main thread; post later runs the runnable on that thread
	 * after the current message, including onCreate, has finished.
	 */
	Handler mHandler = new Handler();
	/**
	 * The runnable receives a reference to this activity.
	 */
	Runnable showPopRunnable = new PopupShowRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_us_base);
		// 获取传递过来的值
		Intent intent = getIntent();
		// A missing extra leaves itemId null; no branch in initView then matches, so the title
		// keeps its layout value and initData is never called.
		itemId = intent.getStringExtra("itemId");
		initView();
	}

	private void initView() {
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tableLayout = (TableLayout) findViewById(R.id.tableLayout);
		// 申请准备点击效果
		findViewById(R.id.text01).setOnClickListener(this);
		findViewById(R.id.text02).setOnClickListener(this);
		findViewById(R.id.text03).setOnClickListener(this);
		findViewById(R.id.text04).setOnClickListener(this);
		findViewById(R.id.text05).setOnClickListener(this);
		findViewById(R.id.text06).setOnClickListener(this);
		findViewById(R.id.text07).setOnClickListener(this);
		findViewById(R.id.text08).setOnClickListener(this);
		findViewById(R.id.text09).setOnClickListener(this);

		// 获取视图
		styItemView0 = (StrategyItemView) findViewById(R.id.styItemView0);
		styItemView1 = (StrategyItemView) findViewById(R.id.styItemView1);
		styItemView2 = (StrategyItemView) findViewById(R.id.styItemView2);
		// Only flag 2 shows all three blocks; flags 1, 3 and 4 hide blocks 1 and 2.
		if ("abroad_study_strategy_american_1".equals(itemId)) {
			tv_title.setText(R.string.string_cglx_us_exam);
			styItemView1.setVisibility(View.GONE);
			styItemView2.setVisibility(View.GONE);
			initData(1);
		} else if ("abroad_study_strategy_american_2".equals(itemId)) {
			tv_title.setText(R.string.string_cglx_us_apply);
			styItemView1.setVisibility(View.VISIBLE);
			styItemView2.setVisibility(View.VISIBLE);
			initData(2);
		} else if ("abroad_study_strategy_american_3".equals(itemId)) {
			tv_title.setText(R.string.string_cglx_us_ready);
			styItemView1.setVisibility(View.GONE);
			styItemView2.setVisibility(View.GONE);
			initData(3);
		} else if ("abroad_study_strategy_american_4".equals(itemId)) {
			tv_title.setText(R.string.string_cglx_us_plan);
			styItemView1.setVisibility(View.GONE);
			styItemView2.setVisibility(View.GONE);
			// initData has no branch for flag 4, so this section only sets the title and hides the
			// two blocks.
			initData(4);
		}
	}

	/**
	 * 初始化视图的数据
	 * 
	 * */
	private void initData(int flag) {
		// 判断标识，给相应的GridView填充数据
		if (flag == 1) {
			// 获取实体数据
			currList = StratrgyDataList.getStrategyDataByTag(6);
			// Flag 1 uses only the first section list returned for tag 6.
			List<ProductItemBean> courseList0 = currList.get(0)
					.getItemDetailList();
			// Called with false every time here, whereas flag 2 does so only when the list has at
			// most four items.
			styItemView0.setTextVisisble(false);
			// GridView支持
			StyGridviewAdapter_US adapter0 = new StyGridviewAdapter_US(this,
					courseList0, 2);
			// The height is fixed before setData, using the adapter's item count.
			setGridViewHeight(styItemView0.getStrategy_gridview(), adapter0, 2);
			styItemView0.setData(adapter0, "");
			
			tableLayout.setVisibility(View.GONE);
			
		} else if (flag == 2) {
			// 获取资源
			String[] titles = getResources().getStringArray(
					R.array.strategy_abroad_us);
			currList = StratrgyDataList.getStrategyDataByTag(7);
			List<ProductItemBean> courseList0 = currList.get(0)
					.getItemDetailList();
			List<ProductItemBean> courseList1 = currList.get(1)
					.getItemDetailList();
			List<ProductItemBean> courseList2 = currList.get(2)
					.getItemDetailList();
			// With two columns, four items fill at most two rows: (4 - 1) / 2 + 1 = 2.
			if (courseList0.size() <= 4) {
				styItemView0.setTextVisisble(false);
			}
			if (courseList1 != null && courseList1.size() <= 4) {
				styItemView1.setTextVisisble(false);
			}
			if (courseList2 != null && courseList2.size() <= 4) {
				styItemView2.setTextVisisble(false);
			}

			adapter0 = new StyGridviewAdapter(this, courseList0, 2, false);
			adapter1 = new StyGridviewAdapter(this, courseList1, 2, false);
			adapter2 = new StyGridviewAdapter(this, courseList2, 2, false);

			// 设置GridView的高度
			setGridViewHeight(styItemView0.getStrategy_gridview(), adapter0, 2);
			setGridViewHeight(styItemView1.getStrategy_gridview(), adapter1, 2);
			setGridViewHeight(styItemView2.getStrategy_gridview(), adapter2, 2);

			// GridView填充数据
			styItemView0.setData(adapter0, titles[0]);
			styItemView1.setData(adapter1, titles[1]);
			styItemView2.setData(adapter2, titles[2]);
			
			tableLayout.setVisibility(View.GONE);
			
		} else if (flag == 3) {
			// Flag 3 reads tag 8 and, like flag 1, fills only block 0.
			currList = StratrgyDataList.getStrategyDataByTag(8);
			List<ProductItemBean> courseList0 = currList.get(0)
					.getItemDetailList();
			styItemView0.setTextVisisble(false);
			// GridView支持
			StyGridviewAdapter_US adapter0 = new StyGridviewAdapter_US(this,
					courseList0, 2);
			setGridViewHeight(styItemView0.getStrategy_gridview(), adapter0, 2);
			styItemView0.setData(adapter0, "");
			
			tableLayout.setVisibility(View.VISIBLE);
			// Scrolls the view to offset (10, 10), near the top.
			scrollView.smoothScrollTo(10, 10);
			// 根据当前位置是否在北京，准备不同的优惠弹窗
			String location = SharedPreferencesUtil.getInstance(this).getCurLocation();
			// This is a substring test, so any stored location that contains the text picks the
			// first variant.
			if(!StringUtil.isNullOrEmpty(location) && location.contains("北京")){
				showDialog(true);
			}else{
				showDialog(false);
			}
			
			// showDialog only builds the popup; displaying it is left to the posted runnable,
			// which runs after onCreate returns.
			mHandler.post(showPopRunnable);
		}
		
	}

	/**
	 * 设置GridView的高度
	 */
	protected void setGridViewHeight(GridView mGridView,
			StyGridviewAdapter adapter, int numColumns) {
		// Only item 0 is built and measured, and its height is applied to every row, so the
		// adapter must hold at least one item.
		View listItem = adapter.getView(0, null, mGridView);
		// 手动计算宽高
		listItem.measure(0, 0);
		// The row count is the ceiling of count / numColumns in integer math: 5 items in 2 columns
		// give (5 - 1) / 2 + 1 = 3 rows, so the height is three item heights.
		int totalHeight = ((adapter.getCount() - 1) / numColumns + 1)
				* listItem.getMeasuredHeight();
		// The cast requires the GridView's parent to be a LinearLayout; any other parent type
		// throws ClassCastException here.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mGridView
				.getLayoutParams();
		params.height = totalHeight;
		mGridView.setLayoutParams(params);
	}

	/**
	 * 设置GridView的高度
	 */
	protected void setGridViewHeight(GridView mGridView,
			StyGridviewAdapter_US adapter, int numColumns) {
		// Same calculation as the overload above, for the StyGridviewAdapter_US type used by flags
		// 1 and 3.
		View listItem = adapter.getView(0, null, mGridView);
		// 手动计算宽高
		listItem.measure(0, 0);
		int totalHeight = ((adapter.getCount() - 1) / numColumns + 1)
				* listItem.getMeasuredHeight();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mGridView
				.getLayoutParams();
		params.height = totalHeight;
		mGridView.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		// 当视图(组件)被点击时，判断被点击的是哪一个组件
		ProductItemBean itemBean = new ProductItemBean();
		// Each case sets an id, a content key, a title from resources and picUrl 0 for one of the
		// nine links.
		switch (v.getId()) {
		// 申请准备
		case R.id.text01:
			itemBean.setId("abroad_study_strategy_USA_ready_11");
			itemBean.setContent("us_xqzb_exchange");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_1));
			itemBean.setPicUrl(0);
			break;
		case R.id.text02:
			itemBean.setId("abroad_study_strategy_USA_ready_12");
			itemBean.setContent("us_xqzb_remit");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_2));
			itemBean.setPicUrl(0);
			break;
		case R.id.text03:
			itemBean.setId("abroad_study_strategy_USA_ready_13");
			itemBean.setContent("us_xqzb_openaccount");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_3));
			itemBean.setPicUrl(0);
			break;
		case R.id.text04:
			itemBean.setId("abroad_study_strategy_USA_ready_14");
			itemBean.setContent("us_xqzb_study");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_4));
			itemBean.setPicUrl(0);
			break;
		case R.id.text05:
			itemBean.setId("abroad_study_strategy_USA_ready_15");
			itemBean.setContent("us_xqzb_greatwall");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_5));
			itemBean.setPicUrl(0);
			break;
		case R.id.text06:
			itemBean.setId("abroad_study_strategy_USA_ready_16");
			itemBean.setContent("us_xqzb_personal");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_6));
			itemBean.setPicUrl(0);
			break;
		case R.id.text07:
			itemBean.setId("abroad_study_strategy_USA_ready_17");
			itemBean.setContent("us_xqzb_canada");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_7));
			itemBean.setPicUrl(0);
			break;
		case R.id.text08:
			itemBean.setId("abroad_study_strategy_USA_ready_18");
			itemBean.setContent("us_xqzb_insure");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_8));
			itemBean.setPicUrl(0);
			break;
		case R.id.text09:
			itemBean.setId("abroad_study_strategy_USA_ready_19");
			itemBean.setContent("us_xqzb_beijing");
			itemBean.setTitle(getString(R.string.string_cglx_us_ready_title_9));
			itemBean.setPicUrl(0);
			break;
		// An unmatched id still opens the detail screen, with an empty bean.
		default:
			break;
		}
		// 跳转到详情页（查询详情内容页）
		Intent intent = new Intent(this, BookrackStrategyInfoActivity.class);
		// The bean and the "Strategy" category go to the same detail screen used elsewhere in this
		// program.
		intent.putExtra("item_bean", itemBean);
		intent.putExtra("category", "Strategy");
		startActivity(intent);
	}

	/**
	 * 准备优惠弹窗（北京分行或全国）
	 * 
	 * @param isBeijing
	 *            当前位置是否在北京
	 */
	@SuppressWarnings("deprecation")
	private void showDialog(boolean isBeijing) {
		// 准备要显示的视图
		View contentView = LinearLayout.inflate(this,
				R.layout.activity_mglx_alert, null);
		// The image's background and the message text both follow the isBeijing choice.
		ImageView arrow = (ImageView) contentView.findViewById(R.id.imageView);
		TextView msgBox = (TextView) contentView.findViewById(R.id.textView_msg);
		if (isBeijing) {
			arrow.setBackgroundResource(R.drawable.us_onlybeijing);
			// The single-argument Html.fromHtml is the deprecated call covered by the method's
			// SuppressWarnings annotation.
			msgBox.setText(Html
					.fromHtml("<font color='#AAAAAA'>长城前途出国联名卡</font><br><font color='#FF0000'><B>北京分行专项优惠</B></font>"));
		} else {
			arrow.setBackgroundResource(R.drawable.us_all_cities);
			msgBox.setText(Html
					.fromHtml("<font color='#AAAAAA'>长城前途出国联名卡</font><br><font color='#FF0000'><B>(全国)金融优惠</B></font>"));
		}
		// 创建弹出窗口对象
		pop = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// 设置要显示的视图
		pop.setContentView(contentView); // 设置显示的View
		// 设置弹窗的宽度和高度
		pop.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		// Repeats the wrap-content size that was already passed to the constructor.
		pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// 设置弹窗可触摸，弹窗外不可点击
		pop.setTouchable(true);
		// The constructor's final true argument makes the popup focusable, and touches outside it
		// are not delivered to it.
		pop.setOutsideTouchable(false);
		// 获取取消按钮的点击事件
		Button btnCancel = (Button) contentView.findViewById(R.id.button_cancel);
		btnCancel.setVisibility(View.VISIBLE);
		btnCancel.setTextSize(16);
		// The cancel listener receives the activity, which owns the pop field.
		btnCancel.setOnClickListener(new StudyAbroadUSDismissListener(this));
		// 获取确定按钮的点击事件
		Button btnOk = (Button) contentView.findViewById(R.id.button_ok);
		btnOk.setText("去看看");
		btnOk.setTextSize(16);
		// The bean is built when the popup is created, and the OK listener holds on to it. Unlike
		// onClick, it sets picUrl to a drawable resource id instead of 0.
		ProductItemBean itemBean = new ProductItemBean();
		if (isBeijing) {
			itemBean.setId("abroad_study_strategy_american_greatwall_beijing");
			itemBean.setContent("us_xqzb_greatwall_beijing");
			itemBean.setTitle("长城前途出国联名卡（北京分行）金融优惠");
			itemBean.setPicUrl(R.drawable.us_greatwall_aboard);
		} else {
			itemBean.setId("abroad_study_strategy_american_greatwall_all");
			itemBean.setContent("us_xqzb_greatwall_all");
			itemBean.setTitle("长城留学卡（全国）金融优惠");
			itemBean.setPicUrl(R.drawable.us_greatwall_aboard);
		}

		// Tapping OK passes this prepared bean and the activity to ProductItemClickListener.
		btnOk.setOnClickListener(new ProductItemClickListener(this, itemBean));
	}

}
