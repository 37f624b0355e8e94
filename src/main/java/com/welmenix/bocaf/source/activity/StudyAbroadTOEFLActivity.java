/*
 * Shows a list of exam topics for one of two modes, picked from the "itemId" extra: mode 1 loads
 * the TOEFL layout with twenty entries and mode 2 loads the SAT layout with eleven. onCreate sets
 * the mode and the title resource, and then runs initView and setData in that order. Those two
 * methods bind the text views, fill them from a string array and register the activity as the
 * click listener. onClick uses the shared fromWhere and commonTitle fields to build a
 * ProductItemBean for the tapped entry, then opens BookrackStrategyInfoActivity with it.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ProductItemBean;

import java.util.Arrays;
import java.util.Iterator;

/**
 * 美国-语言考试（TOEFL、SAT）活动类
 * */
public class StudyAbroadTOEFLActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Mode flag: 0 until onCreate matches itemId, 1 for TOEFL and 2 for SAT. initView, setData and
	 * onClick all branch on it, so it must be set before any of them runs.
	 */
	private int fromWhere = 0;
	/**
	 * Fields 01 to 11 are bound in both modes; 12 to 20 are bound only in mode 1 and stay null in
	 * mode 2.
	 */
	private TextView toefl_txt01;
	private TextView toefl_txt02;
	private TextView toefl_txt03;
	private TextView toefl_txt04;
	private TextView toefl_txt05;
	private TextView toefl_txt06;
	private TextView toefl_txt07;
	private TextView toefl_txt08;
	private TextView toefl_txt09;
	private TextView toefl_txt10;
	private TextView toefl_txt11;
	private TextView toefl_txt12;
	private TextView toefl_txt13;
	private TextView toefl_txt14;
	private TextView toefl_txt15;
	private TextView toefl_txt16;
	private TextView toefl_txt17;
	private TextView toefl_txt18;
	private TextView toefl_txt19;
	private TextView toefl_txt20;
	/**
	 * String resource id chosen in onCreate; onClick uses it as the title of every bean it builds.
	 */
	private int commonTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取传递过来的值
		Intent intent = getIntent();
		// The literal is the receiver of equals below, so a missing (null) extra matches neither
		// branch instead of throwing.
		String itemId = intent.getStringExtra("itemId");

		// 不同条目，填充不同的布局文件
		if ("abroad_study_strategy_USA_exam_TOEFL".equals(itemId)) {
			fromWhere = 1;
			commonTitle = R.string.string_cglx_us_toefl_title;
			// The layout must be set before initView, because findViewById searches the content
			// view installed here.
			setContentView(R.layout.activity_toefl);
		} else if ("abroad_study_strategy_USA_exam_SAT".equals(itemId)) {
			fromWhere = 2;
			commonTitle = R.string.string_cglx_us_sat_title;
			setContentView(R.layout.activity_sat);
		}
		// Passes the field value on, so initView and setData receive the same mode that onClick
		// later reads.
		initView(fromWhere);
	}

	/**
	 * 初始化VIEW
	 * 
	 * */
	private void initView(int fromWhere) {
		// These eleven ids are looked up whichever layout was loaded.
		toefl_txt01 = (TextView) findViewById(R.id.toefl_txt01);
		toefl_txt02 = (TextView) findViewById(R.id.toefl_txt02);
		toefl_txt03 = (TextView) findViewById(R.id.toefl_txt03);
		toefl_txt04 = (TextView) findViewById(R.id.toefl_txt04);
		toefl_txt05 = (TextView) findViewById(R.id.toefl_txt05);
		toefl_txt06 = (TextView) findViewById(R.id.toefl_txt06);
		toefl_txt07 = (TextView) findViewById(R.id.toefl_txt07);
		toefl_txt08 = (TextView) findViewById(R.id.toefl_txt08);
		toefl_txt09 = (TextView) findViewById(R.id.toefl_txt09);
		toefl_txt10 = (TextView) findViewById(R.id.toefl_txt10);
		toefl_txt11 = (TextView) findViewById(R.id.toefl_txt11);

		// 标题栏返回按钮点击事件
		View backBtn = findViewById(R.id.iv_back);
		// The listener receives the activity itself, which it needs in order to act on this
		// screen.
		backBtn.setOnClickListener(new StudyAbroadTOEFLBackListener(this));

		// 标题栏收藏按钮隐藏
		View favBtn = findViewById(R.id.iv_fav);
		favBtn.setVisibility(View.GONE);

		// 标题栏设置按钮隐藏
		View setBtn = findViewById(R.id.iv_setting);
		setBtn.setVisibility(View.GONE);

		// Only the TOEFL layout is treated as having entries 12 to 20.
		if (fromWhere == 1) {
			toefl_txt12 = (TextView) findViewById(R.id.toefl_txt12);
			toefl_txt13 = (TextView) findViewById(R.id.toefl_txt13);
			toefl_txt14 = (TextView) findViewById(R.id.toefl_txt14);
			toefl_txt15 = (TextView) findViewById(R.id.toefl_txt15);
			toefl_txt16 = (TextView) findViewById(R.id.toefl_txt16);
			toefl_txt17 = (TextView) findViewById(R.id.toefl_txt17);
			toefl_txt18 = (TextView) findViewById(R.id.toefl_txt18);
			toefl_txt19 = (TextView) findViewById(R.id.toefl_txt19);
			toefl_txt20 = (TextView) findViewById(R.id.toefl_txt20);
		}
		// Runs last, because setData copies the view fields into an array and must see them
		// already bound.
		setData(fromWhere);
	}

	/**
	 * 为TextView动态添加文字
	 */
	private void setData(int fromWhere) {
		String[] data = null;
		TextView[] views = null;
		// views[i] receives data[i], so the order of the array literal fixes which string each
		// view shows; the string array needs at least as many entries as there are views.
		if (fromWhere == 1) {
			data = getResources().getStringArray(R.array.toefl_array);
			views = new TextView[] { toefl_txt01, toefl_txt02, toefl_txt03,
					toefl_txt04, toefl_txt05, toefl_txt06, toefl_txt07,
					toefl_txt08, toefl_txt09, toefl_txt10, toefl_txt11,
					toefl_txt12, toefl_txt13, toefl_txt14, toefl_txt15,
					toefl_txt16, toefl_txt17, toefl_txt18, toefl_txt19,
					toefl_txt20 };
		} else if (fromWhere == 2) {
			data = getResources().getStringArray(R.array.sat_array);
			views = new TextView[] { toefl_txt01, toefl_txt02, toefl_txt03,
					toefl_txt04, toefl_txt05, toefl_txt06, toefl_txt07,
					toefl_txt08, toefl_txt09, toefl_txt10, toefl_txt11 };
		}
		// 标题处理：文字较长时缩小字号
		Iterator<TextView> stylesIterator = Arrays.asList(views).iterator();
		int count = 0;
		while (stylesIterator.hasNext()) {
			TextView view = stylesIterator.next();
			// Long labels get a smaller font size in sp. A 30-character label gets 13, a
			// 26-character one gets 14, and a 24-character one keeps the size from the layout.
			if(data[count].length() >= 28){
				view.setTextSize(13);
			}else if(data[count].length() >= 25){
				view.setTextSize(14);
			}
			view.setText(data[count]);
			// Every filled view shares the activity's onClick, which tells them apart by view id.
			view.setOnClickListener(this);
			count++;
		}
	}

	@Override
	public void onClick(View v) {
		// 当视图View被点击时，判断被点击的是哪一个视图
		ProductItemBean itemBean = new ProductItemBean();
		// The title is set before the switch, so every case, default included, carries the section
		// title.
		itemBean.setTitle(getResources().getString(commonTitle));

		// Each case pairs the view with an id and a content key that end in the same two-digit
		// number; for example, toefl_txt03 in mode 2 gives "abroad_study_strategy_american_sat_03"
		// and "us_exam_sat_03".
		switch (v.getId()) {

		// TOEFL、SAT内容
		case R.id.toefl_txt01:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_01");
				itemBean.setContent("us_exam_toefl_01");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_01");
				itemBean.setContent("us_exam_sat_01");
			}
			break;

		case R.id.toefl_txt02:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_02");
				itemBean.setContent("us_exam_toefl_02");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_02");
				itemBean.setContent("us_exam_sat_02");
			}
			break;

		case R.id.toefl_txt03:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_03");
				itemBean.setContent("us_exam_toefl_03");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_03");
				itemBean.setContent("us_exam_sat_03");
			}
			break;

		case R.id.toefl_txt04:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_04");
				itemBean.setContent("us_exam_toefl_04");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_04");
				itemBean.setContent("us_exam_sat_04");
			}
			break;

		case R.id.toefl_txt05:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_05");
				itemBean.setContent("us_exam_toefl_05");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_05");
				itemBean.setContent("us_exam_sat_05");
			}
			break;

		case R.id.toefl_txt06:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_06");
				itemBean.setContent("us_exam_toefl_06");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_06");
				itemBean.setContent("us_exam_sat_06");
			}
			break;

		case R.id.toefl_txt07:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_07");
				itemBean.setContent("us_exam_toefl_07");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_07");
				itemBean.setContent("us_exam_sat_07");
			}
			break;

		case R.id.toefl_txt08:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_08");
				itemBean.setContent("us_exam_toefl_08");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_08");
				itemBean.setContent("us_exam_sat_08");
			}
			break;

		case R.id.toefl_txt09:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_09");
				itemBean.setContent("us_exam_toefl_09");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_09");
				itemBean.setContent("us_exam_sat_09");
			}
			break;

		case R.id.toefl_txt10:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_10");
				itemBean.setContent("us_exam_toefl_10");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_10");
				itemBean.setContent("us_exam_sat_10");
			}
			break;

		case R.id.toefl_txt11:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_11");
				itemBean.setContent("us_exam_toefl_11");
			} else if (fromWhere == 2) {
				itemBean.setId("abroad_study_strategy_american_sat_11");
				itemBean.setContent("us_exam_sat_11");
			}
			break;

		// Entries 12 to 20 set fields only in mode 1, the only mode that fills and wires these
		// views.
		case R.id.toefl_txt12:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_12");
				itemBean.setContent("us_exam_toefl_12");
			}
			break;

		case R.id.toefl_txt13:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_13");
				itemBean.setContent("us_exam_toefl_13");
			}
			break;

		case R.id.toefl_txt14:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_14");
				itemBean.setContent("us_exam_toefl_14");
			}
			break;

		case R.id.toefl_txt15:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_15");
				itemBean.setContent("us_exam_toefl_15");
			}
			break;

		case R.id.toefl_txt16:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_16");
				itemBean.setContent("us_exam_toefl_16");
			}
			break;

		case R.id.toefl_txt17:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_17");
				itemBean.setContent("us_exam_toefl_17");
			}
			break;

		case R.id.toefl_txt18:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_18");
				itemBean.setContent("us_exam_toefl_18");
			}
			break;

		case R.id.toefl_txt19:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_19");
				itemBean.setContent("us_exam_toefl_19");
			}
			break;

		case R.id.toefl_txt20:
			if (fromWhere == 1) {
				itemBean.setId("abroad_study_strategy_american_toefl_20");
				itemBean.setContent("us_exam_toefl_20");
			}
			break;

		// An unmatched id leaves the bean with only its title, and the detail screen is still
		// opened.
		default:
			break;
		}

		// 跳转到详情页（查询详情内容页）
		Intent intent = new Intent(StudyAbroadTOEFLActivity.this,
				BookrackStrategyInfoActivity.class);
		// Passing the bean as an extra requires ProductItemBean to be Serializable or Parcelable,
		// or this putExtra call would not compile.
		intent.putExtra("item_bean", itemBean);
		// The "Strategy" category goes with the bean, and BookrackStrategyInfoActivity is the
		// screen that receives both.
		intent.putExtra("category", "Strategy");

		startActivity(intent);
	}
}
