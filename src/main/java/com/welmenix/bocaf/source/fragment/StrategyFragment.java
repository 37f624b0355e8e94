/*
 * Shows a four-tab pager made of a row of four text headers, a cursor image a quarter of the
 * screen wide, and a ViewPager holding four child fragments in the same order as the headers.
 * onCreateView sizes the cursor, binds the headers and then builds the pager, in that order,
 * because page selection reads the cursor offset and all four header views. A header tap moves the
 * pager through the static mPager, and each page change slides the cursor and restyles the
 * headers. The public obj_index, if set before the view is created, picks the opening page.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.adapter.BaseFragmentViewPageAdapter;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.welmenix.bocaf.source.utils.AbroadUtils;

import java.util.ArrayList;

/**
 * @Descrpiton 出国攻略主Fragment
 */
public class StrategyFragment extends BaseFragment {
	
    /**
     * Holds one fixed page index from 0 to 3. It matches the header's place in the row and the
     * fragment's place in the pager list. A click only asks the pager to switch, and the restyling
     * happens later in onPageSelected.
     */
    public class MyOnClickListener implements View.OnClickListener {
    	private int index = 0;
    	
    	public MyOnClickListener(int i) {
    		index = i;
    	}
    	@Override
    	public void onClick(View v) {
    		mPager.setCurrentItem(index);
    	}
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {}

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageSelected(int arg0) {
            // Animates between absolute pixel positions. For a 1080-pixel-wide screen offset is
            // 270, so moving from page 1 to page 3 slides from 270 to 810. currIndex must be read
            // here before the next line overwrites it.
            Animation animation = new TranslateAnimation(offset * currIndex, offset * arg0, 0, 0);
            currIndex = arg0;
            // Fill-after keeps the cursor drawn at its end point while its layout position stays
            // put. That is why each animation starts from offset * currIndex and not from the
            // view's own place.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
            // All four headers are reset before one is highlighted, so the previous selection
            // needs no tracking. An index outside 0 to 3 leaves every header plain.
            tvAboard.setTextColor(getResources().getColor(R.color.black));
            tvTour.setTextColor(getResources().getColor(R.color.black));
            tvJob.setTextColor(getResources().getColor(R.color.black));
            tvImm.setTextColor(getResources().getColor(R.color.black));
            tvAboard.setTextSize(TEXT_NORMAL_SIZE);
            tvTour.setTextSize(TEXT_NORMAL_SIZE);
            tvJob.setTextSize(TEXT_NORMAL_SIZE);
            tvImm.setTextSize(TEXT_NORMAL_SIZE);
            switch (arg0) {
                case 0:
                    tvAboard.setTextColor(getResources().getColor(R.color.btm_select));
                    tvAboard.setTextSize(TEXT_SELECT_SIZE);
                    break;

                case 1:
                    tvTour.setTextColor(getResources().getColor(R.color.btm_select));
                    tvTour.setTextSize(TEXT_SELECT_SIZE);
                    break;

                case 2:
                    tvJob.setTextColor(getResources().getColor(R.color.btm_select));
                    tvJob.setTextSize(TEXT_SELECT_SIZE);
                    break;
                case 3:
                    tvImm.setTextColor(getResources().getColor(R.color.btm_select));
                    tvImm.setTextSize(TEXT_SELECT_SIZE);
                    break;
            }
        }

    }
	private AbroadUtils abroadUtil;
	
	
	public int obj_index = -1; //初始选中页的下标，-1表示不指定
	
	private View rootView;
	/**
	 * Static, so all instances share it and the most recently created view replaces it. The click
	 * listeners reach the pager through this field.
	 */
	public static ViewPager mPager;
	private ArrayList<Fragment> fList;
	private StyAbroadFragment styAbroadFragment;
	private StyTravelFragment styTravelFragment;
	private StyJobFragment styJobFragment;
	private StyMoveFragment styMoveFragment;
	private TextView tvAboard;
	private TextView tvTour;
	private TextView tvJob;
	private TextView tvImm;
	
	private ImageView cursor; //动画图片
	/**
	 * Pixel width of one tab slot, set in InitImageView. It stays 0 until then.
	 */
	private int offset = 0;
	private int currIndex = 0;
	private static final float TEXT_SELECT_SIZE = 20;
	private static final float TEXT_NORMAL_SIZE = 18;

    private static final int ABOARD = 0;
    private static final int TOUR = 1;
    private static final int JOB = 2;
    private static final int IMM = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bottom_strategy, container, false);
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
	
	/**
	 * 初始化头标
	 */
	private void InitTextView() {
	    tvAboard = (TextView) rootView.findViewById(R.id.tv_aboard);
		tvTour = (TextView) rootView.findViewById(R.id.tv_tourisa);
		tvJob = (TextView) rootView.findViewById(R.id.tv_job);
        tvImm = (TextView) rootView.findViewById(R.id.tv_imm);
		//设置变动样式为选中
		tvAboard.setTextColor(getResources().getColor(R.color.btm_select));
        tvAboard.setTextSize(TEXT_SELECT_SIZE);
        tvTour.setTextSize(TEXT_NORMAL_SIZE);
        tvJob.setTextSize(TEXT_NORMAL_SIZE);
        tvImm.setTextSize(TEXT_NORMAL_SIZE);
		// These indexes must match the order fragments are added in InitViewPager and the cases in
		// onPageSelected.
		tvAboard.setOnClickListener(new MyOnClickListener(0));
        tvTour.setOnClickListener(new MyOnClickListener(1));
        tvJob.setOnClickListener(new MyOnClickListener(2));
        tvImm.setOnClickListener(new MyOnClickListener(3));
        
	}
	
	private void InitViewPager() {
		mPager = (ViewPager)rootView.findViewById(R.id.vPager);
		fList = new ArrayList<Fragment>();
		styAbroadFragment = new StyAbroadFragment();
		styTravelFragment = new StyTravelFragment();
		styJobFragment = new StyJobFragment();
        styMoveFragment = new StyMoveFragment();
		fList.add(styAbroadFragment);
		fList.add(styTravelFragment);
		fList.add(styJobFragment);
        fList.add(styMoveFragment);
		mPager.setOffscreenPageLimit(0);
		mPager.setAdapter(new BaseFragmentViewPageAdapter(getChildFragmentManager(), fList));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// obj_index is read only here, so setting it after the view exists has no effect. The
		// listener is registered first so this jump also moves the cursor and restyles the
		// headers.
		if (obj_index != -1) {
		    mPager.setCurrentItem(obj_index);
		}
	}
	
	/**
	 * 初始化动画
	 */
	private void InitImageView() {
		DisplayMetrics dm = new DisplayMetrics();// 获取分辨率
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		cursor = (ImageView) rootView.findViewById(R.id.cursor);
		ViewGroup.LayoutParams lp = cursor.getLayoutParams();
		lp.width = width / 4; // cursor spans a quarter of the screen width
		cursor.setLayoutParams(lp);
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, 0);
		cursor.setImageMatrix(matrix);
		// Integer division drops the remainder, so 1081 pixels also gives 270. The cursor width
		// and the animation step are the same whole number.
		offset = width / 4;
	}
	
}
