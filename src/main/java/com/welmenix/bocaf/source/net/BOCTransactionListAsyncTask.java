/*
 * Runs one transaction-list query on a background thread and hands the outcome to a TaskProcess
 * callback. The int transaction id, a string resource id, selects which BOCNetLib list method
 * receives the first query bean. The foreign-exchange query also gets the apsid from shared
 * preferences. doInBackground stores a user-facing message in this class's own exception field for
 * network or JSON failures, a null bean or a non-empty rtnmsg, and returns the ResponseListBean or
 * null. onPostExecute uses that message together with the bean's msgcde to choose taskError or
 * doAfterTask.
 */
package com.welmenix.bocaf.source.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.transaction.BaseTransactionListQueryBean;
import com.welmenix.bocaf.source.bean.transaction.ResponseListBean;
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.utils.StringUtil;

import org.json.JSONException;

/**
 * @description 交易列表查询
 * 
 */
public class BOCTransactionListAsyncTask extends
		BOCAsyncTask<BaseTransactionListQueryBean, String, Object> {
	/**
	 * Message shown to the user, written in doInBackground and read in onPostExecute; it stays
	 * null when no error was recorded.
	 */
	private String exception;

	private Context mContext;

	/**
	 * String resource id of the transaction type, matched against R.string constants in
	 * doInBackground; with the three-argument constructor it keeps its default of 0, so no case
	 * matches and the result is null.
	 */
	private int transName;

	private TaskProcess mTaskProcess;

	/**
	 * This constructor sets only the context; the transaction id and the callback stay unset.
	 * Only the five-argument constructor below fills them.
	 */
	public BOCTransactionListAsyncTask(Activity context,
			boolean isMakeButtonClickable, boolean isShowProgressDialog) {
		super(context, isMakeButtonClickable, isShowProgressDialog);
		this.mContext = context;
	}

	public BOCTransactionListAsyncTask(Activity context,
			boolean isMakeButtonClickable, boolean isShowProgressDialog,
			int transName, TaskProcess process) {
		super(context, isMakeButtonClickable, isShowProgressDialog);
		this.mContext = context;
		this.transName = transName;
		this.mTaskProcess = process;
	}

	@Override
	protected Object doInBackground(BaseTransactionListQueryBean... params) {
		ResponseListBean responeBean = null;
		try {
			BOCNetLib netLib = BOCNetLib.getInstance(mContext);
			// Only params[0] is read, and it is passed as is to the selected list query; an id
			// that matches no case leaves responeBean null.
			switch (transName) {
			case R.string.string_transaction_zybx:
				responeBean = netLib.transactionQueryZybxList(params[0]);
				break;
			case R.string.string_transaction_ticket_exchange:
				responeBean = netLib.transactionQueryListQueryModel(params[0]);
				break;
			case R.string.string_transaction_international_netpost:
				responeBean = netLib
						.transactionQueryInternationalNetpostList(params[0]);
				break;
			case R.string.string_transaction_instead_take_cost_jiangsu:
				// 江苏代理缴费
				responeBean = netLib.transactionQueryJiangsuList(params[0]);
				break;
			case R.string.string_transaction_debitcard_loss:
				// 借记卡挂失
				responeBean = netLib.transactionQueryDebitBalregainList(params[0]);
				break;
			case R.string.string_transaction_creditcard_loss:
				// 信用卡挂失
				responeBean = netLib.transactionQueryCreditBalregainList(params[0]);
				break;
			case R.string.string_transaction_gouhui_repayment:
				// 购汇还款
				responeBean = netLib.transactionQueryCreditBuyrepayList(params[0]);
				break;
			case R.string.string_transaction_visafee_collection:
				// 签证费代收
				responeBean = netLib.transactionQueryReplaceVisacostList(params[0]);
				break;
			case R.string.string_transaction_debitcard_application:
				// 借记卡申请
				responeBean = netLib.transactionQueryDebitApplyList(params[0]);
				break;
			case R.string.string_transaction_currency_appointment:
				// 外币预约
				responeBean = netLib.transactionQueryOofBespeakList(params[0]);
				break;
			case R.string.string_transaction_currency_carry_permit:
				// 设定外币携带许可证
				responeBean = netLib.transactionQuerySetWarrantGooutList(params[0]);
				break;
			case R.string.string_transaction_foreign_exchange: {
				// 外汇交易
				SharedPreferencesUtil util = SharedPreferencesUtil
						.getInstance(mContext);
				responeBean = netLib.transactionQuerySalelimitList(params[0],
						util.getApsid());
				break;
			}
			case R.string.string_transaction_reservation_deposit:
				// 预约存款
				responeBean = netLib.transactionQueryPredictDepositList(params[0]);
				break;
			default:
				break;
			}
		} catch (HttpRequestException e) {
			// Both failure kinds store the generic network message; responeBean stays null, so the
			// null check below stores it once more.
			e.printStackTrace();
			exception = mContext.getString(R.string.net_exception);
		} catch (JSONException e) {
			e.printStackTrace();
			exception = mContext.getString(R.string.net_exception);
		}
		// For a returned bean whose rtnmsg is non-empty, that text becomes exception while the
		// bean is still returned, so onPostExecute can treat it as a failure.
		if (responeBean == null) {
			exception = mContext.getString(R.string.net_exception);
		} else if (!TextUtils.isEmpty(responeBean.getRtnmsg())) {
			exception = responeBean.getRtnmsg();
		}
		return responeBean;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Unlike the detail task, the cast and the msgcde test run only after the null check; a
		// bean with a non-empty msgcde that isLoginOut does not flag, plus a message and a
		// callback, goes to taskError, and any other bean goes to doAfterTask.
		if (result != null) {
			ResponseListBean mResponseBean = (ResponseListBean) result;
			if(!StringUtil.isNullOrEmpty(mResponseBean.getMsgcde()) && !IApplication.isLoginOut(mResponseBean.getMsgcde()) && exception != null && mTaskProcess != null){
				mTaskProcess.taskError(exception);
			}else if (result != null) {
				mTaskProcess.doAfterTask(result);
			}
		} else if (mTaskProcess != null) {
			mTaskProcess.taskError(exception);
		}
	}

}
