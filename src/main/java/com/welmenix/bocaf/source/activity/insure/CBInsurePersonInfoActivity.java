/*
 * Collects three groups of insurance form data, for the applicant, the insured person and the
 * contact, on three pages of one ViewPager, and writes them into the shared static bean cbiBean
 * and the static address-name strings owned by CBInsureInputInfoActivity. On start the pages are
 * filled from that bean. Tab buttons, page switches, pop-up choices and the province/city/district
 * picker results then update both the views and the bean. Each tab switch copies the current field
 * text back into the bean. The confirm button runs an ordered chain of checks that records the
 * first failure in CBInsureInputInfoActivity.infoLose, and only a fully valid form returns the
 * three names with result code 10123.
 */
package com.welmenix.bocaf.source.activity.insure;

import static com.welmenix.bocaf.source.activity.insure.CBInsureInputInfoActivity.bbcname;
import static com.welmenix.bocaf.source.activity.insure.CBInsureInputInfoActivity.bbdname;
import static com.welmenix.bocaf.source.activity.insure.CBInsureInputInfoActivity.bbpname;
import static com.welmenix.bocaf.source.activity.insure.CBInsureInputInfoActivity.cbiBean;
import static com.welmenix.bocaf.source.activity.insure.CBInsureInputInfoActivity.isYiZhi;
import static com.welmenix.bocaf.source.activity.insure.CBInsureInputInfoActivity.tbcname;
import static com.welmenix.bocaf.source.activity.insure.CBInsureInputInfoActivity.tbdname;
import static com.welmenix.bocaf.source.activity.insure.CBInsureInputInfoActivity.tbpname;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.TypeSelectActivity;
import com.welmenix.bocaf.source.adapter.BaseViewPageAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.ActivityUtils;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.ConvertLetterTextWatcher;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Handles clicks itself, so one onClick switch on view id serves the tab buttons, the picker rows,
 * both options of the shared pop-up and the confirm button. onFocusChange shows input hints for
 * three fields.
 */
public class CBInsurePersonInfoActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Root layout plus the three page views (applicant, insured, contact); setData places the
	 * pages in the pager in that order, so page index 0, 1 and 2 matches viewType.
	 */
	private View tbview, bbview, lxview, baseview;

	private Button button_toubaoren, button_beibaoren, button_lianxiren, button_next;
	ViewPager viewPager_info;
	/**
	 * Pager contents, built once in setData; its order must stay applicant, insured, contact
	 * because initView selects pages by those indexes.
	 */
	private ArrayList<View> cbiViewList;
	private BaseViewPageAdapter cbiAdapter;
	/**
	 * Built again by makeConfirmWindow each time a chooser opens; the option clicks in onClick
	 * dismiss whichever window was built last.
	 */
	private PopupWindow popupWindow;
	private LinearLayout relativeLayout_tb_name, relativeLayout_tb_city, relativeLayout_tb_prinvice, relativeLayout_tb_district;
	private LinearLayout relativeLayout_bb_city, relativeLayout_bb_district;
	private LinearLayout relativeLayout_lxr_name;
	private EditText editText_tbname, editText_tbidno, editText_tbphone, editText_tbemail;//editText_toubaoren
	private EditText editText_youbian, editText_address;//editText_toubaoren
	private EditText editText_bbname, editText_bbidno, editText_bbaddress;//editText_beibaoren
	private EditText editText_llname, editText_llphone;//editText_lianxiren;
	private TextView textView_tbidtype, textView_city, textView_province, textView_country;//textView_toubaoren
	private TextView textView_bbidtype, textView_bbcity, textView_bbprovince, textView_bbcountry;//textView_beibaoren
	private TextView tv_tb_address, tv_tb_youbian, tv_tb_province, tv_tb_city, tv_tb_country;
	private TextView tv_bb_address, tv_bb_province, tv_bb_city, tv_bb_country, textView_bbgx;
	private RelativeLayout relativeLayout_tbcardtype, relativeLayout_bbcardtype;//relativeLayout_idtype
	private RelativeLayout relativeLayout_bbgx, rl_beibaoren_provice;
	private ImageView imageView_tbidType, imageView_idType, imageView_gxType;//imageView_rightimg
	/**
	 * viewType is the selected tab (0, 1 or 2). CHECKED_TYPE tells the two pop-up options what
	 * they edit: 1 the applicant id type, 2 the insured id type, 3 whether the insured is the same
	 * person as the applicant.
	 */
	private int viewType, CHECKED_TYPE=1;//0=投保人;1=被保人;2=联系人
	
	TextView textView_bbbirthday;
	private TextView textView_beibaoren_countrykey;
	private EditText et_bbnamepy;
	private ScrollView scrollView_bbinfo, scrollView_tbinfo;
	public RadioGroup rg_gender, rg_europe;
	RadioButton rb_man,rb_woman,rb_yes,rb_no;
	String gender,isEurope;
	private ConvertLetterTextWatcher convertLetterTextWatcher;
	/**
	 * When true, the zip code, province, city, district and address become required in
	 * verificationInfo, and their marker views are shown in init.
	 */
	private boolean isBeijing = false;
	/**
	 * Raw "tbaddress" extra from the starting intent; it is read only to set isBeijing.
	 */
	private String tbadcode;
	
	/**
	 * 加载布局
	 */
	@Override
	public void loadXml() {		
		// Must run before init, because init looks up every widget through baseview, tbview,
		// bbview and lxview.
		baseview = getLayoutInflater().inflate(R.layout.activity_chinabankinsurea_personifno, null);
		setContentView(baseview);
		
		// The three pages are inflated without a parent; they are attached only when the pager
		// adapter adds them in setData.
		tbview = getLayoutInflater().inflate(R.layout.activity_chinabankinsurea_tbinfo, null);//投保人
		bbview = getLayoutInflater().inflate(R.layout.activity_chinabankinsurea_bbinfo, null);//被保人
		lxview = getLayoutInflater().inflate(R.layout.activity_chinabankinsurea_lxinfo, null);//联系人	
	}

	/**
	 * 初始化参数
	 */
	@Override
	public void getIntentData(Bundle saveInstanceState) {	
		
		//初始化数据
		viewType = getIntent().getIntExtra("type", 0 );//0=投保人; 1=被保人; 2=联系人
		// A missing extra leaves tbadcode null, and the equals check below then keeps isBeijing
		// false.
		tbadcode = getIntent().getStringExtra("tbaddress");
		// The constant is compared first, so a null extra cannot throw here.
		if("0010".equals(tbadcode)){
			isBeijing = true;
		}
	}
	
	/**
	 * 初始化控件
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void init() {
		
		// Binds the widgets of all three pages. It depends on loadXml having inflated them and on
		// getIntentData having set isBeijing, which decides the marker visibility at the end.
		button_toubaoren = (Button) baseview.findViewById(R.id.button_cbi_toubaoren);//投保人Button
		button_beibaoren = (Button) baseview.findViewById(R.id.button_cbi_beibaoren);//被保人Button
		button_lianxiren = (Button) baseview.findViewById(R.id.button_cbi_lanxiren);//联系人Button
		viewPager_info = (ViewPager) baseview.findViewById(R.id.viewpager_cbiinfo);//投保人、被保人、联系人信息-ViewPager
		button_next = (Button) baseview.findViewById(R.id.button_cbi_ok);
		
		scrollView_tbinfo = (ScrollView) tbview.findViewById(R.id.scrollview_tbinfo);//投保人-ScrollView
		relativeLayout_tb_name = (LinearLayout) tbview.findViewById(R.id.linearLayout_toubaoren_name);//投保人姓名
		relativeLayout_tb_prinvice = (LinearLayout) tbview.findViewById(R.id.linearLayout_toubaoren_provice);//投保人地址(省)
		relativeLayout_tb_city = (LinearLayout) tbview.findViewById(R.id.linearLayout_toubaoren_city);//投保人地址(市)
		relativeLayout_tb_district = (LinearLayout) tbview.findViewById(R.id.linearLayout_toubaoren_eary);//投保人地址(市区)
		relativeLayout_tbcardtype = (RelativeLayout) tbview.findViewById(R.id.relativeLayout_idtype);//投保人证件类型
		imageView_tbidType = (ImageView) tbview.findViewById(R.id.imageView_rightimg11);	//投保人证件类型小图标
		editText_tbname = (EditText) tbview.findViewById(R.id.textView_toubaoren_name);//投保人-姓名
		textView_tbidtype = (TextView) tbview.findViewById(R.id.textView_toubaoren_idtype);//投保人-证件类型
		editText_tbidno = (EditText) tbview.findViewById(R.id.textView_toubaoren_idnumber);//投保人-证件号码
		// Each id-number field gets its own ConvertLetterTextWatcher; the field keeps only the
		// last one created, but both stay attached to their EditTexts.
		convertLetterTextWatcher = new ConvertLetterTextWatcher(editText_tbidno);//自动转换英文
		editText_tbidno.addTextChangedListener(convertLetterTextWatcher);
		editText_tbphone = (EditText) tbview.findViewById(R.id.editText_toubaoren_phone);//投保人-手机号码
		editText_tbemail = (EditText) tbview.findViewById(R.id.editText_toubaoren_email);//投保人-电子邮箱
		editText_youbian = (EditText) tbview.findViewById(R.id.editText_toubaoren_youbian);//投保人-邮政编码
		textView_province = (TextView) tbview.findViewById(R.id.textView_toubaoren_provice);//投保人-地址(省份)
		textView_city = (TextView) tbview.findViewById(R.id.textView_toubaoren_city);//投保人-地址(市)
		textView_country = (TextView) tbview.findViewById(R.id.textView_toubaoren_eary);//投保人-地址(区)
		editText_address = (EditText) tbview.findViewById(R.id.editText_toubaoren_address);//投保人-详细地址
		tv_tb_youbian = (TextView) tbview.findViewById(R.id.textView_toubaoren_youbian_xing);
		// The marker views start hidden and are shown together further down only when isBeijing is
		// true.
		tv_tb_youbian.setVisibility(View.GONE);
		tv_tb_province = (TextView) tbview.findViewById(R.id.textView_toubaoren_provice_xing);
		tv_tb_province.setVisibility(View.GONE);
		tv_tb_city = (TextView) tbview.findViewById(R.id.textView_toubaoren_city_xing);
		tv_tb_city.setVisibility(View.GONE);
		tv_tb_country = (TextView) tbview.findViewById(R.id.textView_toubaoren_eary_xing);
		tv_tb_country.setVisibility(View.GONE);
		tv_tb_address = (TextView) tbview.findViewById(R.id.textView_toubaoren_address_xing);
		tv_tb_address.setVisibility(View.GONE);
		
		//被保人个人信息
		scrollView_bbinfo = (ScrollView) bbview.findViewById(R.id.scrollview_bbinfo);//被保人-ScrollView
		rl_beibaoren_provice = (RelativeLayout) bbview.findViewById(R.id.rl_beibaoren_provice);//被保人-地址(省)
		relativeLayout_bb_city = (LinearLayout) bbview.findViewById(R.id.linearLayout_beibaoren_city);//被保人-地址(市)
		relativeLayout_bb_district = (LinearLayout) bbview.findViewById(R.id.linearLayout_beibaoren_eary);//被保人-地址(市区)
		relativeLayout_bbgx = (RelativeLayout) bbview.findViewById(R.id.relativeLayout_beibaoren_gx);//被保人-与投保人关系
		imageView_gxType = (ImageView) bbview.findViewById(R.id.imageView_rightimgbb);//被保人-与投保人关系(小图标)
		relativeLayout_bbcardtype = (RelativeLayout) bbview.findViewById(R.id.relativeLayout_beibaoren_idtype);//被保人-证件类型	
		imageView_idType = (ImageView) bbview.findViewById(R.id.imageView_rightimgbb1);	//被保人-证件类型(小图标)
		textView_bbgx = (TextView) bbview.findViewById(R.id.textView_cbi_bb_gx);//被保人-是否同投保人
		editText_bbname = (EditText) bbview.findViewById(R.id.editText_beibaoren_name);//被保人-中文姓名
		et_bbnamepy = (EditText) bbview.findViewById(R.id.et_bbr_namepy);//被保人-姓名(拼音或英文)
		textView_bbidtype = (TextView) bbview.findViewById(R.id.textView_beibaoren_idtype);//被保人-证件类型
		editText_bbidno = (EditText) bbview.findViewById(R.id.editText_beibaoren_idnumber);//被保人-证件号码
		convertLetterTextWatcher = new ConvertLetterTextWatcher(editText_bbidno);//自动转换英文
		editText_bbidno.addTextChangedListener(convertLetterTextWatcher);
		textView_bbbirthday = (TextView) bbview.findViewById(R.id.textView_beibaoren_birthday);//被保人-出生日期
		//被保欧洲申根国家
		textView_beibaoren_countrykey = (TextView) bbview.findViewById(R.id.textView_beibaoren_countrykey);//是否前往欧洲申根国家
		//为条目加下划线
		textView_beibaoren_countrykey.setText(Html.fromHtml("<u>"+"是否前往欧洲申根国家"+"</u>"));
		// The gender and Schengen radio groups get their listeners in setListener; their checked
		// state is restored below from cbiBean.
		rg_gender = (RadioGroup) bbview.findViewById(R.id.rg_gender);
		rg_europe = (RadioGroup) bbview.findViewById(R.id.rg_europe);
		rb_yes = (RadioButton) bbview.findViewById(R.id.rb_yes);
		rb_no = (RadioButton) bbview.findViewById(R.id.rb_no);

		rb_man = (RadioButton) bbview.findViewById(R.id.rb_man);
		rb_woman = (RadioButton) bbview.findViewById(R.id.rb_woman);
		
		textView_bbprovince = (TextView) bbview.findViewById(R.id.textView_beibaoren_provice);//被保人-地址(省)
		textView_bbcity = (TextView) bbview.findViewById(R.id.textView_beibaoren_city);//被保人-地址(市)
		textView_bbcountry = (TextView) bbview.findViewById(R.id.textView_beibaoren_eary);//被保人-地址(区)
		editText_bbaddress = (EditText) bbview.findViewById(R.id.editText_beibaoren_address);//被保人-详细地址
		tv_bb_province = (TextView) bbview.findViewById(R.id.textView_beibaoren_provice_xing);
		tv_bb_province.setVisibility(View.GONE);
		tv_bb_city = (TextView) bbview.findViewById(R.id.textView_beibaoren_city_xing);
		tv_bb_city.setVisibility(View.GONE);
		tv_bb_country = (TextView) bbview.findViewById(R.id.textView_beibaoren_eary_xing);
		tv_bb_country.setVisibility(View.GONE);
		tv_bb_address = (TextView) bbview.findViewById(R.id.textView_beibaoren_address_xing);
		tv_bb_address.setVisibility(View.GONE);

		//联系人信息
		relativeLayout_lxr_name = (LinearLayout) lxview.findViewById(R.id.linearLayout_lianxiren_name);//联系人姓名
		editText_llname = (EditText) lxview.findViewById(R.id.editText_lianxiren_name);//联系人-姓名
		editText_llphone = (EditText) lxview.findViewById(R.id.editText_lianxiren_phone);//联系人-电话
		//加载
		if(isBeijing){
			// These markers flag the same fields that verificationInfo requires only when
			// isBeijing is true (applicant codes 12–16, insured codes 24–27).
			tv_tb_youbian.setVisibility(View.VISIBLE);
			tv_tb_province.setVisibility(View.VISIBLE);
			tv_tb_city.setVisibility(View.VISIBLE);
			tv_tb_country.setVisibility(View.VISIBLE);
			tv_tb_address.setVisibility(View.VISIBLE);
			
			tv_bb_province.setVisibility(View.VISIBLE);
			tv_bb_city.setVisibility(View.VISIBLE);
			tv_bb_country.setVisibility(View.VISIBLE);
			tv_bb_address.setVisibility(View.VISIBLE);
		}
		
		//返回界面时数据显示
		if(cbiBean != null){
			// Values "1" and "0" check one button and uncheck the other. Any other value,
			// including null, leaves both unchecked, and verificationInfo then stops on code 33 if
			// sex is empty.
			if("1".equals(cbiBean.sex)){
				rb_man.setChecked(true);
				rb_woman.setChecked(false);
			}else if("0".equals(cbiBean.sex)){
				rb_woman.setChecked(true);
				rb_man.setChecked(false);
			}
			
			// Same mapping for the Schengen question. An empty isPlainNation makes
			// verificationInfo fail with code 34.
			if("1".equals(cbiBean.isPlainNation)){
				rb_yes.setChecked(true);
				rb_no.setChecked(false);
			}else if("0".equals(cbiBean.isPlainNation)){
				rb_no.setChecked(true);
				rb_yes.setChecked(false);
			}
		}
	}
	
	/**
	 * 设置监听
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void setListener() {	
		
		// The insured id-type row and the three insured address rows are not wired here.
		// updateViewFours attaches or removes their listeners depending on whether the insured
		// matches the applicant.
		button_toubaoren.setOnClickListener(this);
		button_beibaoren.setOnClickListener(this);
		button_lianxiren.setOnClickListener(this);
		
		relativeLayout_tbcardtype.setOnClickListener(this);//投保人证件类型
		imageView_tbidType.setOnClickListener(this);//投保人证件类型小图标
		
		relativeLayout_tb_prinvice.setOnClickListener(this);//投保人地址(省)
		relativeLayout_tb_city.setOnClickListener(this);//投保人地址(市)
		relativeLayout_tb_district.setOnClickListener(this);//投保人地址(市区)
		
		textView_bbbirthday.setOnClickListener(this);//被保人出生日期
		textView_beibaoren_countrykey.setOnClickListener(this);//是否参与欧洲申根国家旅行-文字
		
		button_next.setOnClickListener(this);
		// The insured id-type icon is wired here, but updateViewFours, called from setViewOrgData
		// during setData, resets it to match isYiZhi.
		imageView_idType.setOnClickListener(this);
		relativeLayout_bbgx.setOnClickListener(this);
		imageView_gxType.setOnClickListener(this);
		
		// The only fields with focus hints; onFocusChange switches on these three ids.
		editText_tbphone.setOnFocusChangeListener(this);//投保人手机
		editText_tbemail.setOnFocusChangeListener(this);//投保人邮箱
		et_bbnamepy.setOnFocusChangeListener(this);//被保人姓名(拼音或英文)
		viewPager_info.setOnPageChangeListener(onPageChangeListener);
		
		// Gender and Schengen answers go to helper listener classes that receive this activity.
		rg_gender.setOnCheckedChangeListener(new GenderCheckListener(this));
		rg_europe.setOnCheckedChangeListener(new NationalityCheckListener(this));

	}

	/**
	 * 加载数据
	 */
	@Override
	public void setData() {
		// 加入list集合
		IApplication.activities.add(this);
		// Registers the activity in IApplication.activities, then builds the pager with pages in
		// index order 0, 1, 2.
		cbiViewList = new ArrayList<View>();
		cbiViewList.add(tbview);
		cbiViewList.add(bbview);
		cbiViewList.add(lxview);	
		cbiAdapter = new BaseViewPageAdapter(cbiViewList);
		viewPager_info.setAdapter(cbiAdapter);
		viewPager_info.setCurrentItem(0);
		// Views are filled from cbiBean before initView runs, because initView ends with
		// setViewInfoData, which copies the view text back into the bean.
		setViewOrgData();
		
		// Opens on the tab requested by the "type" extra, or the applicant tab (0) if none was
		// given.
		initView(viewType);
	}
	
	/**
	 * 用于监听文本框焦点
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		
		// Hints are shown only when focus is gained; losing focus does nothing.
		if(hasFocus){
			switch (view.getId()) {
			case R.id.et_bbr_namepy://被保人姓名（拼音或英文）获得焦点时给出提示
				showShortText(getResources().getString(R.string.string_cbi_beibaoren_namepy_alert));
				break;	
			case R.id.editText_toubaoren_phone:
				showShortText(getResources().getString(R.string.string_cbi_toubaoren_phone_alert));
				break;	
			case R.id.editText_toubaoren_email:
				showShortText(getResources().getString(R.string.string_cbi_toubaoren_email_alert));
				break;	
			default:
				break;
			}
		}
	}
	
	/**
	 * 设置ViewPager滑动监听器
	 */
	private ViewPager.SimpleOnPageChangeListener onPageChangeListener = new PersonInfoPageChangeListener(CBInsurePersonInfoActivity.this);

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Several cases reach into cbiBean without a null check, so they rely on the bean having
		// been set by CBInsureInputInfoActivity.
		switch (v.getId()) {
		case R.id.button_cbi_toubaoren:
			//投保人
			viewType = 0;
			// Each tab button sets viewType and calls initView, which recolours the buttons, moves
			// the pager and saves the field text into the bean.
			initView(viewType);
			break;		
			
		case R.id.relativeLayout_idtype:
		case R.id.imageView_rightimg11:
			//投保人-证件类型LinearLayler被点击
			scrollView_tbinfo.scrollTo(0, 0);//点击出现Pupowindow的时候需要调用
			// Marks the pop-up as editing the applicant id type before the window is built,
			// because makeConfirmWindow chooses its labels from CHECKED_TYPE.
			CHECKED_TYPE = 1;
			popupWindow = makeConfirmWindow();
			// The position is a multiple of IApplication.margin; with margin 10 the window appears
			// at x = 310 and y = 240. The scrollTo above puts the page at its top so these fixed
			// offsets line up with the rows.
			popupWindow.showAtLocation(imageView_idType, 0, IApplication.margin*31, IApplication.margin*23+10);//x,y
			break;	
			
		case R.id.linearLayout_toubaoren_provice:
			//投保人地址的省份
			Intent intent_province = new Intent(mActivity, ProvinceActivity.class);
			// ProvinceActivity is reused for all three levels; "stateName" picks the level and
			// "address_code" passes the currently stored code.
			intent_province.putExtra("stateName", "province");
			intent_province.putExtra("address_code", cbiBean.provinceApplAddr);
			// Request codes 10110, 10111 and 10112 are the applicant province, city and district;
			// onActivityResult uses them to decide which fields to update.
			startActivityForResult(intent_province, 10110);
			overridePendingTransition(R.anim.home_loc_enter, 0);
			break;
		// A city can be picked only after a province is shown, and a district only after a city,
		// so each lookup has a parent code to use.
		case R.id.linearLayout_toubaoren_city:
			//投保人地址的城市
			if(TextUtils.isEmpty(textView_province.getText().toString().trim())){
				showShortText("请先选择省份");
			}else{
				Intent intent_city = new Intent(mActivity, ProvinceActivity.class);
				intent_city.putExtra("stateName", "city");
				// For a city, the province code is passed as the address code, so the list is
				// scoped to the chosen province.
				intent_city.putExtra("address_code", cbiBean.provinceApplAddr);
				startActivityForResult(intent_city, 10111);
				overridePendingTransition(R.anim.home_loc_enter, 0);
			}
			break;
		case R.id.linearLayout_toubaoren_eary:
			//投保人地址的县区		
			if(StringUtil.isNullOrEmpty(textView_city.getText().toString().trim())){
				showShortText("请先选择市");
			}else{
				Intent intent_eary = new Intent(mActivity, ProvinceActivity.class);
				intent_eary.putExtra("stateName", "district");
				// The district list is scoped by the stored city code, the next level up.
				intent_eary.putExtra("address_code", cbiBean.cityApplAddr);
				startActivityForResult(intent_eary, 10112);
				overridePendingTransition(R.anim.home_loc_enter, 0);
			}
			break;
		// First option of the shared pop-up. CHECKED_TYPE decides whether it means the id type 身份证
		// (cases 1 and 2) or "same person: yes" (case 3).
		case R.id.textView_cbi_first:
			//证件类型：身份证   与投保人一致：是
			if(1 == CHECKED_TYPE){
				//点击投保人的 -证件类型身份证
				String tbid = textView_tbidtype.getText().toString().trim();
				// The id number is cleared only when a different, non-empty type was shown before;
				// re-choosing the same type, or choosing for the first time, keeps the number.
				if(!StringUtil.isNullOrEmpty(tbid) && !"身份证".equals(tbid)){
					editText_tbidno.setText("");//如果证件类型改变了，则证件号码就为空
				}
				
				textView_tbidtype.setText("身份证");
				// The label 身份证 is stored as type code "01"; setTBViewData and setBBViewFromTBView
				// read the same pairing back.
				cbiBean.applIdType = "01";
				
			}else if(2 == CHECKED_TYPE){
				//点击被保人的 -证件类型身份证
				String tbid = textView_bbidtype.getText().toString().trim();
				if(!StringUtil.isNullOrEmpty(tbid) && !"身份证".equals(tbid)){
					editText_bbidno.setText("");//如果证件类型改变了，则证件号码就为空
				}
				
				textView_bbidtype.setText("身份证");
				cbiBean.insuIdType = "01";
				
			} else if(3 == CHECKED_TYPE){
				//投保人与被保人关系-是 
				textView_bbgx.setText("是");
				// Sets the shared static isYiZhi, so setViewOrgData copies the applicant into the
				// insured again the next time this screen opens.
				isYiZhi = true;//投保人与被保人是同一人
				// Locks the insured name, id and address fields and detaches the insured pickers
				// before the applicant data is copied over them.
				updateViewFours(true);	
				setBBViewFromTBView(true);//设置被保人信息和投保人保持一致
			}
			// Every case of this pop-up dismisses the window last, after the choice has been
			// applied.
			popupWindow.dismiss();
			break;
			
		// Second option: 护照 for the id-type cases, stored as code "03", or "same person: no" in
		// case 3.
		case R.id.textView_cbi_two:
			//证件类型：护照   与投保人一致：否
			if(1 == CHECKED_TYPE){
				//投保人 证件类型：护照
				String tbid = textView_tbidtype.getText().toString().trim();
				if(!StringUtil.isNullOrEmpty(tbid) && !"护照".equals(tbid)){
					editText_tbidno.setText("");//如果证件类型改变了，则证件号码就为空
				}
				
				textView_tbidtype.setText("护照");
				cbiBean.applIdType = "03";
				
			} else if(2 == CHECKED_TYPE){
				//被保人证件类型：护照
				String tbid = textView_bbidtype.getText().toString().trim();
				if(!StringUtil.isNullOrEmpty(tbid) && !"护照".equals(tbid)){
					editText_bbidno.setText("");//如果证件类型改变了，则证件号码就为空
				}
				
				textView_bbidtype.setText("护照");
				cbiBean.insuIdType = "03";
				
			} else if(3 == CHECKED_TYPE){
				//投保人与被保人关系-否  
				isYiZhi = false;
				// Answering "no" unlocks the insured fields but keeps the copied values, so the
				// user edits from the applicant's data.
				updateViewFours(false);	
			}
			popupWindow.dismiss();
			break;	
			
		case R.id.relativeLayout_beibaoren_gx:
		case R.id.imageView_rightimgbb:
			//被保人与投保人关系
			scrollView_bbinfo.scrollTo(0, 0);//点击出现Pupowindow的时候需要调用
			// Value 3 switches the pop-up labels to yes/no and sends the option clicks to the
			// relationship branches above.
			CHECKED_TYPE = 3;
			popupWindow = makeConfirmWindow();
			// With margin 10: x = 320 and y = 10*34/2 + 10 = 180; the division is integer, done
			// after the multiplication.
			popupWindow.showAtLocation(imageView_idType, 0, IApplication.margin*32, IApplication.margin*34/2+10);//x,y
			break;	
			
		case R.id.relativeLayout_beibaoren_idtype:
		case R.id.imageView_rightimgbb1:
			//被保人证件类型
			scrollView_bbinfo.scrollTo(0, 0);//点击出现Pupowindow的时候需要调用
			// Value 2 routes the option clicks to the insured id type and cbiBean.insuIdType.
			CHECKED_TYPE = 2;
			popupWindow = makeConfirmWindow();
			// Integer maths: with margin 7, x = 7*55/2 = 192 (385/2 rounded down) and y = 7*59/2 +
			// 10 = 216.
			popupWindow.showAtLocation(imageView_idType, 0, IApplication.margin*55/2, IApplication.margin*59/2+10);//x,y
			break;
			
		case R.id.textView_beibaoren_birthday:
			//被保人出生日期
			String birthdaystart = BocCommonMethod.getSystemTime(-18 * 365);//用于设置时间范围
			// The two limits are the current system time shifted back by 18*365 and 80*365 days,
			// so they come out slightly later than full calendar 18 and 80 years, because leap
			// days are not counted.
			Logger.d("生日选择的开始范围为="+birthdaystart);
			// The returned string is split on "-" into year, month and day; the parsing expects
			// exactly that order with a one-based month.
			String[] mDateBirthdayStart = birthdaystart.split("-");
			int byearStart = Integer.valueOf(mDateBirthdayStart[0]);
			int bmonthStart = Integer.valueOf(mDateBirthdayStart[1]);
			int bdayStart = Integer.valueOf(mDateBirthdayStart[2]);
			
			String birthdayEnd= BocCommonMethod.getSystemTime(-80 * 365);//用于设置时间范围
			// The far limit is parsed the same way and passed to BirthDateSetListener along with
			// the near limit.
			String[] mDateBirthdayEnd = birthdayEnd.split("-");
			int byearEnd = Integer.valueOf(mDateBirthdayEnd[0]);
			int bmonthEnd = Integer.valueOf(mDateBirthdayEnd[1]);
			int bdayEnd = Integer.valueOf(mDateBirthdayEnd[2]);
			Logger.d("生日选择的结束范围为="+birthdayEnd);

			// DatePickerDialog months are zero-based, so the month is reduced by one; a parsed
			// month of 5 opens the picker on index 4. The picker opens at the 18-year limit.
			DatePickerDialog birthdtimeDialog = new DatePickerDialog(this,
					new BirthDateSetListener(CBInsurePersonInfoActivity.this,
							byearStart, bmonthStart, bdayStart,byearEnd,bmonthEnd,bdayEnd), 
					byearStart, bmonthStart-1, bdayStart);
			// The dismiss listener is a separate helper class that receives this activity.
			birthdtimeDialog.setOnDismissListener(new PersonInfoDismissListener(CBInsurePersonInfoActivity.this));
			birthdtimeDialog.show();
			// The hint is shown right after the dialog opens, while the picker is on screen.
			showShortText(getResources().getString(R.string.string_cbi_toubaoren_birthday_alert));
			break;
			
		case R.id.textView_beibaoren_countrykey:
			//跳转选择国家
			textView_beibaoren_countrykey.setTextColor(getResources().getColor(R.color.color_grey)); 
			//启动的时候需要给一个tag
			Bundle bundle = new Bundle();
			// TypeSelectActivity reads "tag" to know which list to show; the Schengen tag selects
			// the country choice.
			bundle.putInt("tag", TypeSelectActivity.SCHENGEN_TAG);
			// Started for a result with TypeSelectActivity.REQUEST_CODE; onActivityResult here
			// does not handle that code.
			ActivityUtils.startNextActivity(mActivity, TypeSelectActivity.class,bundle,false,ActivityUtils.MODE_FOR_RESULT,TypeSelectActivity.REQUEST_CODE);
			break;
			
		case R.id.rl_beibaoren_provice:
			//被保人：地址的省份
			Intent bb_intent_province = new Intent(mActivity, ProvinceActivity.class);
			bb_intent_province.putExtra("stateName", "province");
			// Insured address lookups mirror the applicant ones, using request codes 10126, 10127
			// and 10128 and the insured address codes.
			bb_intent_province.putExtra("address_code", cbiBean.provinceInsuAddr);
			startActivityForResult(bb_intent_province, 10126);
			overridePendingTransition(R.anim.home_loc_enter, 0);
			break;
			
		case R.id.linearLayout_beibaoren_city:
			//被保人：地址的城市
			if(StringUtil.isNullOrEmpty(textView_bbprovince.getText().toString().trim())){
				showShortText("请先选择省份");
			}else{
				Intent bb_city_intent = new Intent(mActivity, ProvinceActivity.class);
				bb_city_intent.putExtra("stateName", "city");
				// The insured city list is scoped by the insured province code, not the
				// applicant's.
				bb_city_intent.putExtra("address_code", cbiBean.provinceInsuAddr);
				startActivityForResult(bb_city_intent, 10127);
				overridePendingTransition(R.anim.home_loc_enter, 0);
			}

			break;
			
		case R.id.linearLayout_beibaoren_eary:
			//被保人：地址的县区		
			if(StringUtil.isNullOrEmpty(textView_bbcity.getText().toString().trim())){
				showShortText("请先选择市");
			}else{
				Intent bb_eary_intent = new Intent(mActivity, ProvinceActivity.class);
				bb_eary_intent.putExtra("stateName", "district");
				// District lookup uses the insured city code as its parent.
				bb_eary_intent.putExtra("address_code", cbiBean.cityInsuAddr);
				startActivityForResult(bb_eary_intent, 10128);
				overridePendingTransition(R.anim.home_loc_enter, 0);
			}
			break;
			
		case R.id.button_cbi_beibaoren:
			//被保人
			viewType = 1;
			initView(viewType);
			break;
			
		case R.id.button_cbi_lanxiren:
			//联系人
			viewType = 2;
			initView(viewType);
			break;
			
		// Confirm: validates everything with toasts on. Only success returns the three names and
		// closes the screen; on failure the screen stays open with one message.
		case R.id.button_cbi_ok:
			//校验投保人、被保人、联系人都输入正确
			Intent intent = new Intent();
			// verificationInfo(true) has already stored the field text in cbiBean when it returns
			// true, so the extras only carry the names for display.
			if(verificationInfo(true)){//true表示展示错误信息
				intent.putExtra("tbname", editText_tbname.getText().toString());
				intent.putExtra("bbname", editText_bbname.getText().toString());
				intent.putExtra("llname", editText_llname.getText().toString());
				// Result code 10123 tells the caller that the form passed validation.
				setResult(10123, intent);
				mActivity.finish();
			}
			break;	
			
		default:
			break;
		}
	}
	
	
	/**
	 * 校验输入信息
	 * @return
	 */
	@SuppressWarnings("unused")
	private boolean verificationInfo(boolean isToast) {
		
		// Resets the shared failure code to 0 so that 0 means "all checks passed". Each failing
		// rule below writes its own code (1–34).
		CBInsureInputInfoActivity.infoLose = 0;
		String s = "";
		//投保人
		String tbname = editText_tbname.getText().toString().trim();//投保人姓名
		String tbidtype = textView_tbidtype.getText().toString().trim();//投保人证件类型
		String tbidno = editText_tbidno.getText().toString().trim();//投保人证件号码
		String tbphone = editText_tbphone.getText().toString().trim();//投保人手机号码
		String tbemail = editText_tbemail.getText().toString().trim();//投保人电子邮箱
		String tbyoubian = editText_youbian.getText().toString().trim();//投保人邮编
		String tbprovince = textView_province.getText().toString().trim();//投保人地址省份
		String tbcity = textView_city.getText().toString().trim();//投保人地址城市
		String tbcountry = textView_country.getText().toString().trim();//投保人地址区县
		String tbaddress = editText_address.getText().toString().trim();//投保人详细地址
		
		//被保人
		String bbname = editText_bbname.getText().toString().trim();//被保人中文姓名
		String bbnamepy = et_bbnamepy.getText().toString().trim();//被保人姓名（拼音或英文）	
		String bbidtype = textView_bbidtype.getText().toString().trim();//被保人证件类型
		String bbidno = editText_bbidno.getText().toString().trim();//被保人证件号码
		String bbbirthday = textView_bbbirthday.getText().toString().trim();//被保人出生日期
		String bbprovince = textView_bbprovince.getText().toString().trim();//被保人地址省份
		String bbcity = textView_bbcity.getText().toString().trim();//被保人地址城市
		String bbcountry = textView_bbcountry.getText().toString().trim();//被保人地址区县
		String bbaddress = editText_bbaddress.getText().toString().trim();//被保人详细地址
		//联系人
		String llname = editText_llname.getText().toString().trim();//联系人姓名
		String llphone = editText_llphone.getText().toString().trim();//联系人手机号码
	
		// An else-if chain checks in page order (applicant, insured, contact), so only the first
		// failure is reported. Example: an empty applicant name stops at code 1 even if every
		// other field is empty too.
		if (StringUtil.isNullOrEmpty(tbname)) {//投保人姓名
			s = "请输入投保人姓名";
			CBInsureInputInfoActivity.infoLose = 1;
		} else if (!StringUtil.isNullOrEmpty(tbname) && !BocCommonMethod.cbiUserNameRegex(tbname)) {
			s = "请输入正确的投保人姓名";
			CBInsureInputInfoActivity.infoLose = 2;
		} else if (StringUtil.isNullOrEmpty(tbidtype)) {//投保人证件类型
			s = "请选择投保人证件类型";
			CBInsureInputInfoActivity.infoLose = 3;
		}else if (StringUtil.isNullOrEmpty(tbidno) ) {//投保人证件号码
			s = "请输入投保人证件号码";
			CBInsureInputInfoActivity.infoLose = 4;
		}else if (!StringUtil.isNullOrEmpty(tbidtype) && "身份证".equals(tbidtype) && !StringUtil.isNullOrEmpty(tbidno) && (!BocCommonMethod.isIdNumber(tbidno))){
			//如果是身份证类型的时候，需要加入
			s = "请输入有效的投保人证件号码";
			CBInsureInputInfoActivity.infoLose = 5;
		}else if (!StringUtil.isNullOrEmpty(tbidtype) && "护照".equals(tbidtype) && !StringUtil.isNullOrEmpty(tbidno) && !BocCommonMethod.protectionRegex(tbidno)) {
			s = "请输入有效的投保人证件号码";
			CBInsureInputInfoActivity.infoLose = 6;
		}else if (StringUtil.isNullOrEmpty(tbphone)) {//投保人手机号码
			s = "请输入投保人手机号码";
			CBInsureInputInfoActivity.infoLose = 7;
		}else if (!StringUtil.isNullOrEmpty(tbphone) && !BocCommonMethod.isMobilePhone(tbphone)) {
			s = "请输入正确的投保人手机号码";
			CBInsureInputInfoActivity.infoLose = 8;
		}else if (StringUtil.isNullOrEmpty(tbemail)) {//投保人电子邮箱
			s = "请输入投保人电子邮箱";
			CBInsureInputInfoActivity.infoLose = 9;
		}else if (!StringUtil.isNullOrEmpty(tbemail) && !BocCommonMethod.isEmail(tbemail)) {
			s = "请输入正确的投保人电子邮箱";
			CBInsureInputInfoActivity.infoLose = 10;
		} else if (!StringUtil.isNullOrEmpty(tbyoubian) && tbyoubian.length() != 6) {//投保人邮编
			//邮编不是为空的时候，判断邮编是否符合规则
			s = "邮政编码应为6位，请重新输入";
			CBInsureInputInfoActivity.infoLose = 11;
		} else if (isBeijing && (StringUtil.isNullOrEmpty(tbyoubian) || (!TextUtils.isEmpty(tbyoubian) && tbyoubian.length()!=6))) {//投保人邮编
			//北京区域邮编必填且为6位
			s = "请输入投保人通讯地址邮编(邮政编码应为6位)";
			// Reached only when the zip is empty, because a non-empty zip of the wrong length
			// already stopped at code 11; for isBeijing this code therefore means a missing zip.
			CBInsureInputInfoActivity.infoLose = 12;
		} else if (isBeijing && StringUtil.isNullOrEmpty(tbprovince)) {//投保人地址省份
			s = "请选择投保人省";
			CBInsureInputInfoActivity.infoLose = 13;
		} else if (isBeijing && StringUtil.isNullOrEmpty(tbcity)) {//投保人地址城市
			s = "请选择投保人市";
			CBInsureInputInfoActivity.infoLose = 14;
		} else if (isBeijing && StringUtil.isNullOrEmpty(tbcountry)) {//投保人地址区县
			s = "请选择投保人区/县";
			CBInsureInputInfoActivity.infoLose = 15;
		} else if (isBeijing && StringUtil.isNullOrEmpty(tbaddress)) {//投保人详细地址
			s = "请输入投保人通讯地址";
			CBInsureInputInfoActivity.infoLose = 16;
		} else if (StringUtil.isNullOrEmpty(bbname)) {//被保人中文姓名
			s = "请输入被保险人姓名（中文）";
			CBInsureInputInfoActivity.infoLose = 17;
		} else if (StringUtil.isNullOrEmpty(bbnamepy)) {//被保人姓名（拼音或英文）	
			s = "请输入被保险人姓名（拼音或英文）";
			// The pinyin/English name is checked for presence (32) before the Chinese name is
			// checked for content (18), so an empty pinyin field is reported first.
			CBInsureInputInfoActivity.infoLose = 32;
		} else if (!StringUtil.isNullOrEmpty(bbname) && !isChinese(bbname)) {
			s = "请输入正确的被保险人姓名（中文）";
			CBInsureInputInfoActivity.infoLose = 18;
		} else if (StringUtil.isNullOrEmpty(bbidtype)) {//被保人证件类型
			s = "请选择被保险人证件类型";
			CBInsureInputInfoActivity.infoLose = 19;
		}else if (StringUtil.isNullOrEmpty(bbidno) ) {//被保人证件号码
			s = "请输入被保险人证件号码";
			CBInsureInputInfoActivity.infoLose = 20;
		}else if (!StringUtil.isNullOrEmpty(bbidtype) && "身份证".equals(bbidtype) && !StringUtil.isNullOrEmpty(bbidno) && (!BocCommonMethod.isIdNumber(bbidno))){
			s = "请输入有效的被保险人证件号码";
			CBInsureInputInfoActivity.infoLose = 21;
			
		}else if (!StringUtil.isNullOrEmpty(bbidtype) && "护照".equals(bbidtype) && !StringUtil.isNullOrEmpty(bbidno) && !BocCommonMethod.protectionRegex(bbidno)) {
			s = "请输入有效的被保险人证件号码";
			CBInsureInputInfoActivity.infoLose = 22;
		}else if (StringUtil.isNullOrEmpty(bbbirthday)) {//被保人出生日期
			s = "请选择被保险人出生日期";
			CBInsureInputInfoActivity.infoLose = 23;
		}else if (cbiBean == null || (StringUtil.isNullOrEmpty(cbiBean.sex))) {
			// Sex and the Schengen answer come from the bean, not from the views, so a null bean
			// fails here with code 33.
			s = "请选择被保人性别";
			CBInsureInputInfoActivity.infoLose = 33;
		}else if (cbiBean == null || TextUtils.isEmpty(cbiBean.isPlainNation)) {
			s = "请选择是否前往欧洲申根国家";
			CBInsureInputInfoActivity.infoLose = 34;
		}else if (isBeijing && StringUtil.isNullOrEmpty(bbprovince)) {//被保人地址省份
			s = "请选择被保险人省";
			CBInsureInputInfoActivity.infoLose = 24;
		}else if (isBeijing && StringUtil.isNullOrEmpty(bbcity)) {//被保人地址城市
			s = "请选择被保险人市";
			CBInsureInputInfoActivity.infoLose = 25;
		}else if (isBeijing && StringUtil.isNullOrEmpty(bbcountry)) {//被保人地址区县
			s = "请选择被保险人区/县";
			CBInsureInputInfoActivity.infoLose = 26;
		} else if (isBeijing && StringUtil.isNullOrEmpty(bbaddress)) {//被保人详细地址
			s = "请输入被保险人通讯地址";
			CBInsureInputInfoActivity.infoLose = 27;
		}else if (StringUtil.isNullOrEmpty(llname)) {//联系人姓名
			s = "请输入联系人姓名";
			CBInsureInputInfoActivity.infoLose = 28;
		} else if (!StringUtil.isNullOrEmpty(llname) && !BocCommonMethod.cbiUserNameRegex(llname)) {
			s = "请输入正确的联系人姓名";
			CBInsureInputInfoActivity.infoLose = 29;
		} else if (StringUtil.isNullOrEmpty(llphone)) {//联系人手机号码
			s = "请输入联系人手机号码";
			CBInsureInputInfoActivity.infoLose = 30;
		}else if (!StringUtil.isNullOrEmpty(llphone) && !BocCommonMethod.isMobilePhone(llphone)) {
			s = "请输入正确的联系人手机号码";
			CBInsureInputInfoActivity.infoLose = 31;
		}
		// infoLose is also left in the static field for other screens to read.
		Logger.d("中银保险校验字段值的下标为="+CBInsureInputInfoActivity.infoLose);
		//有错误、弹出提示
		if(!StringUtil.isNullOrEmpty(s)){
			// isToast is false on the back-key path, so failures there are silent.
			if(isToast){
				showShortText(s);
			}
			// On failure the bean is not updated by this method.
			return false;
		}else{
			//不是为空的时候，则将数据设置到bean中
			setViewInfoData();
		}

		// Success path: setViewInfoData has already copied all non-empty field text into cbiBean.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		try {
			// Only result code 10109 from ProvinceActivity is applied; anything else, such as a
			// cancelled picker, changes nothing. Any exception, for example a null data intent, is
			// caught below and only printed.
			if (requestCode == 10110 && resultCode == 10109) {// 省份
				String pname = data.getStringExtra("name");
				String acode = data.getStringExtra("code");
				textView_province.setText(pname);//投保人的省份
				textView_city.setText("");//投保人地址的城市
				textView_country.setText("");//投保人地址的区
				
				// A new province clears the city and district in three places: the views, the
				// static display names and the bean codes. This keeps a lower level from surviving
				// a change to its parent.
				tbpname = pname;
				tbcname = "";
				tbdname = "";
				// The bean keeps codes while the static strings keep display names; setTBViewData
				// and setBBViewOrgData restore the views from the names.
				cbiBean.provinceApplAddr = acode;
				cbiBean.cityApplAddr = "";
				cbiBean.districtApplAddr = "";
				
			} else if(requestCode == 10111 && resultCode == 10109){// 城市
				String cname = data.getStringExtra("name");
				String acode = data.getStringExtra("code");
				textView_city.setText(cname);//投保人的市
				textView_country.setText("");//投保人的区
				
				tbcname = cname;
				tbdname = "";
				// A new city clears only the district, leaving the province untouched.
				cbiBean.cityApplAddr = acode;
				cbiBean.districtApplAddr = "";
				
			} else if(requestCode == 10112 && resultCode == 10109){// 市、区
				String dname = data.getStringExtra("name");
				String acode = data.getStringExtra("code");
				textView_country.setText(dname);//投保人的区/县
				
				tbdname = dname;
				// The district is the lowest level, so nothing below it needs clearing.
				cbiBean.districtApplAddr = acode;
				
			} else if (requestCode == 10126 && resultCode == 10109) {// 省份
				String pname = data.getStringExtra("name");
				String acode = data.getStringExtra("code");
				textView_bbprovince.setText(pname);//被保人的省份
				textView_bbcity.setText("");//被保人地址的城市
				textView_bbcountry.setText("");//被保人地址的区
				
				bbpname = pname;
				bbcname = "";
				bbdname = "";
				// The insured branch mirrors the applicant one, using the Insu bean fields and the
				// bb static names.
				cbiBean.provinceInsuAddr = acode;
				cbiBean.cityInsuAddr = "";
				cbiBean.districtInsuAddr = "";
				
			} else if(requestCode == 10127 && resultCode == 10109){// 城市
				String cname = data.getStringExtra("name");
				String acode = data.getStringExtra("code");
				textView_bbcity.setText(cname);//被保人的市
				textView_bbcountry.setText("");//被保人的区
				
				bbcname = cname;
				bbdname = "";
				cbiBean.cityInsuAddr = acode;
				cbiBean.districtInsuAddr = "";
			} else if(requestCode == 10128 && resultCode == 10109){// 市、区
				String dname = data.getStringExtra("name");
				String acode = data.getStringExtra("code");
				textView_bbcountry.setText(dname);//被保人的区/县
				
				bbdname = dname;
				cbiBean.districtInsuAddr = acode;
				
			}  
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so a bad result leaves the screen usable with
			// partially applied values.
			e.printStackTrace();
		}
	}

	
	/**
	 * 初始化页面View
	 * @param type: 0=投保人; 1=被保人; 2=联系人
	 */
	final void initView(int type){
		
		//首先重置三个按钮
		button_toubaoren.setTextColor(getResources().getColor(R.color.white));
		// All three tab buttons are reset to white with no background first, so exactly one ends
		// up highlighted; a type outside 0–2 leaves none highlighted and the page unchanged.
		button_toubaoren.setBackgroundDrawable(null);
		button_beibaoren.setTextColor(getResources().getColor(R.color.white));
		button_beibaoren.setBackgroundDrawable(null);
		button_lianxiren.setTextColor(getResources().getColor(R.color.white));
		button_lianxiren.setBackgroundDrawable(null);
		
		switch (type) {
		case 0:
			//投保人
			button_toubaoren.setTextColor(getResources().getColor(R.color.red));
			button_toubaoren.setBackgroundResource(R.drawable.cbi_bg);
			// The page index equals the type because setData added the pages in applicant,
			// insured, contact order.
			viewPager_info.setCurrentItem(0);
			break;
			
		case 1:
			//被保人			
			button_beibaoren.setBackgroundResource(R.drawable.cbi_bg);
			button_beibaoren.setTextColor(getResources().getColor(R.color.red));
			viewPager_info.setCurrentItem(1);
			break;
			
		case 2:
			//联系人
			button_lianxiren.setTextColor(getResources().getColor(R.color.red));
			button_lianxiren.setBackgroundResource(R.drawable.cbi_bg);
			viewPager_info.setCurrentItem(2);
			break;
			
		default:
			break;
		}
		
		// Focus is set on each page before the text is saved; setViewInfoData then copies every
		// page into cbiBean, whichever tab was chosen.
		updateSpinnerViewFocus();
		//设置界面对象的数据
		setViewInfoData();
			
	}

	
	
	/**
	 * 获取PopupWindow
	 * 显示证件类型或与投保人关系的PopupWindow
	 */
	private PopupWindow makeConfirmWindow() {
		// Builds the two-option chooser shared by the id-type and relationship pickers. It reads
		// CHECKED_TYPE, so callers must set it first, and both options call back into onClick.
		View rootView=getLayoutInflater().inflate(R.layout.activity_chinabankinsurea_checked, null);
		//最后一个参数为是否可获取焦点
		PopupWindow popupWindow = new PopupWindow(rootView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
		// The true constructor flag makes the window focusable, so it takes key and touch input
		// while shown.
		popupWindow.setContentView(rootView);
		// The width is eight margins, e.g. 80 px when margin is 10; the height wraps the two
		// options.
		popupWindow.setWidth(IApplication.margin*8);
		popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		//设置PopupWindow可触摸
		popupWindow.setTouchable(true);
		//设置PopupWindow外部不可点击
		popupWindow.setOutsideTouchable(false);
		
		TextView tv_idtype_first = (TextView) rootView.findViewById(R.id.textView_cbi_first);
		TextView tv_idtype_two = (TextView) rootView.findViewById(R.id.textView_cbi_two);
		// Yes/no labels for the relationship question (3); id-type labels for cases 1 and 2.
		if (CHECKED_TYPE == 3){
			tv_idtype_first.setText(" 是 ");
			tv_idtype_two.setText(" 否 ");
		}else{
			tv_idtype_first.setText("身份证");
			tv_idtype_two.setText("护照");			
		}

		// Both options share this activity's onClick, which acts on them by id and CHECKED_TYPE.
		tv_idtype_first.setOnClickListener(this);
		tv_idtype_two.setOnClickListener(this);
		//为PopupWindow的setOnDismissListener()方法设置监听器
		popupWindow.setOnDismissListener(new PersonInfoPopupDismissListener(CBInsurePersonInfoActivity.this));
		// The caller stores the window in the popupWindow field so the option clicks can dismiss
		// it.
		return popupWindow;
	}
	
	/**
	 * 投保人与被保人关系(是否是位一致)
	 * true=一致，给textView_bbgx赋值为"是"; 并将证件类型、证件号码、被保人名字等置灰;
	 * false=不一致，给textView_bbgx赋值为"否"; 并将证件类型、证件号码、被保人名字等取消置灰;
	 * @param isbb_yizhi
	 */
	private void updateViewFours(boolean isbb_yizhi){
		// true locks the insured name, id number and address against editing and detaches the
		// id-type and address pickers; false reverses both. This is the only place those pickers
		// get their listeners.
		if(isbb_yizhi){

			textView_bbgx.setText("是");//被保人与投保人一致
			//名字置灰、证件类型置灰、证件号码置灰
			editText_bbaddress.setSelected(false);
			editText_bbaddress.setFocusable(false);
			editText_bbaddress.setFocusableInTouchMode(false);
			editText_bbaddress.requestFocus();
			editText_bbname.setSelected(false);
			editText_bbname.setFocusable(false);
			editText_bbname.setFocusableInTouchMode(false);
			editText_bbname.requestFocus();
			editText_bbidno.setSelected(false);
			editText_bbidno.setFocusable(false);
			editText_bbidno.setFocusableInTouchMode(false);
			editText_bbidno.requestFocus();
			
			//置灰证件类型,地址省、地址市、地址区，与投保人一致
			imageView_idType.setOnClickListener(null);
			// Removing the listeners stops the insured id type and address levels from changing
			// while they mirror the applicant.
			relativeLayout_bbcardtype.setOnClickListener(null);
			rl_beibaoren_provice.setOnClickListener(null);
			relativeLayout_bb_city.setOnClickListener(null);
			relativeLayout_bb_district.setOnClickListener(null);
		}else{
			// Re-enables editing and re-attaches the same five listeners, so a yes-to-no switch
			// restores the pickers.
			textView_bbgx.setText("否");//被保人与投保人不一致
			//名字取消置灰、证件类型取消置灰、证件号码取消置灰
			editText_bbname.requestFocus();
			editText_bbaddress.setSelected(true);
			editText_bbaddress.setFocusable(true);
			editText_bbaddress.setFocusableInTouchMode(true);
			editText_bbaddress.requestFocus();
			editText_bbname.setSelected(true);
			editText_bbname.setFocusable(true);
			editText_bbname.setFocusableInTouchMode(true);
			editText_bbname.requestFocus();
			editText_bbidno.setSelected(true);
			editText_bbidno.setFocusable(true);
			editText_bbidno.setFocusableInTouchMode(true);
			editText_bbidno.requestFocus();
			
			//取消置灰证件类型
			imageView_idType.setOnClickListener(this);
			//取消置灰证件类型
			relativeLayout_bbcardtype.setOnClickListener(this);
			// These three address rows are wired only here, so they respond only after a "no"
			// answer or a start with isYiZhi false.
			rl_beibaoren_provice.setOnClickListener(this);
			relativeLayout_bb_city.setOnClickListener(this);
			relativeLayout_bb_district.setOnClickListener(this);
		}
	}
	
	/**
	 * 设置投保人的填入数据
	 */
	private void setTBViewData(){
		// Fills the applicant page from cbiBean; the address text comes from the static tb names,
		// not from the bean codes.
		try {
			editText_tbname.setText(cbiBean.applFamilyName);
			
			// Any type other than "01", including null, is shown as 护照 and written back to the
			// bean as "03", so the bean never keeps an unknown applicant id type.
			if("01".equals(cbiBean.applIdType)){
				textView_tbidtype.setText("身份证");
				cbiBean.applIdType = "01";//身份证
			}else{
				cbiBean.applIdType = "03";//护照
				textView_tbidtype.setText("护照");
			}
			editText_tbidno.setText(cbiBean.applIdNo);
			editText_tbphone.setText(cbiBean.applPhone);
			editText_tbemail.setText(cbiBean.appleMail);
			editText_youbian.setText(cbiBean.applZipCode);
			
			// The province, city and district names come from the statics set in onActivityResult.
			textView_province.setText(tbpname);
			textView_city.setText(tbcname);
			textView_country.setText(tbdname);
			editText_address.setText(cbiBean.applAddr);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 如果是同一人，则将被保人信息同投保人信息设置为一致
	 * @param isYiZhi
	 */
	final void setBBViewFromTBView(boolean isYiZhi){
		// Copies the applicant's name, id type and number, and address into the insured page and
		// bean. The English name and birth date still come from the insured's own bean fields.
		try {
			editText_bbname.setText(cbiBean.applFamilyName);
			et_bbnamepy.setText(cbiBean.userNameEn);
			if("01".equals(cbiBean.applIdType)){
				textView_bbidtype.setText("身份证");
				cbiBean.insuIdType = "01";//身份证
			}else{
				cbiBean.insuIdType = "03";//护照
				textView_bbidtype.setText("护照");
			}
			editText_bbidno.setText(cbiBean.applIdNo);
			
			// The stored birth date is shown through getFormaterDate only when present; otherwise
			// the previous text stays.
			String bbbirdate = cbiBean.insuBirth;//被保人出生日期
			if(!StringUtil.isNullOrEmpty(bbbirdate)){
				textView_bbbirthday.setText(BocCommonMethod.getFormaterDate(bbbirdate));
			}
			
			textView_bbprovince.setText(tbpname);
			textView_bbcity.setText(tbcname);
			textView_bbcountry.setText(tbdname);
			editText_bbaddress.setText(cbiBean.applAddr);
			
			//将地址信息赋值
			cbiBean.provinceInsuAddr = cbiBean.provinceApplAddr;
			// The insured address codes are taken from the applicant's, so validation and later
			// use see the same address for both.
			cbiBean.cityInsuAddr = cbiBean.cityApplAddr;
			cbiBean.districtInsuAddr = cbiBean.districtApplAddr;
			cbiBean.insuAddr = cbiBean.applAddr;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置被保人的返回数据
	 */
	final void setBBViewOrgData(){
		// Restores the insured page from the insured fields of cbiBean, used when the insured is a
		// different person.
		try {
			editText_bbname.setText(cbiBean.insuFamilyname);
			et_bbnamepy.setText(cbiBean.userNameEn);
			// As for the applicant, any insured id type except "01" is normalised to "03" and
			// shown as 护照.
			if("01".equals(cbiBean.insuIdType)){
				textView_bbidtype.setText("身份证");
				cbiBean.insuIdType = "01";//身份证
			}else{
				cbiBean.insuIdType = "03";//护照
				textView_bbidtype.setText("护照");
			}
			editText_bbidno.setText(cbiBean.insuIdNo);
			
			String bbbirdate = cbiBean.insuBirth;//被保人出生日期
			if(!StringUtil.isNullOrEmpty(bbbirdate)){
				textView_bbbirthday.setText(BocCommonMethod.getFormaterDate(bbbirdate));
			}
			
			// Insured address names come from the bb statics, which onActivityResult and
			// setViewInfoData keep up to date.
			textView_bbprovince.setText(bbpname);
			textView_bbcity.setText(bbcname);
			textView_bbcountry.setText(bbdname);
			editText_bbaddress.setText(cbiBean.insuAddr);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置联系人的返回数据
	 */
	private void setLLViewOrgData(){
		// Contact fields are copied only when a bean exists; a null name or phone is passed to
		// setText as it is.
		if(cbiBean != null){
			editText_llname.setText(cbiBean.contLastname);
			editText_llphone.setText(cbiBean.contPhone);
		}
	}
	
	
	/**
	 * 设置
	 * 1，投保人
	 * 2，被保人
	 * 3，联系人
	 * 输入的数据
	 */
	private void setViewInfoData(){
		//将投保人三界面数据存起来
		String applFamilyName = editText_tbname.getText().toString().trim();
		// Copies all three pages into cbiBean (applicant, insured, contact). Only non-empty
		// trimmed text is written, so clearing a field leaves the earlier stored value in place.
		String applIdNo = editText_tbidno.getText().toString().trim();
		String applPhone = editText_tbphone.getText().toString().trim();
		String appleMail = editText_tbemail.getText().toString().trim();
		String applZipCode = editText_youbian.getText().toString().trim();
		String applAddr = editText_address.getText().toString().trim();
		
		// Example: if applFamilyName was stored earlier and the field is now blank, the old name
		// stays in the bean.
		if(!StringUtil.isNullOrEmpty(applFamilyName)){
			cbiBean.applFamilyName = applFamilyName;
		}
		if(!StringUtil.isNullOrEmpty(applIdNo)){
			cbiBean.applIdNo = applIdNo;
		}
		if(!StringUtil.isNullOrEmpty(applPhone)){
			cbiBean.applPhone = applPhone;
		}
		if(!StringUtil.isNullOrEmpty(appleMail)){
			cbiBean.appleMail = appleMail;
		}
		if(!StringUtil.isNullOrEmpty(applZipCode)){
			cbiBean.applZipCode = applZipCode;
		}
		if(!StringUtil.isNullOrEmpty(applAddr)){
			cbiBean.applAddr = applAddr;
		}
		
		//然后存被保人的信息
		String insuFamilyname = editText_bbname.getText().toString().trim();//被保人中文姓名
		String userNameEn = et_bbnamepy.getText().toString().trim();//被保人英文姓名
		String insuIdNo = editText_bbidno.getText().toString().trim();
		String bbprovince = textView_bbprovince.getText().toString().trim();
		String bbcity = textView_bbcity.getText().toString().trim();
		String bbcountry = textView_bbcountry.getText().toString().trim();
		String bbaddress = editText_bbaddress.getText().toString().trim();
		
		if(!StringUtil.isNullOrEmpty(insuFamilyname)){
			cbiBean.insuFamilyname = insuFamilyname;
		}
		if(!StringUtil.isNullOrEmpty(userNameEn)){
			cbiBean.userNameEn = userNameEn;
		}
		if(!StringUtil.isNullOrEmpty(insuIdNo)){
			cbiBean.insuIdNo = insuIdNo;
		}
		// Insured address names go to the static bb strings, not the bean; the bean's insured
		// address codes are set only by onActivityResult and setBBViewFromTBView.
		if(!StringUtil.isNullOrEmpty(bbprovince)){
			bbpname = bbprovince;
		}
		if(!StringUtil.isNullOrEmpty(bbcity)){
			bbcname = bbcity;
		}
		if(!StringUtil.isNullOrEmpty(bbcountry)){
			bbdname = bbcountry;
		}
		if(!StringUtil.isNullOrEmpty(bbaddress)){
			cbiBean.insuAddr = bbaddress;
		}
		
		//然后是联系人信息
		String contLastname = editText_llname.getText().toString().trim();
		String contPhone = editText_llphone.getText().toString().trim();
		// Contact data follows the same non-empty rule as the other pages.
		if(!StringUtil.isNullOrEmpty(contLastname)){
			cbiBean.contLastname = contLastname;
		}
		if(!StringUtil.isNullOrEmpty(contPhone)){
			cbiBean.contPhone = contPhone;
		}
		
	}
	
	
	/**
	 * 更新spinner View焦点、让其获得焦点
	 */
	private void updateSpinnerViewFocus(){
		
		//投保人
		if(StringUtil.isNullOrEmpty(editText_tbname.getText().toString().trim())){
			// An empty applicant name gets focus; otherwise focus moves to the id number.
			editText_tbname.requestFocus();
		}else{
			editText_tbidno.requestFocus();
		}
		
		//被保人
		if("否".equals(textView_bbgx.getText().toString().trim())){
			// When the relationship reads 否 the insured name is focusable; any other text,
			// including "是", moves focus to the id number.
			editText_bbname.requestFocus();
		}else{
			editText_bbidno.requestFocus();
		}
	}
	
	/**
	 * 设置投保人、被保人、联系人界面的初始数据
	 */
	private void setViewOrgData(){

		// Without a bean the applicant page stays empty and focus goes to the name row.
		if(cbiBean != null){
			//投保人返回数据
			setTBViewData();
		}else{
			relativeLayout_tb_name.requestFocus();
		}	
		
		// Always applies the lock state from the shared isYiZhi before filling the insured page,
		// so the insured pickers get their listeners here at start-up.
		updateViewFours(isYiZhi);
		if(isYiZhi){
			setBBViewFromTBView(true);
		}else{
			//被保人返回数据
			setBBViewOrgData();
		}
		
		// The contact name row requests focus whether or not contact data is restored.
		relativeLayout_lxr_name.requestFocus();
		// The contact page is restored only when a contact name was stored before.
		if(cbiBean != null && cbiBean.contLastname != null){
			//联系人返回数据
			setLLViewOrgData();
		}
		
		
	}

	/**
	 * 判断姓名是否都是中文
	 * 
	 * @param str
	 * @return
	 */
	private static boolean isChinese(String str) {
		// Returns true only when every character is in the range U+4E00 to U+9FA5. Example: for
		// "ab" the loop breaks at index 0 and returns false; empty or null input returns false.
		boolean isChinese = false;
		if (!StringUtil.isNullOrEmpty(str)) {
			// The pattern is matched against one character at a time, so the + never covers more
			// than a single character.
			Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]+");
			for (int i = 0; i < str.length(); i++) {
				if (pattern.matcher(str.substring(i, i + 1)).matches()) {
					// true is set only when the last index is reached with every character before
					// it matching.
					if (i == str.length() - 1) {
						isChinese = true;
						break;
					}
				} else {
					break;
				}
			}
		}
		return isChinese;
	} 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back (first press, not a repeat) saves valid input silently through
		// verificationInfo(false) and closes without setting a result. Invalid input is not stored
		// but the screen still closes.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			
			verificationInfo(false);
			// 关闭当前Activity
			mActivity.finish();
			
		}
		// Returns false for every key, including Back after finish has been called.
		return false;
	}
	
	@Override
	protected void onDestroy() {
		//将设置好的省市区显示文字重置为空
		tv_tb_province.setText("");
		// Clears the text of the six address marker views before the activity is destroyed; the
		// static address names and the bean are left as they are.
		tv_tb_city.setText("");
		tv_tb_country.setText("");
		tv_bb_province.setText("");
		tv_bb_city.setText("");
		tv_bb_country.setText("");
		Logger.d("CBInsurePersonInfoActivity activity is close.....................");
		// The base class teardown runs last, after the marker views have been cleared.
		super.onDestroy();
	}

}
