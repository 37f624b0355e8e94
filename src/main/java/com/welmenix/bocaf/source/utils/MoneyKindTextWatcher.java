/*
 * A TextWatcher that formats an amount typed into an EditText. It keeps only the digits of the
 * integer part, at most 14, adds thousands separators and keeps a fraction of up to two digits, or
 * none for the JPY and KRW currency names. It then rewrites the text and moves the cursor to the
 * end. Formatting runs only when onTextChanged has seen the length change and isChanged is not
 * already set, which also stops the watcher's own setText from formatting again.
 */
package com.welmenix.bocaf.source.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.util.Locale;

/**
 * 文本内容的监听(EditText的文本监听)
 */
public class MoneyKindTextWatcher implements TextWatcher {
	/**
	 * -1 means no gravity switching.
	 */
	private int mGravity = -1;
	private EditText mEditText;
	public boolean isChanged;
	public int beforeTextLen;
	public int onTextLen;
	private Activity mActivity;
	//币种的名称
	private String moneyKindName;
	
	public MoneyKindTextWatcher() {
		super();
	}

	public MoneyKindTextWatcher(Activity context, EditText editText) {
		mActivity = context;
		mEditText = editText;
	}
	
	public MoneyKindTextWatcher(Activity context, int gravity, EditText editText) {
		mActivity = context;
		mGravity = gravity;
		mEditText = editText;
	}



	public void setMoneyKindName(String moneyKindName) {
		this.moneyKindName = moneyKindName;
	}



	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		beforeTextLen = s.length();
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		onTextLen = s.length();
		// During the nested callback fired by this watcher's own setText, isChanged is still true,
		// so this branch resets it and the nested afterTextChanged skips formatting. An edit that
		// keeps the length unchanged is not formatted either.
		if(!isChanged && beforeTextLen != onTextLen){
			isChanged = true;
		}else{
			isChanged = false;
		}
	}

	@Override
	public void afterTextChanged(Editable sb) {
		final String source = sb.toString();
		final int dotIndex = source.indexOf(".");
		final int strLength = source.length(); 
		if (mGravity != -1) {
			if (strLength > 0) {
				mEditText.setGravity(mGravity); //有内容时使用指定的对齐方式
			} else if (strLength < 0) {
				mEditText.setGravity(Gravity.CENTER_VERTICAL); //无内容时垂直居中
			}
		}
		try {
			if(isChanged){
				StringBuilder strBuilder = new StringBuilder();
				/**
				 * 出现第一个字符为.
				 */
				if(dotIndex != 0){
					// Copying stops at the first dot and skips non-digits, so commas from earlier
					// formatting are dropped here.
					for (int i = 0; i < strLength; i++) {
						char index = sb.charAt(i);
						if (index == '.') {
							break;
						}
						if (Character.isDigit(index)) {
							strBuilder.append(index);
						}
					}
					// Keeps 14 digits: "123456789012345" becomes "12345678901234".
					if(strBuilder.length() >= 15){
						strBuilder.delete(14, strBuilder.length());
					}
				}else{
					 ToastAlone.showToast(mActivity, "首位不能输入小数点", 1);
				}
				
				StringBuilder sbuilder = new StringBuilder();
				if (strBuilder.length() > 3) {
					// With at most 14 digits the value fits in a long. Leading zeros disappear:
					// "0012" parses to 12 and prints "12".
					long longNumber = Long.parseLong(strBuilder.toString());
					String strat = String.format(Locale.CHINA, "%,d", longNumber);
					sbuilder.append(strat);
				} else {
					sbuilder.append(strBuilder.toString());
				}
				if (dotIndex != -1 && dotIndex != 0) {
					// strFloat includes the dot and is taken from the raw text without filtering.
					String strFloat = source.substring(dotIndex, source.length());
					sbuilder.append(strFloat);
					if(!TextUtils.isEmpty(moneyKindName) && (mActivity.getResources().getString(R.string.string_gouhui_bz_jpy).equals(moneyKindName) || mActivity.getResources().getString(R.string.string_gouhui_bz_krw).equals(moneyKindName))) {
						// For the JPY and KRW names the whole fraction, dot included, is removed
						// again.
						sbuilder.delete(sbuilder.length() - strFloat.length(), sbuilder.length());
						ToastAlone.showToast(mActivity, mActivity.getResources().getString(R.string.string_do_not_input_decimal_point), 1);
					} else {
						// More than three characters means more than two decimals; "12.345" gives
						// ".345" and is cut back to "12.34".
						if(strFloat.length() > 3){
							sbuilder.delete(sbuilder.length() - strFloat.length() + 3, sbuilder.length());
							ToastAlone.showToast(mActivity, mActivity.getResources().getString(R.string.string_decimal_point_msg), 1);
						}
					}
				}
				mEditText.setText(sbuilder.toString());
				// Moves the cursor to the end, since the length of the text may have changed.
				mEditText.setSelection(sbuilder.length());

				isChanged = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
