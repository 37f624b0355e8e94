/*
 * View holder with a container layout, an ImageView, three TextViews and a plain View for one
 * horizontal item.
 */
package com.welmenix.bocaf.source.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GSHorViewHolder {
	public LinearLayout linearLayout_container;
	public ImageView imageView_card_ok_bg;
	public TextView textView_card_use;
	public TextView textView_card_end_num;
	public TextView textView_card_name;
	public View view_dashes;
}
