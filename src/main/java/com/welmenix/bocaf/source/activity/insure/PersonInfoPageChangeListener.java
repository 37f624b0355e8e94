/*
 * On each page selection in the person-info ViewPager, moves the pager to that page and calls the
 * activity's initView with the page index. Page 1 also fills its views, and
 * CBInsureInputInfoActivity.isYiZhi chooses which fill method runs.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.support.v4.view.ViewPager;

class PersonInfoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final CBInsurePersonInfoActivity activity;

    PersonInfoPageChangeListener(CBInsurePersonInfoActivity cBInsurePersonInfoActivity) {
        activity = cBInsurePersonInfoActivity;
    }

    public void onPageSelected(int i) {
        activity.viewPager_info.setCurrentItem(i);
        activity.initView(i);
        if (1 == i)
            if (CBInsureInputInfoActivity.isYiZhi) {
                activity.setBBViewFromTBView(true);
            } else {
                activity.setBBViewOrgData();
            }
    }
}
