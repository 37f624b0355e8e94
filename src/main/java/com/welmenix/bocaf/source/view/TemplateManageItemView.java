/*
 * List row for a template, built on a SlidingMenu: its content shows a number and a name, and its
 * menu holds a remove icon. init inflates the layout and attaches DeleteItemClickListener to the
 * icon and DetailsItemClickListener to the content, passing this view to both. setData fills the
 * row and updates position. setOnTemplateItemListener sets the listener field that, along with
 * position, sits on this view.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.TemplateItemListener;
import com.welmenix.bocaf.source.bean.TemplateListItemResultBean;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.slidingmenu.lib.SlidingMenu;

public class TemplateManageItemView extends LinearLayout {
	private Context mContext;
	private SlidingMenu slidingMenu;
	private View view;
	private ImageView iv_remove;
	private TextView tv_name, tv_tag;

	int position;
	TemplateItemListener listener;

	/**
	 * Only the single-argument constructor stores the context and runs init; a view created
	 * through this one has no inflated children.
	 */
	public TemplateManageItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TemplateManageItemView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	private void init() {
		view = LayoutInflater.from(mContext).inflate(
				R.layout.item_template_handle_layout, null);
		slidingMenu = (SlidingMenu) view.findViewById(R.id.slidingmenu_layout);
		slidingMenu.setMode(1);
		tv_tag = (TextView) slidingMenu.getContent().findViewById(R.id.tv_tag);
		tv_name = (TextView) slidingMenu.getContent()
				.findViewById(R.id.tv_name);
		iv_remove = (ImageView) slidingMenu.getMenu().findViewById(
				R.id.iv_remove);
		iv_remove.setOnClickListener(new DeleteItemClickListener(this));
		slidingMenu.getContent().setOnClickListener(
				new DetailsItemClickListener(this));

		this.addView(view);
	}

	/**
	 * position is stored even when mData is null. The tag shows position + 1, so position 0
	 * displays "1". An empty modname shows the error_template_names string instead. When b is
	 * false, the menu closes back to the content.
	 */
	public void setData(TemplateListItemResultBean mData, int position,
			boolean b) {
		this.position = position;
		if (null != mData) {
			tv_tag.setText(String.valueOf(position + 1));
			if (StringUtil.isNullOrEmpty(mData.modname)) {
				tv_name.setText(getResources().getString(
						R.string.error_template_names));
			} else {
				tv_name.setText(mData.modname);
			}
		}
		if (!b) {
			slidingMenu.showContent();
		}
	}

	private String filterValue(String value) {
		if ("[]".equals(value)) {
			return "";
		} else {
			return value;
		}
	}

	public void setOnTemplateItemListener(TemplateItemListener listener) {
		this.listener = listener;
	}
}
