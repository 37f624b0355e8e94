/*
 * Click handler for indicator tabs that selects the clicked tab's page and reports a reselect when
 * that page was already current.
 */
package com.welmenix.bocaf.source.view.viewpage;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
    final TabPageIndicator indicator;

    TabClickListener(TabPageIndicator indicator)
    {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v)
    {
        // v must be a TabView, or the cast throws.
        final TabPageIndicator.TabView tabView = (TabPageIndicator.TabView) v;
        // Read before setCurrentItem, or it would always equal newSelected.
        final int oldSelected = indicator.mViewPager.getCurrentItem();
        final int newSelected = tabView.getIndex();
        indicator.mViewPager.setCurrentItem(newSelected);
        if (oldSelected == newSelected && indicator.mTabReselectedListener != null)
        {
            indicator.mTabReselectedListener.onTabReselected(newSelected);
        }
    }
}
