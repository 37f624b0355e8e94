/*
 * Public slots for the button, text views and layouts of one list row; with no constructor or
 * logic, each field stays null until assigned.
 */
package com.welmenix.bocaf.source.bean;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 已绑定的银行卡列表项的ViewHolder
 * 
 */
public class CardListViewHolder {
	public Button btn_unbind;
	public TextView tv_number;
	public TextView tv_alias;
	public TextView tv_naem;
	public LinearLayout lay_item;
	public RelativeLayout ray_hide;
	public LinearLayout lay_inner;
}
