/*
 * Looks up the account behind a card number: doInBackground calls netLib.accountQuery with the
 * first parameter and keeps any server message or network failure in exception, and onPostExecute
 * acts on it on the UI thread. An error is toasted; otherwise only the accNo string, not the whole
 * result, goes to the callback under ACCOUNTQUERY.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AccountQueryResult;
import com.welmenix.bocaf.source.job.common.ConstantValue;
import com.welmenix.bocaf.source.job.common.ResultCodeValue;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * 卡号查询 账户
 */
public class AccountQueryAsyncTask extends BOCNewAsyncTask<String, Void, AccountQueryResult>
{

	public AccountQueryAsyncTask(Activity activity, boolean isDialog,
			boolean backRefresh, ResponseCallBack responseCallBack)
	{
		super(activity, isDialog, backRefresh);
		setCallBack(responseCallBack);
	}
	
	@Override
	protected AccountQueryResult doInBackground(String... params)
	{
		AccountQueryResult result = null;
		try
        {
			result = netLib.accountQuery(params[0]);
			if(result != null && !StringUtil.isEmpty(result.getRtnmsg()))
			{
				exception = result.getRtnmsg();
				//判断是否需要重新登陆
				reLogin(result.getMsgcde(), exception, mActivity);
			}
        }
		catch(Exception e)
        {
			// A thrown error leaves result null and replaces any message with the network-error
			// text.
			exception = mActivity.getResources().getString(R.string.net_exception);
        	e.printStackTrace();
        }
		return result;
	}

	@Override
	protected void onPostExecute(AccountQueryResult result)
	{
		if (exception != null)
		{
			Toast.makeText(mActivity, exception, Toast.LENGTH_LONG).show();
			dismissDialog();
			return;
		}
		// A null result and an empty accNo both end in the same account-error alert, with code
		// UN_IDCARD_USER_RESULTCODE.
		if (result != null && !StringUtil.isNullOrEmpty(result.accNo))
		{
			if (callBack != null)
			{
				callBack.success(ConstantValue.ACCOUNTQUERY, result.accNo);
			}
		}else{
			//账户输入错误，请重新输入
			alertDialog(mActivity, false, 
					mActivity.getResources().getString(R.string.string_gouhui_account_error), 
					ResultCodeValue.UN_IDCARD_USER_RESULTCODE);
			dismissDialog();
		}
	}

}
