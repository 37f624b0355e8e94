/*
 * Shows four swipeable guide images in a view pager, the last of which carries a begin button.
 * init must run before setListener and setData, because both use the view4 and mViewPager it
 * creates. When opened without the help-center extra, it also clears the first-entry flag.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.BaseViewPageAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;

import java.util.ArrayList;

public class UseHelpActivity extends BaseActivity{

    private ViewPager mViewPager;
    private BaseViewPageAdapter viewPageAdapter;

    private ArrayList<View> viewList;
    private View view4;

    /**
     * -1 means the screen was not opened from the help center.
     */
    int fromWhere = -1;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_usehelp);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // If the extra is missing, the value stays -1.
        fromWhere = getIntent().getIntExtra("from_help_center",-1);
    }

    @Override
    public void init() {
        // Only a launch without the extra clears the first-entry flag, so opening from the help
        // center leaves it unchanged.
        if(fromWhere == -1 ){
            spUtile.setFristEntryAppFlag(false);
        }
        // 初始化引导图片列表
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent. It is the only page built from a layout, so it alone holds
        // the begin button.
        view4 = inflater.inflate(R.layout.use_help_image_fragment, null);
        mViewPager = (ViewPager) findViewById(R.id.use_help_activity_viewpager);
    }

    @Override
    public void setListener() {
        // Relies on init having inflated view4; a null view4 here would throw.
        view4.findViewById(R.id.use_help_fragment_begin_button).setOnClickListener(
                new UseHelpOnClickListener(UseHelpActivity.this));
    }

    @Override
    public void setData() {
       // 四张启动图片
        View view1 = new View(mActivity);
        // The first three pages are plain Views that show only a background image.
        view1.setBackgroundResource(R.drawable.yindao_1);
        View view2 = new View(mActivity);
        view2.setBackgroundResource(R.drawable.yindao_2);
        View view3 = new View(mActivity);
        view3.setBackgroundResource(R.drawable.yindao_3);
        view4.setBackgroundResource(R.drawable.yindao_4);
        // List order is page order, so index 0 shows yindao_1 and index 3 is the button page.
        viewList = new ArrayList<View>();
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
        viewPageAdapter = new BaseViewPageAdapter(viewList);
        mViewPager.setAdapter(viewPageAdapter);
        // Open on the first guide page.
        mViewPager.setCurrentItem(0);
    }
}
