/*
 * Supplies an icon resource ID for each tab index, along with the tab count.
 */
package com.welmenix.bocaf.source.view.viewpage;

/**
 * 标签适配器
 */
public interface IconPagerAdapter
{
    /**
     * 获取每位选项卡的标签资源ID。
     */
    int getIconResId(int index);

    int getCount();
}
