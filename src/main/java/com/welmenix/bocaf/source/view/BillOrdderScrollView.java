/*
 * A ScrollView that passes every size change to an optional OnResizeListener after the base class
 * handles it. Two constructors also inflate R.layout.xcyy_yywb as a separate view and return it
 * from getView.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.CountryBean;

import java.util.ArrayList;

public class BillOrdderScrollView extends ScrollView implements View.OnClickListener {
	private OnResizeListener mListener;
	private BillOrdderScrollView resultView;

	public void setOnResizeListener(OnResizeListener mListener) {
		this.mListener = mListener;
	}

	public BillOrdderScrollView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The cast needs the layout's root to be a BillOrdderScrollView. Because the parent is
		// null, the inflated view is not attached to this one.
		resultView = (BillOrdderScrollView) inflater.inflate(R.layout.xcyy_yywb,
				null);
	}

	public BillOrdderScrollView(Activity context, int flag,
			ArrayList<CountryBean> countryList) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		resultView = (BillOrdderScrollView) inflater.inflate(R.layout.xcyy_yywb,
				null);

	}

	public BillOrdderScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Null when the view was created by the two-argument XML constructor, which inflates nothing.
	 */
	public View getView() {
		return resultView;
	}

	public interface OnResizeListener {
		void OnResize(int w, int h, int oldw, int oldh);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The base class runs first, so the listener sees the size already applied.
		if (mListener != null) {
			mListener.OnResize(w, h, oldw, oldh);
		}
	}
}
