/*
 * Runs one transaction-detail query on a background thread and hands the outcome to a TaskProcess
 * callback. The int transaction id, a string resource id, selects which BOCNetLib detail method
 * receives the first string parameter. doInBackground records a user-facing message in exception
 * when the network or JSON parsing fails, when no bean comes back, or when the bean carries a
 * non-empty rtnmsg, and it returns the ResponseBean or null. onPostExecute then picks taskError or
 * doAfterTask from the bean, its msgcde and that message.
 */
package com.welmenix.bocaf.source.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.transaction.ResponseBean;
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.welmenix.bocaf.source.utils.StringUtil;

import org.json.JSONException;

/**
 * 交易详细信息查询
 * 
 * 
 */
public class BOCTransactionDetailAsyncTask extends
		BOCAsyncTask<String, String, Object> {
	/**
	 * String resource id of the transaction type, matched against R.string constants in
	 * doInBackground; with the three-argument constructor it keeps its default of 0, so no case
	 * matches and the query yields null.
	 */
	private int mTranName;

	private Context mContext;

	private TaskProcess mTaskProcess;

	/**
	 * This constructor sets only the context; the transaction id and the callback stay unset.
	 * Only the five-argument constructor below fills them.
	 */
	public BOCTransactionDetailAsyncTask(Activity context,
			boolean isMakeButtonClickable, boolean isShowProgressDialog) {
		super(context, isMakeButtonClickable, isShowProgressDialog);
		this.mContext = context;
	}

	public BOCTransactionDetailAsyncTask(Activity context,
			boolean isMakeButtonClickable, boolean isShowProgressDialog,
			int tranName, TaskProcess process) {
		super(context, isMakeButtonClickable, isShowProgressDialog);
		this.mContext = context;
		this.mTranName = tranName;
		this.mTaskProcess = process;
	}

	@Override
	protected Object doInBackground(String... params) {
		ResponseBean responeBean = null;
		try {
			BOCNetLib netLib = BOCNetLib.getInstance(mContext);
			// Only params[0] is read and passed unchanged to the chosen detail query; an id that
			// matches no case leaves responeBean null, which is then reported as a network error
			// below.
			switch (mTranName) {
			case R.string.string_transaction_zybx:
				responeBean = netLib.transactionQueryZybxDetail(params[0]);
				break;
			case R.string.string_transaction_ticket_exchange:
				responeBean = netLib.transactionQueryDetailQueryModel(params[0]);
				break;
			case R.string.string_transaction_international_netpost:
				responeBean = netLib
						.transactionQueryInternationalNetpostDetail(params[0]);
				break;
			case R.string.string_transaction_instead_take_cost_jiangsu:
				// 江苏代理缴费
				responeBean = netLib.transactionQueryJiangsuDetail(params[0]);
				break;
			case R.string.string_transaction_debitcard_loss:
				// 借记卡挂失
				responeBean = netLib.transactionQueryDebitBalregainDetail(params[0]);
				break;
			case R.string.string_transaction_creditcard_loss:
				// 信用卡挂失
				responeBean = netLib.transactionQueryCreditBalregainDetail(params[0]);
				break;
			case R.string.string_transaction_gouhui_repayment:
				// 购汇还款
				responeBean = netLib.transactionQueryCreditBuyrepayDetail(params[0]);
				break;
			case R.string.string_transaction_visafee_collection:
				// 签证费代收
				responeBean = netLib.transactionQueryReplaceVisacostDetail(params[0]);
				break;
			case R.string.string_transaction_debitcard_application:
				// 借记卡申请
				responeBean = netLib.transactionQueryDebitApplyDetail(params[0]);
				break;
			case R.string.string_transaction_currency_appointment:
				// 外币预约
				responeBean = netLib.transactionQueryOofBespeakDetail(params[0]);
				break;
			case R.string.string_transaction_currency_carry_permit:
				// 设定外币携带许可证
				responeBean = netLib.transactionQuerySetWarrantGooutDetail(params[0]);
				break;
			case R.string.string_transaction_foreign_exchange:
				// 外汇交易
				responeBean = netLib.transactionQuerySalelimitDetail(params[0]);
				break;
			case R.string.string_transaction_reservation_deposit:
				// 预约存款
				responeBean = netLib.transactionQueryPredictDepositDetail(params[0]);
				break;
			default:
				break;
			}
		} catch (HttpRequestException e) {
			// Both failure kinds store the same generic network message; responeBean also stays
			// null, so the check after the try block stores it again.
			e.printStackTrace();
			exception = mContext.getString(R.string.net_exception);
		} catch (JSONException e) {
			e.printStackTrace();
			exception = mContext.getString(R.string.net_exception);
		}
		// A bean can come back and still carry an error: for a bean whose rtnmsg is non-empty,
		// that text becomes exception while the bean itself is still returned, and onPostExecute
		// decides whether it counts as a failure.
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
		ResponseBean mResponseBean = (ResponseBean) result;
		// Reports an error only if all four hold: a bean exists, its msgcde is non-empty,
		// IApplication.isLoginOut does not flag that code, and a message plus callback are set; a
		// bean with an empty msgcde goes to doAfterTask even when exception holds an rtnmsg.
		if(mResponseBean != null && !StringUtil.isNullOrEmpty(mResponseBean.getMsgcde()) && !IApplication.isLoginOut(mResponseBean.getMsgcde()) && exception != null && mTaskProcess != null){
			mTaskProcess.taskError(exception);
		}else if (result != null) {
			mTaskProcess.doAfterTask(result);
		} else if (mTaskProcess != null) {
			mTaskProcess.taskError(exception);
		}
	}

}
