/*
 * A ScrollView holding a currency exchange form: source and target currency labels, a swap icon, a
 * toggle between the 现钞 and 现汇 modes, and the two amount fields. setExtraDate or the Activity
 * constructor looks up the child views and registers the click and focus listeners. Every mode
 * change or swap clears both amounts. Size changes go to an optional OnResizeListener, and a
 * KeyBoradListener can be stored for outside use.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.CountryBean;
import com.welmenix.bocaf.source.net.BOCNetLib;

import java.util.ArrayList;

public class BillScrollView extends ScrollView implements View.OnClickListener {

	private OnResizeListener mListener;

	public void setOnResizeListener(OnResizeListener mListener) {
		this.mListener = mListener;
	}

	public BillScrollView(Context context) {
		super(context);
	}

	public BillScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BillScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This class inflates no children itself, so init may find none here; setListener then returns
	 * early.
	 */
	public BillScrollView(Activity context, int flag,
			ArrayList<CountryBean> countryList) {
		super(context);
		init();
		setListener();
		setData();

	}

	private TextView tv_cybz;// 兑换前
	private TextView tv_dhbz;// 兑换后
	private ImageView iv_exchange;// 转换
	private TextView tv_xianchao, tv_xianhui;// 现钞 ， 现汇
	/**
	 * True selects 现汇; init resets it to false, and the two mode taps set it.
	 */
	public boolean isXianhui = true;
	private TextView tv_dhje;
	EditText et_cyje;
	TextView et_dhje;
	private ImageView iv_gj;
	private TextView tv_hbzl;
	private TextView tv_hbmc;

	/**
	 * Must be called once the form's children are inside this view. It repeats the lookups and
	 * listener setup, then fills the labels and flag image from the countryList entry at index
	 * flag; flag 2 uses the third entry. An out-of-range flag throws IndexOutOfBoundsException.
	 */
	public void setExtraDate(ArrayList<CountryBean> countryList, int flag) {

		init();
		setListener();
		setData();
		// getBillCn() is followed by getBillEn() in parentheses; a pair "X" and "Y" gives "X(Y)".
		tv_hbzl.setText(countryList.get(flag).getBillCn() + "("
				+ countryList.get(flag).getBillEn() + ")");
		tv_hbmc.setText(countryList.get(flag).getBillCn());
		tv_dhbz.setText(countryList.get(flag).getBillCn());
		iv_gj.setImageDrawable(this.getResources().getDrawable(
				countryList.get(flag).getFlag()));
	}

	private void init() {
		// Each call resets the mode to false, even after a tap chose 现汇.
		isXianhui = false;
		tv_cybz = (TextView) findViewById(R.id.tv_cybz);
		tv_dhbz = (TextView) findViewById(R.id.tv_dhbz);
		iv_exchange = (ImageView) findViewById(R.id.iv_exchange);
		tv_xianchao = (TextView) findViewById(R.id.tv_xianchao);
		tv_xianhui = (TextView) findViewById(R.id.tv_xianhui);
		tv_dhje = (TextView) findViewById(R.id.tv_dhje);
		et_cyje = (EditText) findViewById(R.id.et_cyje);
		et_dhje = (TextView) findViewById(R.id.et_dhje);
		iv_gj = (ImageView) findViewById(R.id.iv_gj);
		tv_hbzl = (TextView) findViewById(R.id.tv_hbzl);
		tv_hbmc = (TextView) findViewById(R.id.tv_hbmc);
	}

	private void setListener() {
		// Only iv_exchange is checked, so the other views are assumed present whenever it is
		// found.
		if (iv_exchange == null) {
			return;
		}
		iv_exchange.setOnClickListener(this);
		tv_xianchao.setOnClickListener(this);
		tv_xianhui.setOnClickListener(this);
		// Focus changes on the source amount field go to a BillScrollFocusListener that is given
		// this view.
		et_cyje.setOnFocusChangeListener(new BillScrollFocusListener(this));
	}

	private void setData() {

	}

	protected BOCNetLib netLib;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_xianchao:

			isXianhui = false;
			// The chosen mode gets the highlight colour and the other turns white; clearing both
			// amounts stops a figure from one mode carrying over into the other.
			tv_xianchao.setBackgroundColor(this.getResources().getColor(
					R.color.color_whcx_text));
			tv_xianhui.setBackgroundColor(this.getResources().getColor(
					R.color.white));
			et_cyje.setText("");
			et_dhje.setText("");
			break;
		case R.id.tv_xianhui:

			isXianhui = true;
			tv_xianchao.setBackgroundColor(this.getResources().getColor(
					R.color.white));
			tv_xianhui.setBackgroundColor(this.getResources().getColor(
					R.color.color_whcx_text));
			et_cyje.setText("");
			et_dhje.setText("");
			break;
		case R.id.iv_exchange:
			// Swaps the two currency labels through a temporary; the amounts are cleared because
			// they belonged to the old direction.
			CharSequence temp;
			temp = tv_cybz.getText();
			tv_cybz.setText(tv_dhbz.getText());
			tv_dhbz.setText(temp);
			et_cyje.setText("");
			et_dhje.setText("");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The base class runs first, so the listener sees the size already applied.
		if (mListener != null) {
			mListener.OnResize(w, h, oldw, oldh);
		}
	}

	public interface OnResizeListener {
		void OnResize(int w, int h, int oldw, int oldh);
	}

	KeyBoradListener keyBoradListener;

	public void setKeyBoradListener(KeyBoradListener keyBoradListener) {
		this.keyBoradListener = keyBoradListener;
	}

	public interface KeyBoradListener {
		void hideKeyBorad();
	}
}
