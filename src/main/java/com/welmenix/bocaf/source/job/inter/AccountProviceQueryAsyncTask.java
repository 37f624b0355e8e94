/*
 * Looks up the province for an account number off the UI thread and reports back on it.
 * doInBackground pads the first parameter to 17 characters, calls netLib.accountProviceQuery and
 * records any server message or network failure in the inherited exception field. onPostExecute
 * checks that field before the result, so it either toasts an error, hands a result to the
 * callback under ACCOUNTPROVICEQUERY, or raises an account-error alert.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AccountProviceQueryResult;
import com.welmenix.bocaf.source.job.common.ConstantValue;
import com.welmenix.bocaf.source.job.common.ResultCodeValue;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * 根据账号查询人员所属省份
 */
public class AccountProviceQueryAsyncTask extends
		BOCNewAsyncTask<String, Void, AccountProviceQueryResult>
{
	
	public AccountProviceQueryAsyncTask(Activity activity,
			boolean isDialog, boolean backRefresh, ResponseCallBack responseCallBack)
	{
		super(activity, isDialog, backRefresh);
		setCallBack(responseCallBack);
		
	}
	
	@Override
	protected AccountProviceQueryResult doInBackground(String... params)
	{
		AccountProviceQueryResult result = null;
		try
	    {
			//进行 17位 不足前面补零
			result = netLib.accountProviceQuery(StringUtil.addZeroPre(params[0], 17));
			// A non-empty rtnmsg marks failure even though a result object came back.
			if(result != null && !StringUtil.isEmpty(result.getRtnmsg())){
				exception = result.getRtnmsg();
				//判断是否需要重新登陆
				reLogin(result.getMsgcde(), exception, mActivity);
			}
	    }
		catch(Exception e)
	    {
			exception = mActivity.getResources().getString(R.string.net_exception);
	    	e.printStackTrace();
	    }
		return result;
	}

	@Override
	protected void onPostExecute(AccountProviceQueryResult result)
	{
		// With a message present the callback is skipped even if result is non-null.
		if (!StringUtil.isEmpty(exception))
		{
			dismissDialog();
		    Toast.makeText(mActivity, exception, Toast.LENGTH_LONG).show();
			return;
		}
		if (result != null)
		{
			if (callBack != null)
			{
				callBack.success(ConstantValue.ACCOUNTPROVICEQUERY, result);
			}
		}else{
			//账户输入错误，请重新输入
			alertDialog(mActivity, false, 
					mActivity.getResources().getString(R.string.string_gouhui_account_error2), 
					ResultCodeValue.UN_IDCARD_USER_RESULTCODE);
			dismissDialog();
		}
	}
	
}
