package com.welmenix.bocaf.source.bean;

/**
 * 点击事件类
 *
 */
public interface TemplateItemListener {

	/**
	 * 侧滑删除按钮点击事件 
	 * 
	 * @param position
	 */
	public void onDeleteItem(int position);
	
	/**
	 * 点击某一项时调用的方法
	 * @param position
	 */
    public void onDetailsItem(int position);
}
