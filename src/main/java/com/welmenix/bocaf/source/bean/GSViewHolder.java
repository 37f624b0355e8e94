/*
 * View holder with two LinearLayout fields and three TextView fields for one list item.
 */
package com.welmenix.bocaf.source.bean;

import android.widget.LinearLayout;
import android.widget.TextView;

public class GSViewHolder {
	
	public LinearLayout linearLayout_gsbk_click_bg;
	
	public LinearLayout linearLayout_gsbk_bg;
	
	public TextView textView_credit_card;
	
	public TextView textView_debit_card;
	
	public TextView textView_card_end_num;
}
