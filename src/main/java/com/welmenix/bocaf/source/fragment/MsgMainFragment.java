/*
 * Hosts five news fragments in a ViewPager, with five title tabs, a sliding cursor under them and
 * a city label. Clicking a tab moves the pager. Selecting a page restyles the titles, slides the
 * cursor, saves the message category and loads that page's fragment when its data is stale. A city
 * change, from HomeLocationActivity's result or from updateData, reloads the visible page. Page
 * indexes 0 to 4 are shared by the order of fList, the ABOARD..OTHER constants and the switch
 * cases, so these must stay in step.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.HomeLocationActivity;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 留学服务——“资讯”模块主页面
 *
 */
public class MsgMainFragment extends BaseFragment {
	
	private View rootView;
	/** 城市 */
	private TextView newsCity;
	private TextView tvAboard;
	private TextView tvTour;
	private TextView tvJob;
	private TextView tvImm;
	private TextView tvOther;
	
	public ViewPager mPager;
	/**
	 * Filled in the order Aboard, Tour, Job, Imm, Other, which matches the index constants below.
	 */
	private List<BaseMsgFragment> fList;
	
	/**
	 * These values are pager positions and also select the matching tab, fragment and category.
	 */
	private static final int ABOARD = 0;
	private static final int TOUR = 1;
	private static final int JOB = 2;
	private static final int IMM = 3;
	private static final int OTHER = 4;
	
	private static final float TEXT_SELECT_SIZE = 20;
	private static final float TEXT_NORMAL_SIZE = 18;

	private ImageView cursor;
	/**
	 * Width of one tab in pixels (screen width / 5); the cursor's x position for page i is offset
	 * * i.
	 */
	private int offset = 0;
	/**
	 * Last selected page; it is the start point of the cursor animation and decides which fragment
	 * setCityName reloads.
	 */
	private int currIndex = 0;
	/**
	 * Begun once in onCreateView; onPageSelected uses it to add a fragment that is not yet added.
	 */
	private FragmentTransaction ft;
	
	private MsgAboardFragment msgAboardFragment;
	private MsgImmFragment msgImmFragment;
	private MsgJobFragment msgJobFragment;
	private MsgOtherFragment msgOtherFragment;
	private MsgTourFragment msgTourFragment;
	
	private String cityName;
	
	/**
	 * First page to show; -1 means page 0. It must be set before onCreateView runs InitViewPager.
	 */
	public int obj_index = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bottom_message, container, false);
		// 初始化城市名称
		cityName = SharedPreferencesUtil.getInstance(getActivity())
				.getCurrentCity();
		
		ft = this.getChildFragmentManager().beginTransaction();
	    // InitViewPager runs last because setCurrentItem can fire onPageSelected, which needs the
	    // cursor, offset and title views set up by the two calls before it.
	    InitImageView();
		InitTextView();
	    InitViewPager();
		return rootView;
	}
	
	@Override
    public void onResume() {
        super.onResume();
    }
	
    @Override
    public boolean onBackPress() {
        return false;
    }

    
    public void updateData() {
        String currentCity = SharedPreferencesUtil.getInstance(getActivity())
                .getCurrentCity();
        // Reloads only when the stored city differs from the one on screen, so repeated calls with
        // the same city cost nothing.
        if(!currentCity.equals(cityName)) {
            cityName = currentCity;
            newsCity.setText(cityName);
            getData(fList.get(mPager.getCurrentItem()));
        }
    }
    
	/**
	 * 初始化标题
	 */
	private void InitTextView() {
		newsCity = (TextView) rootView.findViewById(R.id.tv_city);
		tvAboard = (TextView) rootView.findViewById(R.id.tv_aboard);
		tvTour = (TextView) rootView.findViewById(R.id.tv_tourisa);
		tvJob = (TextView) rootView.findViewById(R.id.tv_job);
		tvImm = (TextView) rootView.findViewById(R.id.tv_imm);
		tvOther = (TextView) rootView.findViewById(R.id.tv_other);
		
		// Tab 0 starts highlighted to match the default first page when obj_index is -1.
		tvAboard.setTextColor(getResources().getColor(R.color.btm_select));
		tvAboard.setTextSize(TEXT_SELECT_SIZE);
		tvTour.setTextSize(TEXT_NORMAL_SIZE);
		tvJob.setTextSize(TEXT_NORMAL_SIZE);
		tvImm.setTextSize(TEXT_NORMAL_SIZE);
		tvOther.setTextSize(TEXT_NORMAL_SIZE);
		tvAboard.setOnClickListener(new MyOnClickListener(ABOARD));
		tvTour.setOnClickListener(new MyOnClickListener(TOUR));
		tvJob.setOnClickListener(new MyOnClickListener(JOB));
		tvImm.setOnClickListener(new MyOnClickListener(IMM));
		tvOther.setOnClickListener(new MyOnClickListener(OTHER));
		
		newsCity.setText(cityName);
		newsCity.setOnClickListener(new MsgLocationClickListener(this));
	}
	
	/** 更改城市 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no Intent, such as a cancelled pick, leaves the city unchanged.
		if (data == null)
		{
			return;
		}
		if (resultCode == HomeLocationActivity.RESULT_CODE)
		{
			cityName = data.getStringExtra("cityName");
			setCityName(cityName);
		}
	}
	
	public void setCityName(String cityName) {
		newsCity.setText(cityName);
		// Dispatches on currIndex, not mPager.getCurrentItem(), and always reloads, unlike the
		// private getData below, which checks for stale data first.
		switch (currIndex) {
		case ABOARD:
			msgAboardFragment.getData();
			break;
		case TOUR:
			msgTourFragment.getData();
			break;
		case JOB:
			msgJobFragment.getData();
			break;
		case IMM:
			msgImmFragment.getData();
			break;
		case OTHER:
			msgOtherFragment.getData();
			break;
		default:
			break;
		}
	}

	/**
	 * 加载viewpager
	 */
	public void InitViewPager() {
		mPager = (ViewPager) rootView.findViewById(R.id.vPager);
		fList = new ArrayList<BaseMsgFragment>();

		msgAboardFragment = new MsgAboardFragment();
		msgImmFragment = new MsgImmFragment();
		msgJobFragment = new MsgJobFragment();
		msgOtherFragment = new MsgOtherFragment();
		msgTourFragment = new MsgTourFragment();

		fList.add(msgAboardFragment);
		fList.add(msgTourFragment);
		fList.add(msgJobFragment);
		fList.add(msgImmFragment);
		fList.add(msgOtherFragment);

		mPager.setAdapter(new MsgFragmentAdapter(getChildFragmentManager(), fList));

		// Keeps one page on each side of the visible page alive.
		mPager.setOffscreenPageLimit(1);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		if(obj_index == -1){
			mPager.setCurrentItem(0);
		}else{
			mPager.setCurrentItem(obj_index);
		}
		
	}


	/**
	 * 初始化图片
	 */
	private void InitImageView() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		
		cursor = (ImageView) rootView.findViewById(R.id.cursor);
		// 获取图片的布局参数
		ViewGroup.LayoutParams para = cursor.getLayoutParams();
		// Each tab gets one fifth of the screen; on a 1080 px wide screen the cursor is 216 px
		// wide and page 3 sits at x = 648.
		para.width = screenW / 5; // width：图片的宽
		cursor.setLayoutParams(para);
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
		offset = screenW / 5;
		
	}
	
	/**
	 * 各页面标签单击事件，跳转页面
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
			// Falls back to this category when the index matches no case.
			String messageCategory = "留学";
			switch (index) {
			case ABOARD:
				messageCategory = "留学";
				break;
			case TOUR:
				messageCategory = "商旅";
				break;
			case JOB:
				messageCategory = "外派";
				break;
			case IMM:
				messageCategory = "移民";
				break;
			case OTHER:
				messageCategory = "来华";
				break;
			default:
				break;
			}
			// The same categories are saved again in onPageSelected when the pager actually
			// changes page.
			spUtile.setMessageCategory(messageCategory);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private BaseMsgFragment fragment;

		@Override
		public void onPageSelected(int index) {
			// Moves from the old tab to the new one; with offset 216, going from page 1 to page 3
			// slides x from 216 to 648. currIndex is updated only after the animation is built, so
			// the start point uses the old page.
			Animation animation = new TranslateAnimation(offset * currIndex,
					offset * index, 0, 0);
			currIndex = index;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);
			// All five titles are reset to black and normal size, then the switch below highlights
			// only the selected one.
			tvAboard.setTextColor(getResources().getColor(R.color.black));
			tvTour.setTextColor(getResources().getColor(R.color.black));
			tvJob.setTextColor(getResources().getColor(R.color.black));
			tvImm.setTextColor(getResources().getColor(R.color.black));
			tvOther.setTextColor(getResources().getColor(R.color.black));
			tvAboard.setTextSize(TEXT_NORMAL_SIZE);
			tvTour.setTextSize(TEXT_NORMAL_SIZE);
			tvJob.setTextSize(TEXT_NORMAL_SIZE);
			tvImm.setTextSize(TEXT_NORMAL_SIZE);
			tvOther.setTextSize(TEXT_NORMAL_SIZE);
			String messageCategory = "留学";
			switch (index) {
			case 0:
				tvAboard.setTextColor(getResources().getColor(R.color.btm_select));
				tvAboard.setTextSize(TEXT_SELECT_SIZE);
				fragment = msgAboardFragment;
				messageCategory = "留学";
				
				break;
			case 1:
				tvTour.setTextColor(getResources().getColor(R.color.btm_select));
				tvTour.setTextSize(TEXT_SELECT_SIZE);
				fragment = msgTourFragment;
				messageCategory = "商旅";
				break;
			case 2:
				tvJob.setTextColor(getResources().getColor(R.color.btm_select));
				tvJob.setTextSize(TEXT_SELECT_SIZE);
				fragment = msgJobFragment;
				messageCategory = "外派";
				break;
			case 3:
				tvImm.setTextColor(getResources().getColor(R.color.btm_select));
				tvImm.setTextSize(TEXT_SELECT_SIZE);
				fragment = msgImmFragment;
				messageCategory = "移民";
				break;
			case 4:
				tvOther.setTextColor(getResources().getColor(R.color.btm_select));
				tvOther.setTextSize(TEXT_SELECT_SIZE);
				fragment = msgOtherFragment;
				messageCategory = "来华";
				break;
			default:
				break;
			}
			getData(fragment);
			spUtile.setMessageCategory(messageCategory);
			// When the fragment is not yet added, it is added by tag and the pending transaction
			// is run right away, so it is attached before control returns.
			if (!fragment.isAdded()) {
				ft.add(fragment, fragment.getClass().getSimpleName());
				ft.commit();
				getChildFragmentManager().executePendingTransactions();
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
           
		}

	}
	
	/**
	 * Because && binds tighter than ||, this reloads when the fragment's city differs from the
	 * stored city, or when its result is null or empty. For example, the same city with 0 results
	 * reloads, and the same city with 10 results does not.
	 */
	private void getData(BaseMsgFragment fragment) {
		if (fragment != null && !fragment.getCityName().equals(SharedPreferencesUtil.getInstance(fragment.getActivity()).getCurrentCity())
				|| fragment.getResult()==null || fragment.getResult().size()==0) {
			fragment.getData();
		}
	}
}
