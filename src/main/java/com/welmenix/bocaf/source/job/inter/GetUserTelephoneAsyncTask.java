/*
 * Fetches the customer details for a card and checks whether the holder may use the 结汇购汇 flow or
 * the other flow chosen by isJieGouhui. doInBackground queries netLib with the card number and
 * keeps any server message in exception. onPostExecute alerts on errors, then in the 结汇购汇 branch
 * checks nationality and ID type against type, and in the other branch requires a mobile number,
 * before calling the callback under GETUSERTELEPHONE.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.job.common.ConstantValue;
import com.welmenix.bocaf.source.job.common.ResultCodeValue;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

public class GetUserTelephoneAsyncTask extends BOCNewAsyncTask<String, String, CardCusInfo>
{
	/**
	 * 判断是否是结汇购汇，true是结汇购汇，false是芳华之旅
	 */
	private boolean isJieGouhui = false;
	/**
	 * 结汇和购汇区分类型
	 * &nbsp&nbsp01：结汇&nbsp&nbsp11：购汇
	 */
	private String type;
	public GetUserTelephoneAsyncTask(Activity activity,boolean isDialog,boolean backRefresh,ResponseCallBack callBack)
	{
		super(activity, isDialog, backRefresh);
		setCallBack(callBack);
	}

	/**
	 * Must be set before the task finishes, since onPostExecute reads it; left unset, the
	 * mobile-number branch runs.
	 */
	public void setJieGouhui(boolean isJieGouhui){
		this.isJieGouhui = isJieGouhui;
	}
	@Override
	protected CardCusInfo doInBackground(String... params)
	{
		// Without a second parameter type stays null, which later leads to the type-error alert.
		if(params.length >= 2)
		{
			type = params[1];
		}
		CardCusInfo result = null;
		try
		{
			result = netLib.querycardindcusinfoResult("",params[0]);
			// A null result throws here and ends as the network-error message.
			if(!TextUtils.isEmpty(result.getRtnmsg()))
			{
				exception = result.getRtnmsg();
				//判断是否需要重新登陆
				reLogin(result.getMsgcde(), exception, mActivity);
			}
		}
		catch (Exception e)
		{
			exception = mActivity.getResources().getString(
					R.string.net_exception);
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void onPostExecute(CardCusInfo result)
	{
		// A server error still comes with its result, so codes 018503 and 018440 or messages about
		// loss or cancellation get JIEHUI_GOUHUI_HUOQI_CODE; network errors, with no result, get
		// UN_IDCARD_USER_RESULTCODE.
		if (!StringUtil.isEmpty(exception))
		{
			//FAS系统错误，该卡无效
			if(result != null
					&& ("018503".equals(result.getMsgcde()) 
							|| result.getRtnmsg().contains("卡正式挂失") 
							|| "018440".equals(result.getMsgcde())
							|| result.getRtnmsg().contains("该卡已注销")))
			{
				alertDialog(mActivity, false, exception, ResultCodeValue.JIEHUI_GOUHUI_HUOQI_CODE, false);
			}
			else
			{
				alertDialog(mActivity, false, exception, ResultCodeValue.UN_IDCARD_USER_RESULTCODE, false);
			}
			dismissDialog();
			return;
		}
		if(result != null)
		{
			if(isJieGouhui)
			{
				if(StringUtil.isEmpty(result.getNational()))
				{
					alertDialog(mActivity, false, 
							mActivity.getResources().getString(R.string.string_no_bind_debitcard_huzhao), 
							ResultCodeValue.UN_IDCARD_USER_RESULTCODE, false);
				}else{
					// Example: i of 0 passes for type "01", which rejects only -1, but fails for
					// "11", which needs exactly 1.
					int i = BocCommonMethod.isAvailableIDType(result.getPasstype(), result.getPassno(), result.getNational());
					if("01".equals(type) && i != -1)
					{
						if(callBack != null)
						{
							callBack.success(ConstantValue.GETUSERTELEPHONE, result);
						}
					}else if("11".equals(type) && i == 1){
						if(callBack != null)
						{
							callBack.success(ConstantValue.GETUSERTELEPHONE, result);
						}
					}else{
						alertDialog(mActivity, false, 
								mActivity.getResources().getString("01".equals(type)?R.string.jiehui_type_error:R.string.string_gouhui_type_error), 
								ResultCodeValue.UN_IDCARD_USER_RESULTCODE, false);
						dismissDialog();
					}
				}
			}else{//芳华之旅
				if(TextUtils.isEmpty(result.getMobleno()))
				{
					alertDialog(mActivity, false, 
							"您当前非网银用户,请先签约网银", 
							ResultCodeValue.EXIT_CURRENT_ACTIVITY);
					dismissDialog();
				}else if(!TextUtils.isEmpty(result.getMobleno())){
					callBack.success(ConstantValue.GETUSERTELEPHONE, result);
				}
			}
		}
	}
}
