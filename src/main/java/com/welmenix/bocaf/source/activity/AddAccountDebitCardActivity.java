/*
 * Lets the user pick debit-card accounts to add. setData reads how many accounts already exist and
 * loads the user's card list in CardListTask. Each card with a 19-character number then gets an
 * expandable item, placed above a footer with add-card and finish buttons. Expanding an item runs
 * DebitBalanceTask for that card and hands the returned saplist back to the item.
 * completeButtonClicked collects the accounts selected in every item, checks them against a limit
 * of seven including existing ones, and returns them as the activity result. Coming back from the
 * add-card screen with result code 10001 reloads the list.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.DepositAccountBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.AddDebitCardItemLayout;
import com.welmenix.bocaf.source.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AddAccountDebitCardActivity extends BaseActivity implements AddDebitCardItemLayout.OnClickToSpreadListener {
	/**
	 * Intent extra for the number of accounts that already exist; setData reads it and defaults to
	 * 0.
	 */
	public static final String INTENT_NAME_ADDED_ACCOUNT_COUNT =
			"com.welmenix.bocaf.source.activity.AddAccountDebitCardActivity" + "" +
					".INTENT_NAME_ADDED_ACCOUNT_COUNT";
	/**
	 * Result extra under which completeButtonClicked returns the selected accounts.
	 */
	public static final String INTENT_NAME_NEW_DEPOSIT_ACCOUNT =
			"com.welmenix.bocaf.source.activity.AddAccountDebitCardActivity" +
					".INTENT_NAME_NEW_DEPOSIT_ACCOUNT";

	/**请求码：增加新借记卡*/
	private static final int REQUEST_CODE_ADD_NEW_DEBIT_CARD = 0x01;
	/**内容容器*/
	private LinearLayout contentLayout;
	/**添加账户的完成按钮*/
	private TextView titleCompleteTextView;
	/**所有借记卡的信息*/
	private ArrayList<AppFindUserInfoResultBean> debitCardsList;
	/**查询所有借记卡的异步任务*/
	private CardListTask cardListAsyncTask;
	/**
	 * Only the latest balance query is kept; starting a new one cancels the previous task.
	 */
	private DebitBalanceTask debitmultiblanceAsyncTask;
	/**尾部视图*/
	private View footerView;
	private Button footerButton;
	private Button finishButton;

	private List<DepositAccountBean> debitCardInfoList;
	/**已经存在的储蓄账户数目*/
	private int addedCount = 0;
	/**
	 * 点击展开的借记卡Item
	 */
	private AddDebitCardItemLayout spreadingItem;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_add_account_debit_card);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {

	}

	@Override
	public void init() {
		contentLayout = (LinearLayout) findViewById(R.id.add_debit_card_content_layout);
		titleCompleteTextView = (TextView) findViewById(R.id.add_account_info_title_complete_button);
		footerView = LayoutInflater.from(this).inflate(R.layout.cardlist_footerview, null);
		footerButton = (Button) footerView.findViewById(R.id.addnewcard_footerbutton);
		finishButton = (Button) footerView.findViewById(R.id.btn_finish);
		finishButton.setVisibility(View.VISIBLE);

	}

	@Override
	public void setListener() {

	}

	@Override
	public void setData() {
		// A missing extra leaves addedCount at 0.
		if (null != getIntent()) {
			addedCount = getIntent().getIntExtra(INTENT_NAME_ADDED_ACCOUNT_COUNT,
					0);
		}
		debitCardsList = new ArrayList<AppFindUserInfoResultBean>();
		// The footer is added right away so its buttons show while loading; addDebitCardViews
		// later rebuilds the layout around it.
		getCardListData();
		contentLayout.addView(footerView);
		titleCompleteTextView.setOnClickListener(new AddAccountDebitCardCompleteListener(this));
		finishButton.setOnClickListener(new AddAccountDebitCardSubmitListener(this));
		footerButton.setOnClickListener(new AddCardClickListener(this));
	}

	@Override
	public void onClickToSpread(AddDebitCardItemLayout item) {
		// The item is remembered so DebitBalanceTask can hand its result to it.
		spreadingItem = item;
		// The card's lmtamt field is what is passed as the account argument of the balance query.
		getDebitMultiBlanceData(spreadingItem.getDebitCard().lmtamt);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the add-card request coming back with result code 10001 reloads the list; other
		// results are ignored.
		if (REQUEST_CODE_ADD_NEW_DEBIT_CARD == requestCode &&
				10001 == resultCode) {
			getCardListData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 跳转到添加卡页面
	 */
	final void startAddNewCardScreen() {
		Intent intent = new Intent(mActivity, AddCardActivity.class);
		// Tells AddCardActivity the GouHuiActivity class name through the "activityName" extra.
		intent.putExtra("activityName", GouHuiActivity.class.getName());
		startActivityForResult(intent, REQUEST_CODE_ADD_NEW_DEBIT_CARD);
	}

	/**
	 * @method addDebitCardViews
	 */
	private void addDebitCardViews() {
		// An empty or null list leaves the current views untouched.
		if (debitCardsList == null || debitCardsList.size() == 0) {
			return;
		}
		// Clearing and re-adding the footer keeps it as the last child.
		contentLayout.removeAllViews();
		contentLayout.addView(footerView);
		for (AppFindUserInfoResultBean debitCard : debitCardsList) {
			AddDebitCardItemLayout addDebitCardItemLayout = new AddDebitCardItemLayout(AddAccountDebitCardActivity.this, debitCard);
			addDebitCardItemLayout.setOnClickToSpreadListener(this);
			// Each card goes in just before the footer: with only the footer present the first
			// card goes to index 0, the next to index 1, and so on, preserving list order.
			contentLayout.addView(addDebitCardItemLayout, contentLayout.getChildCount() - 1 < 0 ? 0 : contentLayout.getChildCount() - 1);
		}
	}

	/**
	 * 点击完成后的操作
	 */
	final void completeButtonClicked() {
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
		ArrayList<DepositAccountBean> newAddAccounts = new ArrayList<DepositAccountBean>();
		// Walks every child except the last one, the footer; an item returning false aborts the
		// whole submission.
		for (int i = 0; i < contentLayout.getChildCount() - 1; i++) {
			if (!((AddDebitCardItemLayout) contentLayout.getChildAt(i)).getNewAddAccounts(newAddAccounts)) {
				newAddAccounts.clear();
				return;
			}
		}
		// Rejects an empty selection, more than 7 new accounts, or a total above 7. For example, 5
		// existing plus 3 selected gives 8, so the message reports 5 and 2 slots left.
		if (newAddAccounts.size() == 0) {
			showLongText(R.string.deposit_certify_activity_add_debit_account_no_selected_warning);
			return;
		} else if (newAddAccounts.size() > 7) {
			//已有和新增的账户总数最多为7
			showLongText(R.string.deposit_certify_activity_add_account_warning);
			return;
		} else if (newAddAccounts.size() + addedCount > 7) {
			showLongText(getString(R.string.deposit_certify_activity_add_debit_account_warning, addedCount, 7 - addedCount));
			return;
		}
		Intent intent = new Intent();
		// The ArrayList is passed as a Serializable extra.
		intent.putExtra(INTENT_NAME_NEW_DEPOSIT_ACCOUNT, newAddAccounts);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * @method getCardListData
	 * 用于获取用户借记卡列表
	 */
	private void getCardListData() {
		LoadingDialog.progressShow(mActivity);
		// Cancels any pending load so only the newest response fills the list.
		if (cardListAsyncTask != null) {
			cardListAsyncTask.cancel(true);
		}
		cardListAsyncTask = new CardListTask(mActivity, true, false);
		cardListAsyncTask.execute();
	}

	/**
	 * @method getDebitMultiBlanceData
	 */
	private void getDebitMultiBlanceData(String acct) {
		LoadingDialog.progressShow(mActivity);
		if (debitmultiblanceAsyncTask != null) {
			debitmultiblanceAsyncTask.cancel(true);
		}
		debitmultiblanceAsyncTask = new DebitBalanceTask(
				AddAccountDebitCardActivity.this, true, false);
		debitmultiblanceAsyncTask.execute(acct);
	}

	/**
	 * 获取账户列表的异步任务
	 */
	private class CardListTask extends BOCAsyncTask<String, String, AppFindUserListBean> {

		public CardListTask(Activity activity, boolean showProgress, boolean noCancle) {
			super(activity, showProgress, noCancle);
		}

		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			AppFindUserListBean returnValue = null;
			try {
				returnValue = netLib.appfinduserinfo(false, IApplication.userid, "", "", "", "", "1");

				if (returnValue == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!StringUtil.isNullOrEmpty(returnValue.getRtnmsg())) {
					exception = returnValue.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return returnValue;
		}

		protected void onPostExecute(AppFindUserListBean returnValue) {
			super.onPostExecute(returnValue);
			LoadingDialog.progressDismiss();
			if (exception != null) {
				// The "查询无记录" message or message code 3800015 shows the no-bound-card dialog; any
				// other error is shown as text.
				if ("查询无记录".equals(exception) || (returnValue != null && "3800015".equals(returnValue.getMsgcde()))) {
					super.onPostExecute(returnValue);
					BaseActivity.alertDialog(mActivity, false, getResources().getString(R.string.string_no_bind_debitcard), 10001);
				} else {
					showLongText(exception);
				}
			} else if (returnValue != null) {
				debitCardsList.clear();
				// A null or empty list leaves debitCardsList empty and the views are not rebuilt.
				if (returnValue.list != null && returnValue.list.size() > 0) {
					for (int i = 0; i < returnValue.list.size(); i++) {
						AppFindUserInfoResultBean debitCard = returnValue.list.get(i);
						// Only account numbers exactly 19 characters long are kept.
						if (debitCard.accno.length() == 19) {
							debitCardsList.add(returnValue.list.get(i));
						}
					}
					// If every card was filtered out, the same no-bound-card dialog appears.
					if (debitCardsList.size() == 0) {
						BaseActivity.alertDialog(mActivity, false, getResources().getString(R.string.string_no_bind_debitcard), 10001);
					} else {
						addDebitCardViews();
					}
				}
			}
		}
	}

	/**
	 * @ClassName: DebitBalanceTask
	 * @Description: 查询一卡通账户借记卡数据
	 */
	private class DebitBalanceTask extends BOCAsyncTask<String, String, DebitMutilCurrencyResultBean> {

		public DebitBalanceTask(Activity activity, boolean showProgress, boolean noCancle) {
			super(activity, showProgress, noCancle);
		}

		@Override
		protected DebitMutilCurrencyResultBean doInBackground(String... params) {
			DebitMutilCurrencyResultBean returnValue = null;
			try {
				// params[0] is the account value passed from getDebitMultiBlanceData.
				returnValue = netLib.debitMutilCurrencyQuery(params[0]);
				if (returnValue == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!StringUtil.isNullOrEmpty(returnValue.getRtnmsg())) {
					exception = returnValue.getRtnmsg();
					// The message code goes to reLogin along with the message.
					reLogin(returnValue.getMsgcde(), exception, mActivity);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return returnValue;
		}

		protected void onPostExecute(DebitMutilCurrencyResultBean returnValue) {
			super.onPostExecute(returnValue);
			LoadingDialog.progressDismiss();
			if (exception != null) {
				showLongText(exception);
			} else if (returnValue.saplist != null && returnValue.saplist.size() > 0) {
				if (spreadingItem != null) {
					// The item is cleared after use, so a later result cannot reach it again.
					spreadingItem.onUIPostToSpread(returnValue.saplist);
					spreadingItem = null;
				}
			}
		}
	}
}
