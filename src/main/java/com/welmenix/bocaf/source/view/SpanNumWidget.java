/*
 * A quantity stepper, inflated from span_num_widget, with minus and plus buttons around an
 * EditText that starts at currentNum. The bounds default to 1 and 99, and the three-argument
 * constructor replaces them and the starting value with its arguments. Each constructor runs
 * initView before initViewData, because initViewData writes to the views initView finds and
 * attaches listeners to them, passing this widget to each listener class. getNumber returns
 * currentNum.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welmenix.bocaf.source.R;

/**
 * 
 * 描述:数字增减控件
 * 
 */
public class SpanNumWidget extends LinearLayout {

	private Button minusButton;
	private Button plusButton;
	EditText numEditText;
	private static final int MIN_NUM = 1;
	private static final int MAX_NUM = 99;
	int currentNum = MIN_NUM;
	int minNum = MIN_NUM;
	int maxNum = MAX_NUM;
	Context context;

	public SpanNumWidget(Context context) {
		this(context, null);
	}

	/**
	 * The parameter names shadow the constants, so minNum and maxNum take the passed values, and
	 * currentNum starts at the passed minimum.
	 */
	public SpanNumWidget(Context context, int MIN_NUM, int MAX_NUM) {
		super(context);
		this.context = context;
		minNum = MIN_NUM;
		maxNum = MAX_NUM;
		currentNum = MIN_NUM;
		initView();
		initViewData();
	}

	public SpanNumWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		initViewData();
	}

	/**
	 * 描述：得到当前数量
	 * 
	 * @return int
	 */
	public int getNumber() {
		return currentNum;
	}

	/**
	 * 描述：初始化view
	 */
	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.span_num_widget, this);
		// 数量减
		minusButton = (Button) findViewById(R.id.span_number_widget_minus_button);
		// 数量加
		plusButton = (Button) findViewById(R.id.span_number_widget_plus_button);

		numEditText = (EditText) findViewById(R.id.span_number_widget_number_edittext);
	}

	/**
	 * 描述：初始化数据
	 */
	private void initViewData() {
		numEditText.setText(currentNum + "");

		// 数量加button点击事件
		plusButton.setOnClickListener(new IncreaseNumClickListener(this));

		// 数量减button点击事件
		minusButton.setOnClickListener(new DecreaseNumClickListener(this));

		// EditText数量改变事件
		numEditText.addTextChangedListener(new NumberInputWatcher(this));
	}

}
