/*
 * A single list screen that shows one of several fixed or generated option lists, chosen by the
 * integer "tag" extra, together with a matching title. Static tables hold code:name pairs for
 * identity document types, occupations and remittance uses, and plain lists for address types,
 * Schengen countries and travel purposes. Other classes call getCodeByName and getNameByCode to
 * translate between the two halves of the code:name tables. The date and time lists are built when
 * the screen is shown, from the "size" and "time" extras, through getDate and getTimes. A tapped
 * row turns white and, after a short delay, is passed to DestinationSelectItemRunnable.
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

@SuppressLint("SimpleDateFormat")
public class DestinationSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * These tag values are compared with the "tag" extra in init, setData and the lookup methods;
	 * each one selects a single table and title.
	 */
	public static final int ADDR_TYPE_TAG = 17;
	public static final int DATES_TAG = 14;
	public static final int DRAFT_TAG = 18;
	public static final int GJ_HCHK_TAG = 15;
	public static final int JOBS_TAG = 13;
	public static final int OBJ_TAG = 20;
	public static final int PAPERS_TYPE_TAG = 12;
	public static final int SCHENGEN_TAG = 19;
	public static final int TIMES_TAG = 16;
	/**
	 * Splits an entry such as 01:居民身份证 into code 01 and name 居民身份证. Every entry in the three code
	 * tables contains exactly one separator.
	 */
	public static final String SEPARATOR = ":";// 编码与名称的分隔符
	public static final int REQUEST_CODE = 10;
	public static final int RESULT_CODE = 11;
	public static String papersTypesTitle = "证件类型";
	public static String jobsTitle = "职业类型";
	public static String[] papersTypes = { "01:居民身份证", "02:临时身份证", "03:护照", "04:户口簿", "05:军人身份证", "06:武装警察身份证",
		"08:外交人员身份证", "09:外国人居留许可证", "10:边民出入境通行证", "11:其它", "47:港澳居民来往内地通行证（香港）",
		"48:港澳居民来往内地通行证（澳门）", "49:台湾居民来往大陆通行证" };
	public static String[] jobs = { "01:中国共产党中央委员会和地方各级组织负责人", "02:国家机关及其工作机构负责人",
		"03:民主党派、社会团体及工作机构负责人", "04:事业单位负责人", "05:企业负责人", "11:科学研究人员", "13:工程技术（计算机）人员",
		"17:农业技术人员", "18:飞行和船舶技术等人员", "19:卫生专业技术人员", "21:经济业务人员", "22:金融业务人员", "23:法律专业人员",
		"24:教学人员", "25:文学艺术工作人员", "26:体育工作人员", "27:新闻出版、文化工作人员", "29:其他专业技术人员", "31:行政办公人员",
		"32:安全保卫和消防工作人员", "33:邮政和电信业务人员", "39:其他办事人员和有关人员", "40:商业、服务业人员",
		"50:农、林、牧、渔、水利业生产人员", "60:生产、运输设备操作人员及有关人员", "X0:军人", "Y1:学生",
		"Y9:不便分类的其他从业人员", "Z0:无职业活动人员" };
	public static String usesTitle = "汇款用途";
	public static String[] uses = { 
			"223022:留学及教育相关旅行（一年以上）", 
			"223023:留学及教育相关旅行（一年及一年以下）", 
			"223021:就医及健康相关旅行", 
			"223010:公务及商务旅行", 
			"223029:其他私人旅行", 
			"122030:未纳入海关统计的网络购物", 
			"227030:信息服务（非批量订购报纸、期刊、书籍、电子出版物等）",
			"421010:个人间捐赠及无偿援助",
			"421990:其他捐赠及无常援助", 
			"228050:服务交易佣金", 
			"228021:法律服务", 
			"222040:邮政及寄递服务",
			"231020:研发成果使用费", 
			"227010:电信服务", 
			"227020:计算机服务",
			"228024:广告服务（广告设计、创意、媒体投放等）",
			"226000:金融服务（银行收取各项费用）",
			"228022:会计服务",
			"228023:管理咨询和公共关系服务" };
	public static String dateTitle = "可预约时间";
	/**
	 * Replaced by getDate's result each time DATES_TAG is shown. Because the field is static, the
	 * last generated list stays visible to other readers.
	 */
	public static String[] dates = {};
	public static String timeTitle = "可预约时间段";
	/**
	 * Holds the default single time period until a non-empty "time" extra replaces it. Because the
	 * field is static, the replacement persists for later TIMES_TAG screens.
	 */
	public static String[] times = { "09:00-17:00" };
	public static String addrTypeTitle = "地址类型";
	public static String[] addrTypes = { "家庭地址", "单位地址" };
	public static String draftTitle = "汇票用途";
	public static String[] schengen = { "奥地利","比利时", "丹麦", "芬兰", "法国", "德国", "冰岛", "意大利",
		"希腊", "卢森堡", "荷兰", "挪威", "葡萄牙", "西班牙", "瑞典", "匈牙利", "捷克", "斯洛伐克", "斯洛文尼亚",
	 "波兰", "爱沙尼亚", "拉脱维亚", "立陶宛", "马耳他", "瑞士", "列支敦士登" };
	public static String schengenTitle = "申根国家";
	public static String[] obj = { "出国留学", "国际商旅", "外派工作", "投资移民" };
	public static String objTitle = "请选择出国目的";
	private ListView listView;
	private TypeSelectAdapter selectTypeAdapter;
	/** 屏幕标题 */
	private TextView textView_title;
	/** 底部我知道了 / 重置 */
	private TextView textView_bottom;
	private int size;
	private String timeStr;
	/**
	 * The value is -1 when the intent carries no tag. That matches no case, so setData attaches an
	 * adapter with no data and sets no title.
	 */
	int mTag = -1;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_destination_confirm);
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
		// 申根信息提示我知道了
		if (mTag == SCHENGEN_TAG) {
			textView_bottom.setText(R.string.understand);
			textView_bottom.setVisibility(View.VISIBLE);
		} else if (mTag == OBJ_TAG) { // 请选择出国目的 需显示重置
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
		case PAPERS_TYPE_TAG:
			textView_title.setText(papersTypesTitle);
			selectTypeAdapter.setData(papersTypes, mTag);
			break;
		case JOBS_TAG:
			textView_title.setText(jobsTitle);
			selectTypeAdapter.setData(jobs, mTag);
			break;
		case GJ_HCHK_TAG:
			textView_title.setText(usesTitle);
			selectTypeAdapter.setData(uses, mTag);
			break;
		// Draft purposes reuse the remittance-use table under a different title.
		case DRAFT_TAG:
			textView_title.setText(draftTitle);
			selectTypeAdapter.setData(uses, mTag);
			break;
		case DATES_TAG:
			textView_title.setText(dateTitle);
			// The size extra defaults to 0, and for that getDate returns null, so the adapter
			// receives null.
			dates = getDate(size);
			selectTypeAdapter.setData(dates, mTag);
			break;
		case TIMES_TAG:
			textView_title.setText(timeTitle);
			if (!TextUtils.isEmpty(timeStr)) {
				times = getTimes(timeStr);
			}
			selectTypeAdapter.setData(times, mTag);
			break;
		case ADDR_TYPE_TAG:
			textView_title.setText(addrTypeTitle);
			selectTypeAdapter.setData(addrTypes, mTag);
			break;
		case SCHENGEN_TAG:
			textView_title.setText(schengenTitle);
			selectTypeAdapter.setData(schengen, mTag);
			break;
		case OBJ_TAG:
			textView_title.setText(objTitle);
			selectTypeAdapter.setData(obj, mTag);
			break;

		default:
			break;
		}

		BocCommonMethod.setListViewLayoutParams(listView, 7);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((TextView) view).setTextColor(mActivity.getResources().getColor(R.color.white));
		// The Handler is created on the main thread, so the runnable runs there 150 ms after the
		// white text colour is set.
		new Handler().postDelayed(new DestinationSelectItemRunnable(this, parent, position), 150);
	}
	
	/**
	 * 根据汉字获取code
	 * @param tag 类型
	 * @param name 汉字名称
	 * @return code，找不到时为空串
	 */
	public static String getCodeByName(int tag, String name) {
		// Only the three code:name tables can be searched. For any other tag, str stays null and
		// the method returns an empty string.
		String[] str = null;
		if(!TextUtils.isEmpty(name)){
			switch (tag) {
			case PAPERS_TYPE_TAG:// 证件类型	
				str = papersTypes;
				break;
				
			case JOBS_TAG:// 职业类型
				str = jobs;
				break;
				
			case GJ_HCHK_TAG:// 汇款用途
				str = uses;
				break;
				
			default:
				break;
			}
			if (str != null) {
				for (int i = 0; i < str.length; i++) {
					String[] temp = str[i].split(SEPARATOR);
					// Compares the name half exactly. For example, 护照 with PAPERS_TYPE_TAG returns
					// 03, and an unmatched name returns the empty string set below. A null or
					// empty name is returned as given.
					if (temp[1].equals(name)) {
						return temp[0];
					}
				}
			}
			name = "";
		}
		return name;
	}
	
	/**
	 * 根据code获取汉字
	 * @param tag 类型
	 * @param code 编码
	 * @return 汉字名称，找不到时为空串
	 */
	public static String getNameByCode(int tag,String code) {
		String[] str = null;
		if(!TextUtils.isEmpty(code)){
			switch (tag) {
			case PAPERS_TYPE_TAG:// 证件类型	
				str = papersTypes;
				break;
				
			case JOBS_TAG:// 职业类型
				str = jobs;
				break;
				
			case GJ_HCHK_TAG:// 汇款用途
				str = DestinationSelectActivity.uses;
				break;
				
			default:
				break;
			}
			if (str != null) {
				for (int i = 0; i < str.length; i++) {
					String[] temp = str[i].split(SEPARATOR);
					// Works the other way from getCodeByName. For example, code 22 with JOBS_TAG
					// gives 金融业务人员. An unknown code gives the empty string, and a null or empty
					// code is returned unchanged.
					if (temp[0].equals(code)) {
						return temp[1];
					}
				}
			}
			code = "";
		}
		return code;
	}
	
	/**
     * 获取系统日期，从下一天（下午3:00之后从后天）开始，生成size个日期
     * 
     * @return 时间数组
     */
    public static String[] getDate(int size) {
    	if(size<=0){
    		return null;
    	}
        String[] result = null;
        try {
            String systemDate = DateConvertUtils.getCurDate();

            // The pattern must match the text returned by DateConvertUtils.getCurDate. If parsing
            // fails, the exception is printed and null is returned. The output uses the same
            // format, with the default locale's short weekday.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEE");
            Date date = sdf.parse(systemDate);
            Calendar cal = Calendar.getInstance();
            int before = 0;
            // 下午3:00之后从后天开始
            int curHour = cal.get(Calendar.HOUR_OF_DAY);
            if (curHour >= 15) {
                before = 2;
            } else {
                before = 1;
            }
            result = new String[(size)];

            for (int i = 0; i < result.length; i++) {
                cal.setTime(date);
                // Each entry moves the parsed day forward by i plus the starting gap. At 16:00
                // with size 3 the entries are 2, 3 and 4 days ahead; before 15:00 they are 1 to 3
                // days ahead.
                cal.add(Calendar.DATE, (i + before));
                result[i] = sdf.format(cal.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
    public static String[] getTimes(String timeStr){
    	// Wraps the given period text in a one-element array so setData can hand it to the adapter
    	// like the other tables.
    	String[] result = { timeStr };
    	return result;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_bottom:// 关闭
			finish();
			break;

		default:
			break;
		}
	}
	
}
