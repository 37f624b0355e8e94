/*
 * Lets the user pick a different card from their card list and hands the choice back to the
 * calling screen. setData starts CardListAsyncTask to fetch the user's cards, shows the current
 * card from the intent in the header, and creates the adapter that the task's onPostExecute later
 * fills. The fetched list is narrowed by the cardType extra to debit cards (19-digit account
 * numbers) or credit cards (15 or 16 digits), and cardList always holds what the adapter shows so
 * clicks can index it. A tapped card, or the current card on back, is returned through
 * setResultData; when the request code extra is "1025", back instead returns result 10303 with no
 * card.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.DraftCardListAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;
import java.util.ListIterator;

public class ChangeCardListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listview;
	private DraftCardListAdapter cardlistAdapter;
	private CardListAsyncTask cardListAsyncTask;

	private Button btn_addnewcard;
	private View footerView;

	private TextView carenumber;
	private TextView cardalias;
	private TextView cardtpye;

	/**
	 * The same list object is handed to the adapter, so onItemClick positions map straight onto
	 * it; each load replaces it rather than appending to it.
	 */
	private ArrayList<AppFindUserInfoResultBean> cardList = new ArrayList<AppFindUserInfoResultBean>();

	/** 当前卡信息 */
	private AppFindUserInfoResultBean curCard;

	/**
	 * Request code for AddCardActivity; onActivityResult reloads the list only when that request
	 * comes back with result code 10001.
	 */
	private int ADD_CARDCODE = 1077;

	/** 卡列表类型 **/
	private String cardType = "0";
	/** 请求来源码 **/
	private String reqCode;
	/** 是否需要全部卡 **/
	private boolean isFull = false;

	/**
	 * Result code set together with the chosen card under the "userBean" extra.
	 */
	public static int CHECKED_CARDLSIT = 1076;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_usercard_checked);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is inflated with no parent so init can attach it with addFooterView; it
		// carries the add-card button.
		footerView = inflater.inflate(R.layout.cardlist_footerview, null);
	}

	@Override
	public void getIntentData(Bundle bundle) {
		// cardType "1" limits the list to debit cards and "2" to credit cards; any other value,
		// including a missing extra, shows every card.
		cardType = getIntent().getStringExtra("cardType");
		reqCode = getIntent().getStringExtra("code");
		isFull = getIntent().getBooleanExtra("isfullno", false);
		curCard = (AppFindUserInfoResultBean) getIntent().getSerializableExtra(
				"userInfoResultBean");
	}

	@Override
	public void init() {
		listview = (ListView) findViewById(R.id.listView_hp_cardlist);
		listview.addFooterView(footerView);
		carenumber = (TextView) findViewById(R.id.tv_select_cardnumber);
		cardalias = (TextView) findViewById(R.id.tv_select_cardalias);

		cardtpye = (TextView) findViewById(R.id.tv_cardname);

		btn_addnewcard = (Button) footerView
				.findViewById(R.id.addnewcard_footerbutton);

	}

	@Override
	public void setData() {
		getCardListData();

		// The adapter is created only after the load has started; the task's onPostExecute calls
		// cardlistAdapter.setData, so it relies on this assignment having happened by then.
		cardlistAdapter = new DraftCardListAdapter(mActivity);
		listview.setAdapter(cardlistAdapter);

		if (null != curCard) {
			String accno = curCard.getAccno();
			// A 19-character account number is labelled as a debit card and every other length as
			// a credit card, matching the split in onPostExecute. For a 19-character number the
			// substring below takes indices 15 to 19, i.e. the last four digits.
			if (accno.length() == 19) {
				cardtpye.setText(getResources().getString(
						R.string.string_gsbk_jiejika));
			} else {
				cardtpye.setText(getResources().getString(
						R.string.string_gsbk_credit_card));
			}

			carenumber.setText(accno.substring(accno.length() - 4,
					accno.length()));

			// The alias is shown only when it reads as a nickname: non-empty, different from the
			// account number, not 19 characters long and free of '*'. Otherwise the field is
			// cleared.
			if (!StringUtil.isNullOrEmpty(accno)
					&& !accno.equals(curCard.getAlias())
					&& !StringUtil.isNullOrEmpty(curCard.getAlias())
					&& curCard.getAlias().length() != 19
					&& !curCard.getAlias().contains("*")) {
				cardalias.setText(curCard.getAlias());
			} else {
				cardalias.setText("");
			}

		}

	}

	private void getCardListData() {
		// Cancels any earlier load before starting a new one, as happens when onActivityResult
		// asks for a reload.
		if (cardListAsyncTask != null) {
			cardListAsyncTask.cancel(true);
		}
		cardListAsyncTask = new CardListAsyncTask(this, true, true);
		cardListAsyncTask.execute();
	}

	/**
	 * 我的卡列表
	 * 
	 */
	public class CardListAsyncTask extends
			BOCAsyncTask<String, String, AppFindUserListBean> {
		public CardListAsyncTask(Activity activity,
				boolean showProgressDialog, boolean cancelable) {
			super(activity, showProgressDialog, cancelable);
		}

		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			AppFindUserListBean result = null;
			try {
				// isFull comes from the "isfullno" extra and the other arguments are fixed. A null
				// result or any non-empty return message is stored in exception, which
				// onPostExecute treats as failure.
				result = netLib.appfinduserinfo(
						isFull,
						IApplication.userid,
						"",
						"", "",
						"", "1");
				if (result == null) {
					exception = getResources().getString(R.string.net_exception);
				} else {
					if (!StringUtil.isNullOrEmpty(result.getRtnmsg())) {
						exception = result.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(AppFindUserListBean result) {
			super.onPostExecute(result);
			// On failure only the message is shown, and the adapter keeps whatever data it already
			// had.
			if (!(exception == null)) {
				showLongText(exception);
			} else if (result != null && result.list != null) {
				ArrayList<AppFindUserInfoResultBean> creditCards = new ArrayList<AppFindUserInfoResultBean>();
				ArrayList<AppFindUserInfoResultBean> debitCard = new ArrayList<AppFindUserInfoResultBean>();
				ListIterator<AppFindUserInfoResultBean> listIterator = result.list
						.listIterator();
				while (listIterator.hasNext()) {
					AppFindUserInfoResultBean bean = listIterator.next();
					// 排除当前卡
					if (curCard != null && curCard.getLmtamt() != null
							&& curCard.getLmtamt().equals(bean.getLmtamt())) {
						listIterator.remove();
						bean = null;
					}

					if (bean != null && !StringUtil.isNullOrEmpty(bean.accno)) {
						// Entries with any other length, or with an empty accno, go into neither
						// list and appear only when cardType selects all cards.
						switch (bean.accno.length()) {
						case 19:
							debitCard.add(bean);
							break;
						case 15:
						case 16:
							creditCards.add(bean);
							break;
						default:
							break;
						}
					}
				}

				if ("1".equals(cardType)) {
					cardList = debitCard;
				} else if ("2".equals(cardType)) {
					cardList = creditCards;
				} else {
					cardList = result.list;
				}
				cardlistAdapter.setData(cardList);
			}

		}

	}

	@Override
	public void setListener() {
		btn_addnewcard.setOnClickListener(this);
		listview.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addnewcard_footerbutton:
			Intent intent = new Intent(mActivity, AddCardActivity.class);
			startActivityForResult(intent, ADD_CARDCODE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ADD_CARDCODE
				&& resultCode == 10001) {
			getCardListData();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes cardList directly; the footer row (position == cardList.size())
		// holds no card.
		if (position >= cardList.size()) {
			return;
		}
		setResultData(cardList.get(position));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with request code "1025" returns 10303 with no data. Any other first back press
		// returns the card the screen was opened with, which is null if the extra was absent.
		// Repeated key events skip both branches and go straight to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)
				&& "1025".equals(reqCode)) {
			setResult(10303);
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			setResultData(curCard);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 点击条目后 回传
	 * 
	 * @param card
	 */
	private void setResultData(AppFindUserInfoResultBean card) {
		// The caller reads the chosen card from the "userBean" extra under result code
		// CHECKED_CARDLSIT.
		Intent intent = new Intent();
		intent.putExtra("userBean", card);
		setResult(CHECKED_CARDLSIT, intent);
		mActivity.finish();
	}

}
