/*
 * One currency row under an expanded debit card. It holds a check button, the currency name with a
 * subtype icon, the available balance, and a hidden amount area with an input field and shortcut
 * buttons. Checking the row shows the input area and opens the keyboard. Unchecking hides it,
 * clears the amount and restores the starting button states. The parent AddDebitCardItemLayout
 * reads isChecked, isAvailable, getInputMoney and getDebitMutilCurrencyItem to validate the row
 * and build an account entry. Through setMoneyKindName it passes a currency name to the
 * MoneyKindTextWatcher that governs typing in the field.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;

public class AddDebitCardSubItem extends LinearLayout implements View.OnClickListener {
	/** 页面配置 */
	private Button checkButton;// 勾选按钮
	private ImageView typeImageView;// 币种特性图标
	private TextView typeTextView;// 币种简称
	private TextView numberTextView;// 币种余额或账户限制金额
	private ImageButton downButton;// 展开按钮
	private LinearLayout itemEditLayout;// 点击后展现输入框按钮区域
	private EditText inputNumberEditText;// 输入框区域
	private LinearLayout buttonLayout;// 便捷按钮区域
	private Button fullCountButton;// 全部按钮
	private Button elseCountButton;// 其它按钮
	private View itemLastFooderView;// 点击后最后一项尾部样式视图

	private MoneyKindTextWatcher moneyKindTextWatcher;// 输入框输入限制类

	private Activity context;
	private DebitMutilCurrencyItemBean debitMutilCurrencyItemBean;// 币种账户信息
	/**
	 * Decides whether validation applies and whether the parent exports this row; onClick flips it
	 * together with checkButton's selected state.
	 */
	private boolean isChecked;// 用来标记是否被勾选
	/**
	 * Marks the final row in the parent list; it decides whether the footer shows while the row's
	 * input area is closed.
	 */
	private boolean isLast;// 用来标记是否是最后一项

	/**
	 * The shorter constructors all chain into the full one, defaulting the bean to null and isLast
	 * and isChecked to false.
	 */
	public AddDebitCardSubItem(Activity context) {
		this(context, false);
	}

	public AddDebitCardSubItem(Activity context, DebitMutilCurrencyItemBean debitMutilCurrencyItemBean) {
		this(context, debitMutilCurrencyItemBean, false, false);
	}

	public AddDebitCardSubItem(Activity context, DebitMutilCurrencyItemBean debitMutilCurrencyItemBean, boolean isLast) {
		this(context, debitMutilCurrencyItemBean, isLast, false);
	}

	public AddDebitCardSubItem(Activity context, boolean isLast) {
		this(context, null, isLast, false);
	}

	/**
	 * Fields are assigned before initView and initViewData because initViewData reads the bean and
	 * isLast.
	 */
	public AddDebitCardSubItem(Activity context, DebitMutilCurrencyItemBean debitMutilCurrencyItemBean,
			boolean isLast, boolean isChecked) {
		super(context);
		this.context = context;
		this.debitMutilCurrencyItemBean = debitMutilCurrencyItemBean;
		this.isLast = isLast;
		this.isChecked = isChecked;
		initView();
		initViewData();
	}

	public AddDebitCardSubItem(Context context, AttributeSet attrs) {
		// Casts the context to Activity, so this constructor needs an Activity context or it
		// throws ClassCastException; attrs are not passed on.
		this((Activity) context);
	}

	/**
	 * The bean stays null on this path, so initViewData leaves the currency name, balance and icon
	 * untouched.
	 */
	public AddDebitCardSubItem(Activity context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		initViewData();
	}

	/**
	 * 获取币种信息
	 * 
	 * @return
	 */
	public DebitMutilCurrencyItemBean getDebitMutilCurrencyItem() {
		return debitMutilCurrencyItemBean;
	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.add_debit_card_layout_item, this);
		itemEditLayout = (LinearLayout) findViewById(R.id.add_debit_card_item_edit_layout);
		inputNumberEditText = (EditText) findViewById(R.id.add_debit_card_item_edit_edittext);

		checkButton = (Button) findViewById(R.id.add_debit_card_subitem_check_button);
		typeImageView = (ImageView) findViewById(R.id.add_debit_card_subitem_type_img);// 币种特性显示
		typeTextView = (TextView) findViewById(R.id.add_debit_card_subitem_type_textview);// 币种款项名称
		numberTextView = (TextView) findViewById(R.id.add_debit_card_subitem_number_textview);// 币种款项金额（余额或限额）
		downButton = (ImageButton) findViewById(R.id.add_debit_card_item_edit_down_button);// 展开金额输入框区域按钮
		buttonLayout = (LinearLayout) findViewById(R.id.add_debit_card_item_edit_button_layout);

		fullCountButton = (Button) findViewById(R.id.add_debit_card_layout_item_quane);// 全部金额按钮
		elseCountButton = (Button) findViewById(R.id.add_debit_card_layout_item_qita);// 其它金额按钮
		itemLastFooderView = findViewById(R.id.add_debit_card_item_last_gray_fooder);// 最后一项尾部
	}

	private void initViewData() {
		// The watcher is attached once per row and is the object setMoneyKindName later updates.
		moneyKindTextWatcher = new MoneyKindTextWatcher(context, inputNumberEditText);// 初始化输入框金额限制监听器
		inputNumberEditText.addTextChangedListener(moneyKindTextWatcher);// 为输入框设置金额限制监听器
		buttonLayout.setVisibility(VISIBLE);// 设置便捷金额输入按钮可见
		// The row starts with the whole input area hidden. The shortcut buttons inside it are
		// already visible, so they appear as soon as the row is checked.
		itemEditLayout.setVisibility(GONE);// 设置整个金额输入区域不可见
		itemLastFooderView.setVisibility(isLast ? VISIBLE : GONE);// 设置最后项尾部可见性
		if (debitMutilCurrencyItemBean != null) {
			typeTextView.setText(StringUtil.null2Blank(BocCommonMethod.getCurcdeNameByCode(debitMutilCurrencyItemBean.currency, context)));// 设置币种简称
			// Shows avaibalance after passing it through showFormatMoney with argument 3 and then
			// inputMoenyFormat; null becomes blank.
			numberTextView.setText(StringUtil.null2Blank(BocCommonMethod.inputMoenyFormat(BocCommonMethod.showFormatMoney(debitMutilCurrencyItemBean.avaibalance, 3))));// 设置币种余额或账户限额
			// 设置币种简称下面的特性图标
			String szClass = debitMutilCurrencyItemBean.subacctype.substring(debitMutilCurrencyItemBean.subacctype
					.length() - 1);
			// The icon depends on the last character of subacctype, so subacctype must be
			// non-empty. A row in BocCommonMethod.curcdes[0] currency hides the icon but keeps its
			// space. Otherwise a last digit of 1 shows one deposit icon and 2 the other. Any other
			// character leaves the icon as the layout defines it.
			if(BocCommonMethod.curcdes[0].equals(debitMutilCurrencyItemBean.currency)){
				typeImageView.setVisibility(View.INVISIBLE);
			}else if (BocCommonMethod.isNumeric(szClass) && Integer.valueOf(szClass) == 1) {
				typeImageView.setVisibility(View.VISIBLE);
				typeImageView.setImageResource(R.drawable.icn_deposit_account_chao);
			} else if (BocCommonMethod.isNumeric(szClass) && Integer.valueOf(szClass) == 2) {
				typeImageView.setVisibility(View.VISIBLE);
				typeImageView.setImageResource(R.drawable.icn_deposit_account_hui);
			}
		}
		// 设置各按钮选择状态
		downButton.setSelected(false);
		checkButton.setSelected(false);
		itemLastFooderView.setSelected(isLast);

		// 设置监听器
		downButton.setOnClickListener(this);
		checkButton.setOnClickListener(this);
		fullCountButton.setOnClickListener(this);
		elseCountButton.setOnClickListener(this);
	}

	/**
	 * 校验有效性，未勾选时视为有效
	 * 
	 * @return
	 */
	public boolean isAvailable() {
		// Unchecked rows, and rows without a currency bean, always pass. The checks then run in
		// order: empty amount, amount above balance, amount not positive. Each later check runs
		// only while isAvailable is still true, so at most one toast appears.
		boolean isAvailable = isChecked;
		if (!isAvailable || debitMutilCurrencyItemBean == null) {
			return true;
		}
		// 冻结金额
		if (isAvailable && StringUtil.isEmpty(inputNumberEditText.getText().toString())) {
			Toast.makeText(context, "请输入冻结金额", Toast.LENGTH_SHORT).show();
			isAvailable = false;
		}

		// 交易金额不能大于账户余额
		if (isAvailable
				&& BocCommonMethod.getCompareMoney(getInputMoney(), 0) > BocCommonMethod.getCompareMoney(
						debitMutilCurrencyItemBean.avaibalance, 1)) {
			Toast.makeText(context, "输入金额不能大于账户余额", Toast.LENGTH_SHORT).show();
			isAvailable = false;
		}

		// 交易金额不能小于或者等于0.00
		if (isAvailable && BocCommonMethod.getCompareMoney(getInputMoney(), 0) <= 0) {
			Toast.makeText(context, R.string.string_input_money_bigger_than_zero_warning, Toast.LENGTH_SHORT).show();
			isAvailable = false;
		}

		// On any failure, focus returns to the input and the soft keyboard opens so the amount can
		// be corrected at once.
		if (!isAvailable) {
			inputNumberEditText.requestFocus();
			((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
					inputNumberEditText, 0);
		}
		return isAvailable;
	}

	/**
	 * 是否被选中
	 * 
	 * @return
	 */
	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * 获取输入金额
	 * 
	 * @return
	 */
	public String getInputMoney() {
		// Raw field text, possibly empty; it is not parsed here.
		return inputNumberEditText.getText().toString();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.add_debit_card_item_edit_down_button) {
			// A selected downButton means the shortcuts are hidden. Selecting it hides
			// buttonLayout and the footer, and deselecting shows both, whatever isLast is.
			downButton.setSelected(downButton.isSelected() ? false : true);

			// 显示便捷输入区域
			if (!downButton.isSelected()) {
				buttonLayout.setVisibility(VISIBLE);
				itemLastFooderView.setVisibility(VISIBLE);
				// 隐藏便捷输入区域
			} else {
				buttonLayout.setVisibility(GONE);
				itemLastFooderView.setVisibility(GONE);
			}
		} // 选择全部金额
		else if (v.getId() == R.id.add_debit_card_layout_item_quane) {
			// The full-amount shortcut fills the input with the whole available balance, formatted
			// the same way as the balance label before inputMoenyFormat. It then hides the
			// shortcuts and flips downButton's selected state.
			inputNumberEditText.setText(StringUtil.null2Blank(BocCommonMethod.showFormatMoney(
					debitMutilCurrencyItemBean.avaibalance, 3)));
			buttonLayout.setVisibility(GONE);
			itemLastFooderView.setVisibility(GONE);
			downButton.setSelected(downButton.isSelected() ? false : true);
			// 选择输入金额按钮
		} else if (v.getId() == R.id.add_debit_card_layout_item_qita) {
			// The other-amount shortcut empties the field and opens the keyboard for manual entry.
			inputNumberEditText.setText("");
			// 设置输入框获取焦点
			inputNumberEditText.requestFocus();
			((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
					inputNumberEditText, 0);
		} else if (v.getId() == R.id.add_debit_card_subitem_check_button) {
			// 勾选按钮
			checkButton.setSelected(!checkButton.isSelected());
			// Flipped at the same moment as checkButton, so the two stay paired from their initial
			// false state.
			isChecked = isChecked ? false : true;

			// 被选中则显示整个输入区域
			if (isChecked) {
				itemEditLayout.setVisibility(VISIBLE);
				itemLastFooderView.setVisibility(VISIBLE);
				// 设置输入框获取焦点
				inputNumberEditText.requestFocus();
				((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
						inputNumberEditText, 0);
				// 隐藏整个输入区域
			} else {
				// Unchecking returns the row to its starting layout: input area hidden, shortcuts
				// ready to show, footer only on the last row, and downButton unselected. The text
				// is cleared, so a later re-check starts from an empty amount, and the keyboard is
				// hidden.
				itemEditLayout.setVisibility(GONE);
				buttonLayout.setVisibility(VISIBLE);
				itemLastFooderView.setVisibility(isLast ? VISIBLE : GONE);
				// 还原各按钮选择状态
				downButton.setSelected(false);
				itemLastFooderView.setSelected(isLast);
				// 清空输入框数据
				inputNumberEditText.setText("");
				inputNumberEditText.clearFocus();
				// 软件盘可见性处理
				if (inputNumberEditText != null) {
					((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(inputNumberEditText.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}

	/**
	 * The parent calls this right after construction to tell the input watcher which currency the
	 * amount is in.
	 */
	public void setMoneyKindName(String moneyKindName) {
		if (moneyKindTextWatcher != null) {
			moneyKindTextWatcher.setMoneyKindName(moneyKindName);
		}
	}
}
