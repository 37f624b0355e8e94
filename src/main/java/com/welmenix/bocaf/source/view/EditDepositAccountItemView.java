/*
 * A single input row for adding a deposit account. The Activity constructor inflates the row
 * layout, then sets input limits and button visibility by item type. When isSubtypeVisible is set,
 * a pair of mutually exclusive chao/hui buttons replaces the text field, and getSubtype reports
 * which one is selected. The above button is tagged with this row so a shared listener can find
 * the row it belongs to. The getters and setters need the Activity constructor, because the
 * attribute constructor inflates nothing and leaves the view fields null.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;

public class EditDepositAccountItemView extends LinearLayout implements
		android.view.View.OnClickListener {
	/**
	 * Type codes passed to the constructor. They choose the input limits in
	 * setInputLimitWithItemType and the label in getTypeString.
	 */
	public class DepositAccountItemType {
		public static final int ZHANGHAO_TYPE = 0;// 账号
		public static final int CEHAO_TYPE = 1;// 册号
		public static final int XUHAO_TYPE = 2;// 序号
		public static final int BIZHONG_TYPE = 3;// 币种
		public static final int SUBTYPE_TYPE = 4;// 子类型
		public static final int JINE_TYPE = 5; // 金额
	}

	private int itemType;
	private TextView titleTextView;
	EditText inputEditText;
	private Button aboveButton;
	private MoneyKindTextWatcher moneyKindTextWatcher;
	private Button chaoButton, huiButton;

	/**
	 * When true the above button is hidden, except on currency and amount rows during
	 * construction.
	 */
	private boolean isChecked = false;
	private boolean isSubtypeVisible = false;

	private LinearLayout subtypeLayout;

	public EditDepositAccountItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void setSubtypeVisible(boolean isSubtypeVisible) {
		this.isSubtypeVisible = isSubtypeVisible;
	}
	
	public boolean isSubtypeVisible() {
		return isSubtypeVisible;
	}
	
	/**
	 * 钞/汇按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Selecting one button deselects the other, so at most one is selected at a time.
		// clearChecked can leave both unselected.
		if (v == chaoButton) {
			chaoButton.setSelected(true);
			huiButton.setSelected(false);
		} else if (v == huiButton) {
			chaoButton.setSelected(false);
			huiButton.setSelected(true);
		}
	}

	/**
	 * Used to inflate the layout and to read label strings. It is set only by the Activity
	 * constructor.
	 */
	private Activity context;

	public EditDepositAccountItemView(Activity context, int type,
			boolean isChecked, boolean isSubtypeVisible) {
		super(context);
		this.context = context;
		this.itemType = type;
		this.isChecked = isChecked;
		this.isSubtypeVisible = isSubtypeVisible;

		// initView must run first, because initViewDatas uses the views it looks up.
		initView();
		initViewDatas();
	}

	private void initView() {
		LayoutInflater.from(context).inflate(
				R.layout.item_add_deposit_account_input, this);
		titleTextView = (TextView) this
				.findViewById(R.id.edit_deposit_account_item_textview);
		inputEditText = (EditText) this
				.findViewById(R.id.edit_deposit_account_item_edittext);
		aboveButton = (Button) this
				.findViewById(R.id.add_deposit_account_item_button);
		subtypeLayout = (LinearLayout) findViewById(R.id.edit_deposit_account_item_subtype_layout);
		chaoButton = (Button) findViewById(R.id.edit_deposit_account_item_chao_btn);
		huiButton = (Button) findViewById(R.id.edit_deposit_account_item_hui_btn);
	}

	private void initViewDatas() {

		// The watcher is created for every type but is attached to the field only on amount rows.
		// Its currency name stays empty until setMoneyKindName is called.
		moneyKindTextWatcher = new MoneyKindTextWatcher(context, inputEditText);
		moneyKindTextWatcher.setMoneyKindName("");
		setInputLimitWithItemType();

		// The tag lets a listener set through setOnAboveButtonClickListener get this row back from
		// the clicked view.
		aboveButton.setTag(this);
		if (isChecked) {
			aboveButton.setVisibility(View.GONE);
		} else {
			aboveButton.setVisibility(View.VISIBLE);
		}

		// Currency and amount rows keep the button visible even when isChecked is true, overriding
		// the step above. A later setChecked(true) can still hide it.
		if (itemType == DepositAccountItemType.BIZHONG_TYPE
				|| itemType == DepositAccountItemType.JINE_TYPE) {
			aboveButton.setVisibility(View.VISIBLE);
		}
		// The chao/hui click handlers are attached only in this branch, so with subtypes hidden
		// the buttons never toggle by click.
		if (!isSubtypeVisible) {
			subtypeLayout.setVisibility(View.GONE);
			inputEditText.setVisibility(View.VISIBLE);
		} else {
			subtypeLayout.setVisibility(View.VISIBLE);
			inputEditText.setVisibility(View.GONE);
			chaoButton.setOnClickListener(this);
			huiButton.setOnClickListener(this);
		}
	}

	public EditDepositAccountItemView setTitle(String title) {
		titleTextView.setText(StringUtil.null2Blank(title));
		return this;
	}

	public EditDepositAccountItemView setHint(String hint) {
		inputEditText.setHint(StringUtil.null2Blank(hint));
		return this;
	}

	public EditDepositAccountItemView setInputText(String text) {
		inputEditText.setText(text);
		return this;
	}

	public int getType() {
		return itemType;
	}

	/**
	 * 获取输入的字符串的值
	 */
	public String getInputText() {
		if (itemType == DepositAccountItemType.ZHANGHAO_TYPE) {
			// 账号需要去除空格
			return StringUtil.removeSpace(inputEditText.getText().toString());
		}
		return inputEditText.getText().toString();
	}

	public EditText getEditText() {
		// The tag lets code that receives the field find the row that owns it.
		inputEditText.setTag(this);
		return inputEditText;
	}

	public void setText(String text) {
		this.inputEditText.setText(StringUtil.null2Blank(text));
	}

	/**
	 * 获取子类型：选中钞按钮为"1"，选中汇按钮为"2"，否则为null
	 */
	public String getSubtype() {
		String subtype = null;
		if (isSubtypeVisible) {
			if (chaoButton.isSelected()) {
				subtype = "1";
			} else if (huiButton.isSelected()) {
				subtype = "2";
			}
		}
		return subtype;
	}

	public void setOnAboveButtonClickListener(final OnClickListener listener) {
		aboveButton.setOnClickListener(listener);
	}

	public void showAboveButton() {
		aboveButton.setVisibility(View.VISIBLE);
	}

	public void hideAboveButton() {
		aboveButton.setVisibility(View.GONE);
	}

	/**
	 * Field initializers run before the constructor body, so this watcher already exists when
	 * setInputLimitWithItemType attaches it to account-number rows.
	 */
	private TextWatcher textWatcher = new CardNumberTextWatcher(this);

	/**
	 * 根据类型设置输入框的限制
	 */
	private void setInputLimitWithItemType() {
		// Every type starts focusable. Only the currency case turns this off, so that field cannot
		// be typed into.
		inputEditText.setFocusable(true);
		switch (itemType) {
		case DepositAccountItemType.ZHANGHAO_TYPE:
			inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Account numbers are numeric and capped at 14 characters. getInputText strips spaces
			// from this type before returning it.
			inputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					14) });
			inputEditText.addTextChangedListener(textWatcher);
			break;
		case DepositAccountItemType.CEHAO_TYPE:
			inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			inputEditText
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							3) });
			break;
		case DepositAccountItemType.XUHAO_TYPE:
			inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			inputEditText
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							2) });
			break;
		case DepositAccountItemType.BIZHONG_TYPE:
			inputEditText.setFocusable(false);
			break;
		case DepositAccountItemType.JINE_TYPE:
			// Amount rows get no input type or length filter here; only the money watcher acts on
			// their text.
			inputEditText.addTextChangedListener(moneyKindTextWatcher);
			break;
		}
	}

	public boolean isChecked() {
		return isChecked;
	}

	public EditDepositAccountItemView setChecked(boolean isChecked) {
		this.isChecked = isChecked;
		// Unlike initViewDatas, this applies to every type, so it can hide the button on currency
		// and amount rows too.
		aboveButton.setVisibility(isChecked ? View.GONE : View.VISIBLE);
		return this;
	}

	public String getTypeString() {
		// Any type outside the five codes returns this empty string.
		String text = "";
		switch (itemType) {
		case DepositAccountItemType.ZHANGHAO_TYPE:
			text = context.getString(R.string.deposit_certify_activity_add_account_text_zhanghao);
			break;
		case DepositAccountItemType.CEHAO_TYPE:
			text = context.getString(R.string.deposit_certify_activity_add_account_text_cehao);
			break;
		case DepositAccountItemType.XUHAO_TYPE:
			text = context.getString(R.string.deposit_certify_activity_add_account_text_xuhao);
			break;
		case DepositAccountItemType.BIZHONG_TYPE:
			text = context.getString(R.string.deposit_certify_activity_add_account_text_bizhong);
			break;
		case DepositAccountItemType.JINE_TYPE:
			text = context.getString(R.string.deposit_certify_activity_add_account_text_jine);
			break;
		default:
			break;
		}
		return text;
	}

	/**
	 * 设置数据输入型对应的币种
	 * 
	 * @param name
	 */
	public void setMoneyKindName(String name) {
		// The null check matters only before initViewDatas runs. The name affects input only on
		// amount rows, where the watcher is attached.
		if (moneyKindTextWatcher != null) {
			moneyKindTextWatcher.setMoneyKindName(name);
		}
	}

	/**
	 * 清除钞/汇按钮的选择
	 */
	public void clearChecked() {
		chaoButton.setSelected(false);
		huiButton.setSelected(false);
	}
}
