/*
 * Builds a form of account input rows for one of four account types passed in the launching
 * intent, and returns the entered values as a DepositAccountBean. setData first fills
 * isItemsDialogChecked with per-row-type confirmation flags, some read from spUtile. It then
 * builds one row view per definition from FormationOrgProductData, skipping rows that do not
 * belong to the type. Tapping a row's overlay runs AccountItemClickListener, which either focuses
 * the row, shows the explanation popup, or opens the currency list. The complete button runs
 * isAvailable over every row in layout order and, only if all rows pass, puts the values into the
 * result intent and finishes.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.DepositAccountBean;
import com.welmenix.bocaf.source.bean.EditDepositAccountBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.AddAccountInfoPopupView;
import com.welmenix.bocaf.source.view.EditDepositAccountItemView;
import com.welmenix.bocaf.source.view.ListDialog;

import java.util.List;

/**
 * @description 添加账户信息页面
 */
public class AddAccountInfoActivity extends BaseActivity implements AddAccountInfoPopupView.DismissAddAccountPopupView {
	/**
	 * Extra key read in getIntentData to pick the account type; a missing value falls back to
	 * JIEJIKA_TYPE (0).
	 */
	public static final String INTENT_NAME_ACCOUNT_TYPE = "com.welmenix.bocaf.source.activity.INTENT_NAME_ACCOUNT_TYPE";
	/**
	 * Extra key under which setActivityResultData puts the filled bean, together with RESULT_OK.
	 */
	public static final String INTENT_NAME_NEW_DEPOSIT_ACCOUNT = "com.welmenix.bocaf.source.activity.INTENT_NAME_NEW_DEPOSIT_ACCOUNT";

	private TextView titleTextView;
	private TextView titleCompleteTextView;
	private ImageView bottomImageView;
	private AddAccountInfoPopupView alertView;

	/**
	 * Keyed by row type (0 account number, 1 volume, 2 serial, 3 currency, 5 frozen amount,
	 * matching setValueWithItemType). True means the row's popup or selection was already
	 * confirmed, so a tap goes straight to input. Keys that were never put read as false.
	 */
	private SparseBooleanArray isItemsDialogChecked;
	String[] currencyArray;
	EditDepositAccountItemView selectItemView;

	/**
	 * These values match the intent extra and decide the title, the bottom image, the initial
	 * flags and which rows are built.
	 */
	public class AccountType {
		public static final int JIEJIKA_TYPE = 0;
		public static final int HUOQICUNZHE_TYPE = 1;
		public static final int DINGQICUNZHE_TYPE = 2;
		public static final int CUNDAN_TYPE = 3;
	};
	
	private EditDepositAccountItemView currencyItemView;
	/**
	 * Holds the row built with a subtype selector; isSubtypeItemDeleted is reset to false whenever
	 * this is assigned.
	 */
	EditDepositAccountItemView subtypeItemView;

	int accountType = AccountType.JIEJIKA_TYPE;
	boolean isSubtypeItemDeleted = false;

	private List<EditDepositAccountBean> accountItemList;
	LinearLayout editItemLayout;
	String currency;

	/**
	 * 完成按钮点击监听
	 */
	class CompleteClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			// Saving and finishing happen only when every row passes; on failure isAvailable has
			// already shown a toast and the page stays open.
			if (isAvailable()) {
				setActivityResultData();
				AddAccountInfoActivity.this.finish();
			}
		}
	}

	/**
	 * 点击每项弹出进行确定判断
	 */
	class AccountItemClickListener implements View.OnClickListener {
		final AddAccountInfoActivity activity = AddAccountInfoActivity.this;

		@Override
		public void onClick(View v) {

			// Each row's overlay button carries its row view as the tag, so the tapped row is
			// recovered from it.
			selectItemView = (EditDepositAccountItemView) v.getTag();
			// A type 5 row cannot be filled before a currency is entered, so after the toast the
			// rest of the handler acts on the currency row instead of the tapped one.
			if (selectItemView.getType() == 5 && StringUtil.isEmpty(currencyItemView.getInputText())) {
				Toast.makeText(AddAccountInfoActivity.this, "请先选择币种", Toast.LENGTH_SHORT).show();
				selectItemView = currencyItemView;
			}
			// Type 3 takes its value from the emptiness check on its edit text, CUNDAN_TYPE treats
			// every other row as confirmed, and other account types read the stored flag.
			boolean isDialogChecked = true;
			if (selectItemView.getType() == 3) {
				isDialogChecked = StringUtil.isNullOrEmpty(selectItemView.getEditText().toString().trim());
			} else if (accountType != AccountType.CUNDAN_TYPE) {
				isDialogChecked = isItemsDialogChecked.get(selectItemView.getType());
			}
			// Resolved before branching because the popup needs it; types other than 0 to 2 give
			// 0.
			int imgRes = getImgResIdByType(selectItemView.getType());

			// For an unconfirmed row, type 5 only opens the keyboard, type 3 opens the currency
			// list, and any other type shows the explanation popup.
			if (!isDialogChecked) {
				if (selectItemView.getType() == 5) {
					
					/* 冻结金额项 */
					selectItemView.getEditText().requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(selectItemView.getEditText(), 0);
					
				} else {
					Logger.d("alertView.onTouch - !isDialogChecked");
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					selectItemView.clearFocus();

					if (selectItemView.getType() == 3) {
						// 币种项
						InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMgr.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						// The list opens 500 ms later, after the keyboard-hide request; a Handler
						// created here uses the calling thread's looper, which is the main one for
						// click events.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								showListDialog();
							}
						}, 500);

					} else {
						
						alertView.show();
						alertView.setIsChecked(false);
						alertView.setImage(imgRes);
						// Replaces the activity-level listener installed in setData. A confirm
						// records the flag for the tapped row; a decline leaves it false. In both
						// cases focus and the keyboard move to that row's input.
						alertView.setOnDismissListener(new AddAccountInfoPopupView.DismissAddAccountPopupView() {
							@Override
							public void onPopupViewDismissed(boolean isEnsure) {
								if (isEnsure) {
									isItemsDialogChecked.put(selectItemView.getType(), isEnsure);
									selectItemView.setChecked(isEnsure);
								}
								
								selectItemView.getEditText().requestFocus();
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.showSoftInput(selectItemView.getEditText(), 0);
							}
						});
						// The overlay is hidden before the popup is answered, so later taps on
						// this row reach its edit text directly.
						v.setVisibility(View.GONE);// 隐藏
					}
				}
			} else {
				// 在获取焦点后直接输入操作
				Log.i("testttt", "alertView.onTouch - isDialogChecked");
				// Already-confirmed rows drop the overlay so typing goes straight into the field.
				v.setVisibility(View.GONE);// 隐藏
				
			}
		}
	}
	
	/**
	 * Marks the row confirmed, shows the chosen currency name, stores its code in currency, closes
	 * the dialog and returns the keyboard to the row.
	 */
	class CurrencySelectListener implements ListDialog.OnListItemClickListener {
		ListDialog dialog;
		
		public CurrencySelectListener(ListDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onListItemClick(String selectItemvalue, int position) {
			isItemsDialogChecked.put(selectItemView.getType(), true);
			selectItemView.getEditText().setText(selectItemvalue);
			selectItemView.setChecked(true);
			currency = BocCommonMethod.getCurcdeCodeByName(selectItemvalue, AddAccountInfoActivity.this);
			dialog.dismiss();
			
			selectItemView.getEditText().requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(selectItemView.getEditText(), 0);
		}
	}

	/**
	 * 返回键监听
	 */
	@Override
	public void onBackPressed() {
		// Back closes the popup when it is on screen, instead of leaving the page.
		if (alertView.isShown()) {
			alertView.dismiss();
		} else {
			super.onBackPressed();
		}

	}

	/**
	 * 监听回调事件判断
	 */
	@Override
	public void onPopupViewDismissed(boolean isEnsure) {
		// Same behaviour as the per-tap listener: only a confirm stores the flag, and focus
		// returns to selectItemView either way.
		if (isEnsure) {
			isItemsDialogChecked.put(selectItemView.getType(), isEnsure);
			selectItemView.setChecked(isEnsure);
		}

		
		selectItemView.getEditText().requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(selectItemView.getEditText(), 0);
	}

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_add_account_info);
		// Keeps the soft keyboard hidden when the page opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

	}

	@Override
	public void getIntentData(Bundle extras) {
		Intent intent = getIntent();
		if (intent != null) {
			accountType = intent.getIntExtra(INTENT_NAME_ACCOUNT_TYPE, AccountType.JIEJIKA_TYPE);
		}
	}

	@Override
	public void init() {
		titleTextView = (TextView) findViewById(R.id.add_account_info_title_textview);

		titleCompleteTextView = (TextView) findViewById(R.id.add_account_info_title_complete_button);
		editItemLayout = (LinearLayout) findViewById(R.id.edit_deposit_account_item_layout);// 添加账户的详细信息
		bottomImageView = (ImageView) findViewById(R.id.edit_deposit_account_item_bottom_image);
		alertView = (AddAccountInfoPopupView) findViewById(R.id.alert_on_click_item);


	}

	@Override
	public void setListener() {
		
	}

	@Override
	public void setData() {

		alertView.setOnDismissListener(this);
		setTitleWithType();
		if (accountType == AccountType.HUOQICUNZHE_TYPE) {
			bottomImageView.setImageResource(R.drawable.img_add_account_bottom_huoqi);
		} else if (accountType == AccountType.DINGQICUNZHE_TYPE) {
			bottomImageView.setImageResource(R.drawable.img_add_account_bottom);
		} else {
			bottomImageView.setVisibility(View.GONE);
		}

		// Loaded here because showListDialog hands this array to the list dialog.
		currencyArray = getResources().getStringArray(R.array.currency_list);

		// HUOQICUNZHE_TYPE restores only the account number flag, and DINGQICUNZHE_TYPE restores
		// the account, volume and serial flags. Currency and frozen amount always start
		// unconfirmed.
		isItemsDialogChecked = new SparseBooleanArray();
		if (accountType == AccountType.HUOQICUNZHE_TYPE) {
			isItemsDialogChecked.put(0, spUtile.getDepositCertifyAccountNumHuoqi());
		} else if (accountType == AccountType.DINGQICUNZHE_TYPE) {
			isItemsDialogChecked.put(0, spUtile.getDepositCertifyAccountNum());
			isItemsDialogChecked.put(1, spUtile.getDepositCertifyVolumeNum());
			isItemsDialogChecked.put(2, spUtile.getDepositCertifySerialNum());
		}
		isItemsDialogChecked.put(3, false);
		isItemsDialogChecked.put(5, false);

		// Rows are built after the flags exist because each row view takes its initial checked
		// state from them.
		accountItemList = FormationOrgProductData.getEditDepositAccounts(this, accountType);
		addAccountSubItemViews();

		titleCompleteTextView.setOnClickListener(new CompleteClickListener());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * 根据添加账户类型，设置标题内容
	 */
	private void setTitleWithType() {
		switch (accountType) {
		case AccountType.JIEJIKA_TYPE: {
			titleTextView.setText(R.string.add_deposit_account_activity_title_jiejika);
			break;
		}
		case AccountType.HUOQICUNZHE_TYPE: {
			titleTextView.setText(R.string.add_deposit_account_activity_title_huoqi);
			break;
		}
		case AccountType.DINGQICUNZHE_TYPE: {
			titleTextView.setText(R.string.add_deposit_account_activity_title_dingqi);
			break;
		}
		case AccountType.CUNDAN_TYPE: {
			titleTextView.setText(R.string.add_deposit_account_activity_title_cundan);
			break;
		}
		}
	}

	/* 添加账户子项视图 */
	private void addAccountSubItemViews() {
		// With no definitions the form is empty, and isAvailable then passes because it has no
		// rows to check.
		if (accountItemList == null || accountItemList.size() == 0)
			return;

		for (int i = 0; i < accountItemList.size(); i++) {
			EditDepositAccountBean itemBean = accountItemList.get(i);
			// Volume and serial rows, matched by their title text, appear only for
			// DINGQICUNZHE_TYPE.
			if (accountType != AccountType.DINGQICUNZHE_TYPE
					&& (getString(R.string.deposit_certify_activity_add_account_text_cehao).equals(itemBean.getTitle()) || getString(
							R.string.deposit_certify_activity_add_account_text_xuhao).equals(itemBean.getTitle()))) {
				
				continue;
				
			} else {
				
				boolean isSubtype = false;
				// The string_fee_bill row gets a subtype selector for HUOQICUNZHE_TYPE and is
				// skipped for every other type.
				if (getString(R.string.string_fee_bill).equals(itemBean.getTitle()) 
						&& accountType == AccountType.HUOQICUNZHE_TYPE) {
					
					isSubtype = true;
					
				} else if (getString(R.string.string_fee_bill).equals(itemBean.getTitle())) {
					
				    // 仅活期存折显示该输入项
					continue;
					
				}
				
				// Missing keys read false, so a JIEJIKA_TYPE account number row starts
				// unconfirmed, while the CUNDAN_TYPE type 0 row is forced to confirmed.
				boolean isDialogChecked = isItemsDialogChecked.get(itemBean.getType());
				if (accountType == AccountType.CUNDAN_TYPE && itemBean.getType() == 0) {
					isDialogChecked = true;
				}
				EditDepositAccountItemView depositAccountItemView = new EditDepositAccountItemView(this, itemBean.getType(), isDialogChecked, isSubtype);
				depositAccountItemView.setTitle(itemBean.getTitle()).setHint(itemBean.getHint());

				depositAccountItemView.setOnAboveButtonClickListener(new AccountItemClickListener());
				if (isSubtype) {
					subtypeItemView = depositAccountItemView;
					isSubtypeItemDeleted = false;
				}
				
				// Kept so a type 5 tap can redirect to this row when no currency has been entered.
				if (itemBean.getType() == 3) {
					// 币种项
					currencyItemView = depositAccountItemView;
				}
				editItemLayout.addView(depositAccountItemView);
			}
		}
	}

	/**
	 * Popup image for rows 0 to 2; the account number row uses a separate image for
	 * HUOQICUNZHE_TYPE, and other types return 0.
	 */
	private int getImgResIdByType(int type) {
		int imgRes = 0;
		switch (type) {
		case 0: {
			imgRes = (accountType == AccountType.HUOQICUNZHE_TYPE) ? R.drawable.img_add_account_zhanghao_huoqi : R.drawable.img_add_account_zhanghao;
			break;
		}
		case 1: {
			imgRes = R.drawable.img_add_account_cehao;
			break;
		}
		case 2: {
			imgRes = R.drawable.img_add_account_xuhao;
			break;
		}
		}
		return imgRes;
	}

	/* 输入项是否可用 */
	final boolean isAvailable() {
		boolean flag = false;

		// Rows are checked top to bottom. The first failure shows a toast and returns false, and
		// only a full pass returns true.
		for (int i = 0; i < editItemLayout.getChildCount(); i++) {
			EditDepositAccountItemView itemView = (EditDepositAccountItemView) editItemLayout.getChildAt(i);
			// A row with a visible subtype selector needs a subtype chosen; its text is not
			// checked here.
			if (itemView.isSubtypeVisible() && StringUtil.isEmpty(itemView.getSubtype())) {
				Toast.makeText(AddAccountInfoActivity.this, "请选择钞汇", Toast.LENGTH_SHORT).show();
				return flag;
			} else if (StringUtil.isEmpty(itemView.getInputText()) && !itemView.isSubtypeVisible()) {
				Toast.makeText(
						AddAccountInfoActivity.this,
						(itemView.getType() == 3) ? "请选择币种" : ((itemView.getType() == 5) ? "请输入冻结金额"
								: (accountType == AccountType.CUNDAN_TYPE && itemView.getType() == 0) ? "请输入存单账号"
										: "请输入" + itemView.getTypeString()), Toast.LENGTH_SHORT).show();
				return flag;
			} else if (itemView.getType() == 0 && itemView.getInputText().length() != 12) {
				Toast.makeText(AddAccountInfoActivity.this,
						accountType == AccountType.HUOQICUNZHE_TYPE ? "账号位数错误，必须是12位，请重新输入"
								: accountType == AccountType.DINGQICUNZHE_TYPE ? "请输入正确的定期存折账号" : accountType == AccountType.CUNDAN_TYPE ? "请输入正确的存单账号" : "请输入正确的账号",
						Toast.LENGTH_SHORT).show();
				return flag;
			} else if (itemView.getType() == 5 && BocCommonMethod.getCompareMoney(itemView.getInputText().toString(), 0) <= 0) {
				Toast.makeText(this, R.string.string_input_money_bigger_than_zero_warning, Toast.LENGTH_SHORT).show();
				return flag;
			}
		}
		flag = true;
		return flag;
	}

	/* 设置返回数据 */
	final void setActivityResultData() {
		int acctype = accountType;
		DepositAccountBean bean = new DepositAccountBean();
		bean.setAccountType(acctype);
		// Fills the bean from every row currently in the layout, in display order.
		setValues(bean);

		Intent intent = new Intent();
		intent.putExtra(INTENT_NAME_NEW_DEPOSIT_ACCOUNT, bean);
		setResult(RESULT_OK, intent);
	}
	
	private void setValues(DepositAccountBean bean) {
		for (int i = 0; i < editItemLayout.getChildCount(); i++) {
			EditDepositAccountItemView itemView = (EditDepositAccountItemView) editItemLayout.getChildAt(i);
			setValueWithItemType(bean, itemView);
		}
	}
	
	/**
	 * Maps each row type to a bean field. Currency is converted from the displayed name to a code,
	 * and type 4 stores the subtype rather than the text. Unknown types are logged and ignored.
	 */
	private void setValueWithItemType(DepositAccountBean bean, EditDepositAccountItemView itemView) {
		switch (itemView.getType()) {
		case 0: {
			bean.setAccountNum(itemView.getInputText());
			break;
		}
		case 1: {
			bean.setVolumeNum(itemView.getInputText());
			break;
		}
		case 2: {
			bean.setSerialNum(itemView.getInputText());
			break;
		}
		case 3: {
			bean.setCurrency(BocCommonMethod.getCurcdeCodeByName(itemView.getInputText(), AddAccountInfoActivity.this));
			break;
		}
		case 4: {
			bean.setDebitType(itemView.getSubtype());
			break;
		}
		case 5: {
			bean.setMoney(itemView.getInputText());
			break;
		}
		default: {
			Log.e("AddAccountInfoActivity", "Error! Set value with wrong item type.");
		}
		}
	}
	
	/* 显示列表弹窗 */
	final void showListDialog() {
		// Offers currencyArray under the choose-currency title; the selection handler is given
		// both the activity and the dialog.
		ListDialog listDialog = new ListDialog(AddAccountInfoActivity.this, R.string.deposit_certify_activity_add_account_hint_qingxuanzebizhong, currencyArray);
		listDialog.setOnItemClickListener(new com.welmenix.bocaf.source.activity.CurrencySelectListener(this, listDialog));
		listDialog.show();
	}
	
}
