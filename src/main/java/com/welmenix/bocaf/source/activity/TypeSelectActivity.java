/*
 * Offers a picker list filled from one of several fixed option tables, chosen by the "tag" intent
 * extra. The code-prefixed tables also back the static getCodeByName and getNameByCode lookups
 * that other screens call. The date list is built from the "size" extra and the time list from the
 * "time" extra. Both are written into static arrays shared by every instance. Tapping an item
 * tints it white and, 150 ms later, hands the list and position to TypeSelectItemRunnable. The
 * bottom text, shown only for the Schengen and purpose tags, just closes the screen.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.TypeSelectAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.DateConvertUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 交易类型综合页面
 */
@SuppressLint("SimpleDateFormat")
public class TypeSelectActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private TextView textView_title;
	private TextView textView_bottom;

	/**
	 * 分隔符
	 */
	public static final String SEPARATOR = ":";
	public static final int REQUEST_CODE = 10;
	public static final int RESULT_CODE = 11;

	public static String papersTypesTitle = "证件类型";
	/**
	 * 证件类型
	 */
	public static final int PAPERS_TYPE_TAG = 12;
	/**
	 * Entries are "code:name" and listed in display order; the codes are not contiguous.
	 */
	public static String[] papersTypes = { "01" + SEPARATOR + "居民身份证",
			"02" + SEPARATOR + "临时身份证", "03" + SEPARATOR + "护照",
			"04" + SEPARATOR + "户口簿", "05" + SEPARATOR + "军人身份证",
			"06" + SEPARATOR + "武装警察身份证", "08" + SEPARATOR + "外交人员身份证",
			"09" + SEPARATOR + "外国人居留许可证", "10" + SEPARATOR + "边民出入境通行证",
			"11" + SEPARATOR + "其它",
			"47" + SEPARATOR + "港澳居民来往内地通行证（香港）",
			"48" + SEPARATOR + "港澳居民来往内地通行证（澳门）",
			"49" + SEPARATOR + "台湾居民来往大陆通行证" };
	public static String jobsTitle = "职业类型";
	/**
	 * 职业
	 */
	public static final int JOBS_TAG = 13;
	public static String[] jobs = { "01" + SEPARATOR + "中国共产党中央委员会和地方各级组织负责人",
			"02" + SEPARATOR + "国家机关及其工作机构负责人",
			"03" + SEPARATOR + "民主党派、社会团体及工作机构负责人",
			"04" + SEPARATOR + "事业单位负责人", "05" + SEPARATOR + "企业负责人",
			"11" + SEPARATOR + "科学研究人员",
			"13" + SEPARATOR + "工程技术（计算机）人员", "17" + SEPARATOR + "农业技术人员",
			"18" + SEPARATOR + "飞行和船舶技术等人员",
			"19" + SEPARATOR + "卫生专业技术人员", "21" + SEPARATOR + "经济业务人员",
			"22" + SEPARATOR + "金融业务人员", "23" + SEPARATOR + "法律专业人员",
			"24" + SEPARATOR + "教学人员", "25" + SEPARATOR + "文学艺术工作人员",
			"26" + SEPARATOR + "体育工作人员", "27" + SEPARATOR + "新闻出版、文化工作人员",
			"29" + SEPARATOR + "其他专业技术人员",
			"31" + SEPARATOR + "行政办公人员",
			"32" + SEPARATOR + "安全保卫和消防工作人员",
			"33" + SEPARATOR + "邮政和电信业务人员", "39" + SEPARATOR + "其他办事人员和有关人员",
			"40" + SEPARATOR + "商业、服务业人员",
			"50" + SEPARATOR + "农、林、牧、渔、水利业生产人员",
			"60" + SEPARATOR + "生产、运输设备操作人员及有关人员", "X0" + SEPARATOR + "军人",
			"Y1" + SEPARATOR + "学生", "Y9" + SEPARATOR + "不便分类的其他从业人员",
			"Z0" + SEPARATOR + "无职业活动人员" };
	public static String usesTitle = "汇款用途";
	/**
	 * 用途（国际汇款）
	 */
	public static final int GJ_HCHK_TAG = 15;
	/**
	 * Written with a literal ":", which equals SEPARATOR. Both GJ_HCHK_TAG and DRAFT_TAG display
	 * this table, but only GJ_HCHK_TAG is mapped in the lookups.
	 */
	public static String[] uses = { "223022:留学及教育相关旅行（一年以上）",
			"223023:留学及教育相关旅行（一年及一年以下）", "223021:就医及健康相关旅行",
			"223010:公务及商务旅行", "223029:其他私人旅行", "122030:未纳入海关统计的网络购物",
			"227030:信息服务（非批量订购报纸、期刊、书籍、电子出版物等）",
			"421010:个人间捐赠及无偿援助", "421990:其他捐赠及无常援助",
			"228050:服务交易佣金", "228021:法律服务", "222040:邮政及寄递服务",
			"231020:研发成果使用费", "227010:电信服务", "227020:计算机服务",
			"228024:广告服务（广告设计、创意、媒体投放等）", "226000:金融服务（银行收取各项费用）",
			"228022:会计服务", "228023:管理咨询和公共关系服务" };
	public static String dateTitle = "可预约时间";
	/**
	 * 日期 YYYY MM DD
	 */
	public static final int DATES_TAG = 14;
	/**
	 * Stays empty until a DATES_TAG screen replaces it with getDate's result.
	 */
	public static String[] dates = new String[0];
	public static String timeTitle = "可预约时间段";
	/**
	 * 时间段
	 */
	public static final int TIMES_TAG = 16;
	/**
	 * Once a screen sets this from the "time" extra, later TIMES_TAG screens without that extra
	 * show the earlier value.
	 */
	public static String[] times = new String[] { "09:00-17:00" };
	public static String addrTypeTitle = "地址类型";
	/*** 地址类型 */
	public static final int ADDR_TYPE_TAG = 17;
	/**
	 * This table, schengen and obj have no code prefix, so the code/name lookups do not cover
	 * them.
	 */
	public static String[] addrTypes = new String[] { "家庭地址", "单位地址" };

	public static String draftTitle = "汇票用途";
	/**
	 * 汇票用途
	 */
	public static final int DRAFT_TAG = 18;

	public static final int SCHENGEN_TAG = 19;
	public static String[] schengen = new String[] { "奥地利", "比利时", "丹麦",
			"芬兰", "法国", "德国", "冰岛", "意大利", "希腊", "卢森堡", "荷兰", "挪威", "葡萄牙",
			"西班牙", "瑞典", "匈牙利", "捷克", "斯洛伐克", "斯洛文尼亚", "波兰", "爱沙尼亚", "拉脱维亚",
			"立陶宛", "马耳他", "瑞士", "列支敦士登" };
	public static String schengenTitle = "申根国家";

	/** 出国目的 */
	public static String[] obj = { "出国留学", "国际商旅", "外派工作", "投资移民",
			"来华人士" };
	public static String objTitle = "请选择出国目的";
	public static final int OBJ_TAG = 20;

	private TypeSelectAdapter selectTypeAdapter;

	/**
	 * Stays -1 when no "tag" extra is given; setData then loads no table and sets no title.
	 */
	int mTag = -1;
	private int size;
	private String timeStr;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_debitc_type_confirm);
	}

	@Override
	public void getIntentData(Bundle bundle) {
		mTag = getIntent().getIntExtra("tag", -1);
		size = getIntent().getIntExtra("size", 0);
		timeStr = getIntent().getStringExtra("time");
	}

	@Override
	public void init() {
		listView = (ListView) findViewById(R.id.listView);
		textView_title = (TextView) findViewById(R.id.textView_title);
		textView_bottom = (TextView) findViewById(R.id.textView_bottom);
		// For other tags the bottom text keeps its layout visibility.
		if (mTag == SCHENGEN_TAG) {
			textView_bottom.setText(R.string.understand);
			textView_bottom.setVisibility(View.VISIBLE);
		} else if (mTag == OBJ_TAG) {
			textView_bottom.setText(R.string.string_reset);
			textView_bottom.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(this);
		textView_bottom.setOnClickListener(this);

	}

	@Override
	public void setData() {
		selectTypeAdapter = new TypeSelectAdapter(mActivity);
		listView.setAdapter(selectTypeAdapter);
		switch (mTag) {
		case PAPERS_TYPE_TAG: // 证件
			textView_title.setText(papersTypesTitle);
			selectTypeAdapter.setData(papersTypes, mTag);
			break;
		case JOBS_TAG: // 职业
			textView_title.setText(jobsTitle);
			selectTypeAdapter.setData(jobs, mTag);
			break;
		case GJ_HCHK_TAG: // 国际汇款——用途
			textView_title.setText(usesTitle);
			selectTypeAdapter.setData(uses, mTag);
			break;
		case DATES_TAG: // 日期
			textView_title.setText(dateTitle);
			// Stores into the static array, so other code reading dates sees this screen's list.
			dates = getDate(size);
			selectTypeAdapter.setData(dates, mTag);
			break;
		case TIMES_TAG:// 时间段
			textView_title.setText(timeTitle);
			if (!TextUtils.isEmpty(timeStr)) {
				times = getTimes(timeStr);
			}
			selectTypeAdapter.setData(times, mTag);
			break;

		case ADDR_TYPE_TAG:// 地址类型
			textView_title.setText(addrTypeTitle);
			selectTypeAdapter.setData(addrTypes, mTag);
			break;
		case DRAFT_TAG:// 汇票用途
			textView_title.setText(draftTitle);
			selectTypeAdapter.setData(uses, mTag);
			break;
		case SCHENGEN_TAG:// 申根国家
			textView_title.setText(schengenTitle);
			selectTypeAdapter.setData(schengen, mTag);
			break;
		case OBJ_TAG:// 出国目的
			textView_title.setText(objTitle);
			selectTypeAdapter.setData(obj, mTag);
			break;
		default:
			break;
		}
		BocCommonMethod.setListViewLayoutParams(listView, 7);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((TextView) view).setTextColor(mActivity.getResources().getColor(
				R.color.white));
		// The Handler is created on the click's thread, so the runnable runs there after the 150
		// ms delay that follows the white tint.
		new Handler().postDelayed(new TypeSelectItemRunnable(this, parent,
				position), 150);
	}

	/**
	 * 根据中文获取编号
	 * 
	 * @param typeId
	 *            种类ID
	 * @param name
	 *            中文名称
	 * @return 编号，未找到时为空串
	 */
	public static String getCodeByName(int typeId, String name) {
		// Does a linear scan and returns the code of the first matching name. For example,
		// PAPERS_TYPE_TAG with "护照" gives "03". An unknown tag or an unmatched name gives "",
		// while a null or empty name is returned as passed.
		if (!TextUtils.isEmpty(name)) {
			String[] source = null;
			switch (typeId) {
			case PAPERS_TYPE_TAG:
				source = papersTypes;
				break;
			case JOBS_TAG:
				source = jobs;
				break;
			case GJ_HCHK_TAG:
				source = uses;
				break;
			default:
				break;
			}
			if (source != null) {
				for (int i = 0; i < source.length; i++) {
					String[] temp = source[i].split(SEPARATOR);
					if (name.equals(temp[1])) {
						return temp[0];
					}
				}
			}
			name = "";
		}
		return name;
	}

	/**
	 * 根据编码获取中文名称
	 * 
	 * @param typeId
	 *            种类ID
	 * @param code
	 *            编码
	 * @return 中文名称，未找到时为空串
	 */
	public static String getNameByCode(int typeId, String code) {
		// The mirror of getCodeByName. For example, GJ_HCHK_TAG with "228021" gives "法律服务". An
		// unknown tag, including DRAFT_TAG, or an unmatched code gives "", and a null or empty
		// code is returned as passed.
		if (!TextUtils.isEmpty(code)) {
			String[] source = null;
			switch (typeId) {
			case PAPERS_TYPE_TAG:
				source = papersTypes;
				break;
			case JOBS_TAG:
				source = jobs;
				break;
			case GJ_HCHK_TAG:
				source = uses;
				break;
			default:
				break;
			}
			if (source != null) {
				for (int i = 0; i < source.length; i++) {
					String[] temp = source[i].split(SEPARATOR);
					if (code.equals(temp[0])) {
						return temp[1];
					}
				}
			}
			code = "";
		}

		return code;
	}

	/**
	 * 获取当前时间后可预约的日期
	 * 
	 * @param time
	 *            最大天数
	 * @return 可预约日期
	 */
	public static String[] getDate(int time) {
		// Stays null when time is not positive or when today's date string cannot be parsed.
		String[] date = null;
		if (time > 0) {
			try {
				String today = DateConvertUtils.getCurDate();
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd EEE");
				// The string from getCurDate must match "yyyy-MM-dd EEE" in the default locale, or
				// parsing throws.
				Date date2 = format.parse(today);
				Calendar calendar = Calendar.getInstance();

				int mTime;
				int dateSize = 30;
				// Read before setTime in the loop replaces the calendar's value with the parsed
				// midnight, so it reflects the current clock hour.
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				if (hour >= 15) {
					// From 15:00 onward the list starts two days ahead whatever time is. Before
					// 15:00 it starts time-30 days ahead, so a time of 35 gives today+5 to
					// today+34.
					mTime = 2;
				} else {
					mTime = time - 30;
				}
				date = new String[dateSize];
				for (int i = 0; i < dateSize; i++) {
					// Resetting to today on every pass makes each add an offset from today rather
					// than a running total.
					calendar.setTime(date2);
					calendar.add(Calendar.DATE, i + mTime);
					Date date3 = calendar.getTime();
					// Formatted with the same pattern, so entries carry the weekday name in the
					// default locale.
					date[i] = format.format(date3);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * 获取预约时间段
	 * 
	 * @param time
	 *            时间
	 * @return String[] times
	 */
	public static String[] getTimes(String time) {
		// The single slot from the caller becomes the only choice.
		return new String[] { time };
	}

	@Override
	public void onClick(View v) {
		// Closes the screen without setting a result here.
		switch (v.getId()) {
		case R.id.textView_bottom: // 知道了||重设
			finish();
			break;
		default:
			break;
		}
	}

}
