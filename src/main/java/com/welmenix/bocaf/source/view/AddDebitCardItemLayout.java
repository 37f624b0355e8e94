/*
 * Shows one debit card as a header row with the tail of its account number and its alias, and
 * expands it into one AddDebitCardSubItem per currency balance. A tap on the header asks the
 * registered OnClickToSpreadListener to start expansion when collapsed, and collapses directly
 * when expanded. The caller then hands the balance list to onUIPostToSpread, which reorders and
 * filters it, builds the sub-items into cardItemsLayout and sets isSpread. isAvailable and
 * getNewAddAccounts then walk those sub-items to validate them and turn the checked ones into
 * DepositAccountBean entries.
 */
package com.welmenix.bocaf.source.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DepositAccountBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

public class AddDebitCardItemLayout extends LinearLayout implements View.OnClickListener {
	/**
	 * True only between a successful onUIPostToSpread and the next collapsing tap; onClick reads
	 * it to choose between asking the listener to expand and collapsing in place.
	 */
	private boolean isSpread = false;
	/** 添加储蓄卡扩展项 */
	private LinearLayout cardItemsLayout;
	/** 储蓄卡卡号 */
	private TextView cardNumberTextView;
	/** 储蓄卡卡片类型名称 */
	private TextView cardTypeTextView;
	/** 卡标题布局 */
	private LinearLayout cardTitleLayout;
	/** 卡号布局（灰色） */
	private LinearLayout cardNumLayout;

	private Activity context;
	private AppFindUserInfoResultBean debitCard;
	/**
	 * Balance list shown while expanded; onUIPostToSpread assigns it before
	 * spreadToShowSubItemViews reads it, so that order must be kept.
	 */
	private ArrayList<DebitMutilCurrencyItemBean> blanceList;

	private OnClickToSpreadListener listener;

	public AddDebitCardItemLayout(Activity context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * initView must run before initViewData, because initViewData writes into the views that
	 * initView looks up.
	 */
	public AddDebitCardItemLayout(Activity context, AppFindUserInfoResultBean debitCard) {
		super(context);
		this.context = context;
		this.debitCard = debitCard;
		initView();
		initViewData();
	}

	public AddDebitCardItemLayout(Context context) {
		super(context);
	}

	/**
	 * 获取储蓄卡信息
	 * 
	 * @return
	 */
	public AppFindUserInfoResultBean getDebitCard() {
		return debitCard;
	}

	/**
	 * 表单有效性校验
	 * 
	 * @return
	 */
	public boolean isAvailable() {
		// Every child of cardItemsLayout is cast to AddDebitCardSubItem. A collapsed card has no
		// children and counts as valid. The loop stops at the first invalid child, so only that
		// child shows its toast.
		for (int i = 0; i < cardItemsLayout.getChildCount(); i++) {
			AddDebitCardSubItem subItem = (AddDebitCardSubItem) cardItemsLayout
					.getChildAt(i);

			if (!subItem.isAvailable()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 获取储蓄卡添加项，并封装为储蓄账户实体类 如果列表为空或表单填写有误，则返回false，否则返回true
	 * 
	 * @return
	 */
	public boolean getNewAddAccounts(List<DepositAccountBean> newAddAccounts) {
		// A null list returns false with nothing added. Otherwise one bean is appended per checked
		// sub-item, and the result is true even when none are checked. The first checked but
		// invalid sub-item returns false, and beans appended before it stay in the list.
		if (newAddAccounts != null) {
			for (int i = 0; i < cardItemsLayout.getChildCount(); i++) {
				AddDebitCardSubItem subItem = (AddDebitCardSubItem) cardItemsLayout
						.getChildAt(i);
				if (subItem.isChecked()) {
					if (!subItem.isAvailable()) {
						return false;
					}
					DepositAccountBean accountBean = new DepositAccountBean();
					// Account number, limit and card name come from the card, so every entry built
					// for the same card shares them; only money, currency and debit type differ
					// per sub-item.
					accountBean.setAccountNum(debitCard.accno);// 账户号
					accountBean.setAccrem(debitCard.lmtamt); // 账户限额
					accountBean.setCardType(debitCard.alias);// 卡名
					accountBean.setAccountType(0);
					accountBean.setMoney(subItem.getInputMoney());// 冻结金额
					if (subItem.getDebitMutilCurrencyItem() != null) {
						accountBean.setCurrency(subItem
								.getDebitMutilCurrencyItem().currency);// 账户币种
						// The debit type is the last character of subacctype; a subacctype ending
						// in "2" gives "2". AddDebitCardSubItem reads the same character to choose
						// its icon.
						accountBean.setDebitType(subItem
								.getDebitMutilCurrencyItem().subacctype
								.substring(subItem.getDebitMutilCurrencyItem().subacctype
										.length() - 1));
					}

					newAddAccounts.add(accountBean);
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only the two header areas toggle; clicks from any other view are ignored.
		if (v == cardNumLayout || v == cardTitleLayout) {
			if (!isSpread) {
				if (listener != null) {
					// Expansion is not done here: onUIPostToSpread is what builds the sub-items
					// and sets isSpread. With no listener set, a collapsed card never expands.
					listener.onClickToSpread(this);
				}
			} else {
				cardNumLayout
						.setBackgroundResource(R.drawable.bkg_debit_card_gray_fooder);
				// Collapsing discards the sub-items along with anything typed or checked in them;
				// expanding again builds fresh ones.
				cardItemsLayout.removeAllViews();
				isSpread = false;
			}
		}
	}

	/**
	 * 展开此item显示多币种交互
	 * 
	 * @param debitList
	 *            交易账号返回的多币种余额列表
	 */

	public void onUIPostToSpread(ArrayList<DebitMutilCurrencyItemBean> debitList) {
		// 将BocCommonMethod.curcdes[0]币种放到第一项
		if (debitList != null && debitList.size() > 0) {
			blanceList = new ArrayList<DebitMutilCurrencyItemBean>();
			int size = debitList.size();
			DebitMutilCurrencyItemBean dbb = debitList.get(0);// 第一项
			// Swaps the first entry whose currency equals BocCommonMethod.curcdes[0] (case
			// ignored) into index 0. With entries A, B, C where C matches, the list becomes C, B,
			// A. This runs only for more than two entries, so lists of one or two keep their
			// order.
			if (size > 2) {

				for (int i = 0; i < size; i++) {

					DebitMutilCurrencyItemBean dbbpp = debitList.get(i);

					if (BocCommonMethod.curcdes[0]
							.equalsIgnoreCase(dbbpp.currency)) {

						// 交换
						debitList.set(0, dbbpp);
						debitList.set(i, dbb);
						break;
					}
				}
			}
		}
		// The caller's list object is kept, so the swap above and the filter below change the list
		// the caller passed in.
		blanceList = debitList;
		// A null or empty list leaves isSpread false and shows a toast, so the next tap asks the
		// listener again. If the filter removes every entry, the card is still marked expanded,
		// with no sub-items.
		if (blanceList != null && blanceList.size() > 0) {
			// 筛选系统所支持币种
			currencyFilter(blanceList);
			// 展开各subitem扩展区域
			spreadToShowSubItemViews();
			isSpread = true;// 标志位修改为已展开状态
		} else {
			Toast.makeText(context, "暂无余额相关信息，请稍后再试！", Toast.LENGTH_LONG)
					.show();
		}

	}

	/**
	 * 过滤掉系统未支持的币种
	 * 
	 * @param blanceResList
	 */
	@SuppressLint("DefaultLocale")
	private void currencyFilter(List<DebitMutilCurrencyItemBean> blanceResList) {
		// Entries whose upper-cased currency is not in currencys are removed in place through the
		// iterator, so the list is never changed behind a running loop. Null entries and entries
		// with an empty currency are kept. For example, "usd" stays as USD.
		List<String> supportedCurrencys = Arrays.asList(currencys);
		ListIterator<DebitMutilCurrencyItemBean> iterator = blanceResList
				.listIterator();
		while (iterator.hasNext()) {
			DebitMutilCurrencyItemBean scb = iterator.next();
			if (scb != null && !TextUtils.isEmpty(scb.currency)
					&& !supportedCurrencys.contains(scb.currency.toUpperCase())) {
				iterator.remove();
			}
		}
	}

	/** 储蓄卡扩展各币种支持币种 */
	public static final String[] currencys = { "USD", "GBP", "EUR", "HKD", "JPY",
			"CAD", "CHF", "SGD", "AUD", "CNY" };

	/***
	 * 设置点击展开Item事件
	 * 
	 * @param listener
	 */
	public void setOnClickToSpreadListener(OnClickToSpreadListener listener) {
		this.listener = listener;
	}

	private void initView() {

		// Inflating into this layout attaches the children, so the findViewById calls below
		// resolve against them.
		LayoutInflater.from(context).inflate(R.layout.add_debit_card_item_layout, this);

		cardNumberTextView = (TextView) findViewById(R.id.add_debit_card_item_number);
		cardTypeTextView = (TextView) findViewById(R.id.add_debit_card_item_card_type);
		cardTitleLayout = (LinearLayout) findViewById(R.id.add_debit_card_item_card_title_layout);
		cardNumLayout = (LinearLayout) findViewById(R.id.add_debit_card_item_card_num_layout);
		cardItemsLayout = (LinearLayout) findViewById(R.id.add_debit_card_info_layout);
	}

	private void initViewData() {

		// Only the last four characters of the account number are shown, so accno must be non-null
		// and at least four long, or substring throws.
		cardNumberTextView.setText("尾号  " + StringUtil.null2Blank(debitCard.accno.substring(debitCard.accno.length() - 4)));

		// 账户别名为账户号
		if (debitCard.alias != null && debitCard.alias
				.equals(debitCard.accno)) {
			cardTypeTextView.setText("");
		} else {
			cardTypeTextView.setText(StringUtil.null2Blank(debitCard.alias));
		}

		cardTitleLayout.setOnClickListener(this);
		cardNumLayout.setOnClickListener(this);
	}

	/**
	 * 添加币种账户subItem
	 * 
	 * @param subItem
	 */
	private void addCardSubItemView(AddDebitCardSubItem subItem) {
		cardItemsLayout.addView(subItem);
	}

	/**
	 * 展开N个Item项
	 */
	private void spreadToShowSubItemViews() {
		// Expanded cards use the item background; onClick restores the footer background on
		// collapse.
		cardNumLayout.setBackgroundResource(R.drawable.bkg_debit_card_gray_item);
		if (blanceList != null && blanceList.size() > 0) {

			for (int i = 0; i < blanceList.size(); i++) {
				DebitMutilCurrencyItemBean currencyItem = blanceList.get(i);
				// Only the final entry gets isLast true, so only that sub-item draws the closing
				// footer.
				AddDebitCardSubItem subItem = new AddDebitCardSubItem(context, currencyItem,
						i == blanceList.size() - 1);
				// The currency's display name goes to the sub-item's input watcher.
				subItem.setMoneyKindName(BocCommonMethod.getCurcdeNameByCode(
						currencyItem.currency, context));
				addCardSubItemView(subItem);
			}
		}
	}

	/**
	 * 点击储蓄卡项实现展示下面子项以及选定处理回调
	 */
	public interface OnClickToSpreadListener {
		void onClickToSpread(AddDebitCardItemLayout debitCardItemLayout);
	}

}
