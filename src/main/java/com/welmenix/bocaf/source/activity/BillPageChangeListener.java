/*
 * Keeps the currency tab strip in step with the ViewPager. When a page is selected, the red
 * underline moves from the old tab to the new one and the strip scrolls to that tab. It then
 * records the tab's currency code and reloads that page's data.
 */
package com.welmenix.bocaf.source.activity;

import android.support.v4.view.ViewPager;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.view.BillScrollView;

class BillPageChangeListener implements ViewPager.OnPageChangeListener {
    final ForeignExchangeQueryActivity activity;

    BillPageChangeListener(ForeignExchangeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        //更新底部条位置
        activity.ll_bill.getChildAt(position).setBackgroundResource(R.drawable.red_line);
        // lastclickPos still holds the previous page here, so it must be read before it is
        // overwritten below.
        activity.ll_bill.getChildAt(activity.lastclickPos)
                .setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.lastclickPos = position;

        //更新选中标题
        activity.hs_bill.scrollTo(activity.itemWidth * activity.lastclickPos, 0);
        activity.hs_bill.startScrollerTask();
        activity.currBill = activity.billList.get(position).getBillEn();

        //更新界面
        activity.getAsyncTaskData(activity.pageViewList.get(position));
        // Page views must be BillScrollView instances or this cast fails.
        activity.clearData((BillScrollView) activity.pageViewList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
