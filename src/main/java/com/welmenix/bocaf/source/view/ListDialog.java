/*
 * Inflates a titled list layout into itself and wraps itself in a full-screen, focusable
 * PopupWindow that closes on outside touches. Each Activity-taking constructor converts its
 * resource IDs or array to a title string and a List, then hands off to the String/List
 * constructor, which does all the setup. Inflating must come before setViewValues, whose view
 * lookups need the inflated children. initDialogPopupWindow must run before show or dismiss
 * because it is the only place mPopupWindow is set. When the popup closes, the activity window's
 * alpha is reset to fully opaque.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

import java.util.Arrays;
import java.util.List;

public class ListDialog extends LinearLayout {

	private PopupWindow mPopupWindow;
	private TextView mTitleTextView;
	private ListView mContentListView;
	private String mTitle;
	private List<String> mContentList;
	Activity mActivity;

	/**
	 * Leaves every field unset; only the Activity constructors build the list and popup.
	 */
	public ListDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListDialog(Activity activity, int titleId, int contentArray) {
		// contentArray is a string-array resource ID, turned into a fixed-size List backed by that
		// array.
		this(activity, titleId, Arrays.asList(activity.getResources()
				.getStringArray(contentArray)));
	}

	public ListDialog(Activity activity, int titleId, String[] contentArray) {
		this(activity, titleId, Arrays.asList(contentArray));
	}

	public ListDialog(Activity activity, int title, List<String> content) {
		this(activity, activity.getResources().getString(title), content);
	}

	public ListDialog(Activity activity, String title, List<String> content) {
		// The view is built on the activity's base context, while mActivity itself is kept for
		// window and resource access.
		super(activity.getBaseContext());
		mActivity = activity;
		mTitle = title;
		mContentList = content;
		LayoutInflater inflater = LayoutInflater.from(activity
				.getBaseContext());
		// Passing this as root attaches the layout's children to this LinearLayout, so
		// findViewById in setViewValues can find them.
		inflater.inflate(R.layout.custom_list_dialog, this);
		setViewValues();
		initDialogPopupWindow();
	}

	public void show() {
		// Shows the list full-screen and centred, anchored to the activity's decor view.
		mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(),Gravity.CENTER, 0, 0);
	}
	
	public void dismiss(){
		mPopupWindow.dismiss();
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		mContentListView.setOnItemClickListener(itemClickListener);
	}

	private void setViewValues() {
		mTitleTextView = (TextView) findViewById(R.id.custom_dialog_list_title);
		mTitleTextView.setText(mTitle);
		mContentListView = (ListView) findViewById(R.id.custom_dialog_listview);
		// Each string is shown in the text1 view of the platform's simple_list_item_1 row layout.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				mActivity.getBaseContext(), android.R.layout.simple_list_item_1,
				android.R.id.text1, mContentList);
		mContentListView.setAdapter(adapter);
	}

	private void initDialogPopupWindow() {
		// The popup's content is this view itself, stretched to MATCH_PARENT in both directions.
		mPopupWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);

		// A non-null background lets the popup handle outside touches and the back key for
		// dismissal on older platform versions.
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);

		mPopupWindow.setOnDismissListener(new DialogDismissListener(this));
	}

	/**
	 * Holds an explicit reference to the dialog so it can reach the owning activity's window.
	 */
	private static class DialogDismissListener implements
			PopupWindow.OnDismissListener {

		private ListDialog mDialog;

		public DialogDismissListener(ListDialog dialog) {
			mDialog = dialog;
		}

		@Override
		public void onDismiss() {
			Window window = mDialog.mActivity.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// Alpha 1f makes the activity window fully opaque again.
			lp.alpha = 1f;
			window.setAttributes(lp);
		}

	}

	/** 列表项选中 (选中的文字和位置) */
	public interface OnListItemClickListener {
		void onListItemClick(String selectItemvalue, int position);
	}
}
