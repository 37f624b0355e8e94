/*
 * Shows one of five financial-service categories as a horizontal image gallery above a ViewPager
 * of fragments, with the category chosen by the integer "select_tag" extra of the launching
 * intent. onCreate inflates the layout and calls init, which finds the views and then runs
 * initPageDataByTag. That method fills resIds, GALLERY_TITLE, titleId and financialFragments for
 * the tag and sets the title. Only then does it build the gallery adapter and the pager adapter
 * from those fields. For every tag the gallery gets one image per fragment, so gallery position n
 * and pager page n refer to the same item, and both start at position 0.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.BaseFragmentViewPageAdapter;
import com.welmenix.bocaf.source.adapter.FinancialGalleryAdapter;
import com.welmenix.bocaf.source.fragment.FinancialCglxFragment1;
import com.welmenix.bocaf.source.fragment.FinancialCglxFragment2;
import com.welmenix.bocaf.source.fragment.FinancialCglxFragment3;
import com.welmenix.bocaf.source.fragment.FinancialCglxFragment4;
import com.welmenix.bocaf.source.fragment.FinancialGjslFragment1;
import com.welmenix.bocaf.source.fragment.FinancialGjslFragment2;
import com.welmenix.bocaf.source.fragment.FinancialGjslFragment3;
import com.welmenix.bocaf.source.fragment.FinancialLhrsFragment1;
import com.welmenix.bocaf.source.fragment.FinancialLhrsFragment2;
import com.welmenix.bocaf.source.fragment.FinancialLhrsFragment3;
import com.welmenix.bocaf.source.fragment.FinancialServiceDescFragment;
import com.welmenix.bocaf.source.fragment.FinancialTzymFragment1;
import com.welmenix.bocaf.source.fragment.FinancialTzymFragment2;
import com.welmenix.bocaf.source.fragment.FinancialWpgzFragment1;
import com.welmenix.bocaf.source.fragment.FinancialWpgzFragment2;
import com.welmenix.bocaf.source.fragment.FinancialWpgzFragment3;
import com.welmenix.bocaf.source.view.MyGallery;

import java.util.ArrayList;

public class FinancialToolActivity extends FragmentActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	public  static final String KEY_FS="fs_object";
	ViewPager vpFinancial;
	MyGallery glFinancial;
	/**
	 * Category tag read from the intent: 0 to 4 select a category, and -1 is the value when the
	 * extra is absent.
	 */
	private int fromTag;
	private TextView tv_title;
	private BaseFragmentViewPageAdapter pagerAdapter;
	/**
	 * Initial capacity 5 matches the largest set, the five pages for tag 0; the list is filled
	 * once, in initPageDataByTag, and handed to the pager adapter.
	 */
	private ArrayList<Fragment> financialFragments = new ArrayList<Fragment>(5);
	private int titleId = -1;//标示标题
	FinancialGalleryAdapter mGalleryAdapter;
	/**
	 * Gallery image sets, one per category; each starts with the same financial_service image,
	 * which lines up with the FinancialServiceDescFragment placed first in every fragment list.
	 */
	private int[] GALLERY_CGLX_RESID = {R.drawable.financial_service,R.drawable.apply_school,R.drawable.visa_befor,R.drawable.visa_after
			,R.drawable.financial_study};
	private int[] GALLERY_GJSLORWPGZ_RESID = {R.drawable.financial_service,R.drawable.aboard_befor,R.drawable.aboard_curr,R.drawable.aboard_after};
	private int[] GALLERY_LHRS_RESID = {R.drawable.financial_service,R.drawable.visa_befor,R.drawable.visa_after,R.drawable.visa_lhq};
	private int[] GALLERY_TZYM_RESID = {R.drawable.financial_service,R.drawable.product_info,R.drawable.product_hwzy};
	
	/**
	 * Gallery captions, loaded from a string-array resource for the chosen tag and passed with
	 * resIds to FinancialGalleryAdapter.
	 */
	private String[] GALLERY_TITLE; 

	private int[] resIds;

	/**
	 * Both listeners are created when the activity object is constructed, before onCreate, and
	 * receive this activity; they are attached in initGalleryData and initViewPagerData.
	 */
	private AdapterView.OnItemSelectedListener onItemSelectClick = new FinancialToolItemSelectedListener(this);
	private ViewPager.OnPageChangeListener financialPageChangeListener = new FinancialPageChangeListener(this);
	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_finanical);
		init();
	}
	public void init(){
		fromTag = getIntent().getIntExtra("select_tag", -1);
		tv_title = (TextView) findViewById(R.id.tv_title);
		vpFinancial = (ViewPager) findViewById(R.id.vp_financial);
		glFinancial = (MyGallery) findViewById(R.id.gl_financial);
		
		// Must run after the three findViewById calls, since it writes the title and sets adapters
		// on the gallery and the pager.
		initPageDataByTag(fromTag);
	}
	private void initPageDataByTag(int fromTag){
		// Each case sets resIds, titleId, GALLERY_TITLE and the fragment list together; for
		// example, tag 0 yields 5 images and 5 fragments, and tag 3 yields 3 and 3. A tag outside
		// 0 to 4 matches no case, leaving resIds and GALLERY_TITLE null, titleId at -1 and the
		// list empty.
		switch(fromTag){
			case 3://投资移民
				resIds = GALLERY_TZYM_RESID;
				titleId = R.string.string_touziyiming;
				GALLERY_TITLE = getResources().getStringArray(R.array.financial_immigrant);
				financialFragments.add(FinancialServiceDescFragment.newInstance(R.string.string_tzym_product_introduce_content));
				financialFragments.add(new FinancialTzymFragment1());
				financialFragments.add(new FinancialTzymFragment2());
				break;
			case 0://出国留学
				resIds = GALLERY_CGLX_RESID;
				titleId = R.string.string_chuguoliuxue;
				GALLERY_TITLE = getResources().getStringArray(R.array.financial_study);
				financialFragments.add(FinancialServiceDescFragment.newInstance(R.string.string_cglx_product_introduce_content));
				financialFragments.add(new FinancialCglxFragment1());
				financialFragments.add(new FinancialCglxFragment2());
				financialFragments.add(new FinancialCglxFragment3());
				financialFragments.add(new FinancialCglxFragment4());
				break;
			case 1://国际商旅
				titleId = R.string.string_guojishanglv;
				// Tags 1 and 2 share one image array but load different caption arrays and
				// fragments.
				resIds = GALLERY_GJSLORWPGZ_RESID;
				GALLERY_TITLE = getResources().getStringArray(R.array.financial_tour);
				financialFragments.add(FinancialServiceDescFragment.newInstance(R.string.string_gjsl_product_introduce_content));
				financialFragments.add(new FinancialGjslFragment1());
				financialFragments.add(new FinancialGjslFragment2());
				financialFragments.add(new FinancialGjslFragment3());
				break;
			case 2://外派工作
				titleId = R.string.string_waipaigongzuo;
				resIds = GALLERY_GJSLORWPGZ_RESID;
				GALLERY_TITLE = getResources().getStringArray(R.array.financial_work);
				financialFragments.add(FinancialServiceDescFragment.newInstance(R.string.string_wpgz_product_introduce_content));
				financialFragments.add(new FinancialWpgzFragment1());
				financialFragments.add(new FinancialWpgzFragment2());
				financialFragments.add(new FinancialWpgzFragment3());
				break;
			case 4://来华人士
				titleId = R.string.string_laihuarenshi;
				resIds = GALLERY_LHRS_RESID;
				GALLERY_TITLE = getResources().getStringArray(R.array.financial_people);
				financialFragments.add(FinancialServiceDescFragment.newInstance(R.string.string_lhrs_product_introduce_content));
				financialFragments.add(new FinancialLhrsFragment1());
				financialFragments.add(new FinancialLhrsFragment2());
				financialFragments.add(new FinancialLhrsFragment3());
				break;
		}
		// Runs after the switch so that titleId holds the chosen category's string resource.
		tv_title.setText(titleId);
		initGalleryData();
		initViewPagerData();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	private void initGalleryData(){
		// The adapter receives the arrays chosen by the switch, so this call must follow it.
		mGalleryAdapter = new FinancialGalleryAdapter(this,resIds,GALLERY_TITLE);
		glFinancial.setAdapter(mGalleryAdapter);
		// Selecting 0 matches the pager's starting page, which initViewPagerData also sets to 0.
		glFinancial.setSelection(0);
		glFinancial.setOnItemSelectedListener(onItemSelectClick);
	}
	private void initViewPagerData(){
		// Uses the support fragment manager because financialFragments holds support-library
		// fragments.
		pagerAdapter = new BaseFragmentViewPageAdapter(getSupportFragmentManager(), financialFragments);
		vpFinancial.setAdapter(pagerAdapter);
		vpFinancial.setCurrentItem(0);
		vpFinancial.setOnPageChangeListener(financialPageChangeListener);
	}

	/**
	 * Single-method callback that takes an int page position.
	 */
	public interface onFinancePageScrollListener{
		public void onFinancePageScroll(int position);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

	}
}
