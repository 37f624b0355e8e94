/*
 * Builds one page of the abroad pager: a card that shows a location, a service type and three
 * counts for tools, strategies and news. Both the counts and a numeric type code are chosen by
 * testing the type string for fixed substrings. Taps go to a static listener as an action flag
 * plus that type code, except that for the 来华 type the strategy and news taps show a toast
 * instead. The page-number view and the listener are static, so the most recently built or
 * configured instance serves all instances.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.constant.FragmentConstant;
import com.welmenix.bocaf.source.fragment.AbroadFragment;
import com.welmenix.bocaf.source.service.AddChuGuoTongListener;
import com.welmenix.bocaf.source.service.RefreshMsgCountListener;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

/**
 * @description_: 主页新增出国通
 * 
 */

public class AbroadPagerItim extends RelativeLayout implements View.OnClickListener,RefreshMsgCountListener
{
	private View newsLayout;
	private TextView tv_location, tv_orderType, tv_tool_num,
			tv_strategy_num, tv_refer_num, tv_tool, tv_strategy, tv_refer;
	private ImageView img_delete;
	private LinearLayout ll_add;
	private String location;
	private String type;
	private String strategyCount = "";
	private String toolsCount = "";
	private String referCount = "";
	private Context context;
	/**
	 * Action codes sent as the first listener argument; FLAG_TOOL holds the last chosen action,
	 * and FLAG_TYPE stays -1 until getTypeFlag finds a match.
	 */
	private int FLAG_ADD = 100;
	private int FLAG_GJ = 101;
	private int FLAG_GL = 102;
	private int FLAG_ZX = 103;
	private int FLAG_DELETE = 104;
	private int FLAG_TOOL = -1;
	private int FLAG_TYPE = -1;
	/**
	 * Type codes sent as the second listener argument and compared in onClick to detect the 来华
	 * type.
	 */
	public static final int CGLX = 0;// 出国留学
	public static final int GJSL = 1;// 国际商旅
	public static final int WPGZ = 2;// 外派工作
	public static final int TZYM = 3;// 投资移民
	public static final int LHRS = 4;// 来华人士
	/**
	 * Toast text, set in each branch before showToast reads it.
	 */
	private String msg ;
	private static AddChuGuoTongListener addchuguotonglistener;
	private static TextView tv_plan;
	/**
	 * Static, so each new instance overwrites it and setPageNum updates only the most recently
	 * inflated card.
	 */
	private static TextView tv_currpage;

	@Override
	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == View.VISIBLE)
			MainActivity.currFragTag = "出国";
	}


	public AbroadPagerItim(Context context)
	{
		super(context);
		this.context = context;
		// With an empty type no substring test matches, so the counts stay "" and FLAG_TYPE stays
		// -1.
		this.type = "";
		initView();
		setListener();
	}
	public AbroadPagerItim(Context context,String location,String type)
	{
		super(context);
		this.context = context;
		this.type = type;
		this.location = location;
		initView();
		setListener();
	}

	private void initView()
	{
		newsLayout = LayoutInflater.from(context).inflate(
				R.layout.item_aborad, this);
		tv_currpage=(TextView) newsLayout.findViewById(R.id.tv_currpage);
		tv_location = (TextView) newsLayout.findViewById(R.id.tv_location);
		tv_orderType = (TextView) newsLayout.findViewById(R.id.tv_orderType);
		tv_tool_num = (TextView) newsLayout.findViewById(R.id.tv_tool_num);
		tv_strategy_num = (TextView) newsLayout
				.findViewById(R.id.tv_strategy_num);
		tv_refer_num = (TextView) newsLayout.findViewById(R.id.tv_refer_num);
		tv_tool = (TextView) newsLayout.findViewById(R.id.tv_tool);
		tv_strategy = (TextView) newsLayout.findViewById(R.id.tv_strategy);
		tv_refer = (TextView) newsLayout.findViewById(R.id.tv_refer);
		tv_currpage=(TextView) newsLayout.findViewById(R.id.tv_currpage);
		img_delete = (ImageView) newsLayout.findViewById(R.id.img_delete);
		ll_add=(LinearLayout) newsLayout.findViewById(R.id.ll_add);
		tv_location.setText(location);
		tv_orderType.setText(type);
		//设置动态数字
		setTextView();
		
		
	}
	/**
	 * The first matching substring wins. For example, "出国留学" matches 留学 and gives tools 36,
	 * strategies 27 and news from AbroadFragment.MSG_CGLX.
	 */
	private void setTextView(){
		if (type.contains("留学")) {
			toolsCount = "36";
			strategyCount = "27";
			referCount = "" + AbroadFragment.MSG_CGLX;
		} else if (type.contains("商旅")) {
			toolsCount = "21";
			strategyCount = "16";
			referCount = "" + AbroadFragment.MSG_GJSL;
		} else if (type.contains("移民")) {
			toolsCount = "20";
			strategyCount = "6";
			referCount = "" + AbroadFragment.MSG_TZYM;
		} else if (type.contains("外派")) {
			toolsCount = "29";
			strategyCount = "10";
			referCount = "" + AbroadFragment.MSG_WPGZ;
		} else if (type.contains("来华")) {
			toolsCount = "16";
			strategyCount = "0";
			referCount = ""+AbroadFragment.MSG_LHRS;
		}
		// A zero news count is shown as "?"; for example, MSG_LHRS = 0 displays "?".
		if("0".equals(referCount))referCount = "?";
		tv_tool_num.setText(""+toolsCount);
		tv_strategy_num.setText(""+strategyCount);
		tv_refer_num.setText(referCount);
		// Loads the font from the assets folder on every call and applies it to the three count
		// views.
		Typeface mt = Typeface.createFromAsset(context.getAssets(), "fonts/ArialBlack.TTF");
		tv_tool_num.setTypeface(mt);
		tv_strategy_num.setTypeface(mt);
		tv_refer_num.setTypeface(mt);
	}
	
	/**
	 * Writes "pageNum/count", for example (2, 5) shows "2/5"; it needs at least one instance built
	 * first so that tv_currpage is assigned.
	 */
	public static void setPageNum(int pageNum,int count){
		tv_currpage.setText("" + pageNum + "/" + count);
	}

	private void setListener()
	{
		tv_location.setOnClickListener(this);
		tv_orderType.setOnClickListener(this);
		ll_add.setOnClickListener(this);
		img_delete.setOnClickListener(this);
		newsLayout.findViewById(R.id.ll_tool).setOnClickListener(this);
		newsLayout.findViewById(R.id.ll_strategy).setOnClickListener(this);
		newsLayout.findViewById(R.id.ll_refer).setOnClickListener(this);
		newsLayout.findViewById(R.id.ll_loc_tye).setOnClickListener(this);
	}

	/**
	 * The type branches call getTypeFlag first, so FLAG_TYPE matches this card's type before the
	 * listener is called.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.img_delete:
			addchuguotonglistener.onAddChuGuoTong(FLAG_DELETE, -1);
			break;
		case R.id.ll_tool:
			getTypeFlag();
			FLAG_TOOL = FLAG_GJ;
			addchuguotonglistener.onAddChuGuoTong(FLAG_TOOL, FLAG_TYPE);
			msg = "留学金融工具";
			break;
		case R.id.ll_strategy:
			getTypeFlag();
			FLAG_TOOL = FLAG_GL;
			msg = "目前没有来华攻略";
			// For 来华 there are no strategies, so a toast replaces the listener call.
			if(FLAG_TYPE == LHRS){
				showToast();
			}else{
				addchuguotonglistener.onAddChuGuoTong(FLAG_TOOL, FLAG_TYPE);				
			}
			break;
		case R.id.ll_refer:
			getTypeFlag();
			FLAG_TOOL = FLAG_ZX;
			msg = "目前没有来华资讯";
			if(FLAG_TYPE == LHRS){
				showToast();
			}else{
			// Stores the location and type in FragmentConstant statics, and the city in
			// preferences, before forwarding, so the receiving side can read them.
			FragmentConstant.FRAGMENT_FLAG_ABROAD_LOCATION = location;
			FragmentConstant.FRAGMENT_FLAG_ABROAD_TYPE = type;
			SharedPreferencesUtil.getInstance(getContext()).setCurrentCity(location);//传递当前的区域
				addchuguotonglistener.onAddChuGuoTong(FLAG_TOOL, FLAG_TYPE);
				msg = "留学资讯";
			}
			break;
		case R.id.ll_add:
			addchuguotonglistener.onAddChuGuoTong(FLAG_ADD, -1);
			break;
		
		default:
			break;
		}
	}

	public void showToast() {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Uses the same substring order as setTextView; when nothing matches, FLAG_TYPE keeps its
	 * previous value.
	 */
	private void getTypeFlag() {
		if (type.contains("留学")) {
			FLAG_TYPE = CGLX;
		} else if (type.contains("商旅")) {
			FLAG_TYPE = GJSL;
		} else if (type.contains("移民")) {
			FLAG_TYPE = TZYM;
		} else if (type.contains("外派")) {
			FLAG_TYPE = WPGZ;
		} else if (type.contains("来华")) {
			FLAG_TYPE = LHRS;
		}
	}
	/**
	 * Math.random is in [0, 1) and the cast truncates, so the result lies in 0..99.
	 */
	private int getRandom()
	{
		return (int) (Math.random() * 100);
	}


	public void setAddChuGuoTongListener(AddChuGuoTongListener l)
	{
		addchuguotonglistener = l;
	}

	/**
	 * Shows the raw number, so 0 appears as "0" here rather than the "?" used by setTextView.
	 */
	@Override
	public void onRefreshMsgCount(int num)
	{
		tv_refer_num.setText(""+num);
		
	}
}
