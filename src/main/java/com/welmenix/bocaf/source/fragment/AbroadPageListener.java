/*
 * Keeps an AbroadFragment in step with its ViewPager. When a page is selected, it stores the new
 * position in the fragment's index field and passes that position to setPagerViewAlpha. The scroll
 * callbacks do nothing.
 */
package com.welmenix.bocaf.source.fragment;

import android.support.v4.view.ViewPager;

class AbroadPageListener implements ViewPager.OnPageChangeListener {

    final AbroadFragment fragment;

    AbroadPageListener(AbroadFragment fragment) {
        this.fragment = fragment;
    }

    // 当ViewPager在滑动的时候我们需要做的事
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 当Page发生变化
    @Override
    public void onPageSelected(int position) {
        fragment.index = position;
        fragment.setPagerViewAlpha(position);
    }

    // 当Page滚动状态变化
    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
