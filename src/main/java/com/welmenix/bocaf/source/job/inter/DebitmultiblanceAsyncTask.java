/*
 * Fetches the currency sub-accounts of a debit card and decides, from the first entry and the type
 * flag, whether the settlement or purchase flow may go on. doInBackground reads the account and
 * type from the parameters and stores any server message in exception. onPostExecute toasts
 * errors, hands the account list to the callback, then raises an alert or a second callback
 * depending on the case.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.job.common.ConstantValue;
import com.welmenix.bocaf.source.job.common.ResultCodeValue;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/** 外币多账号查询 */
public class DebitmultiblanceAsyncTask extends
		BOCNewAsyncTask<String, String, DebitMutilCurrencyResultBean>
{

	private String type;

	public DebitmultiblanceAsyncTask(Activity activity, boolean isDialog,
			boolean backRefresh, ResponseCallBack callBack)
	{
		super(activity, isDialog, backRefresh);
		setCallBack(callBack);
	}

	@Override
	protected DebitMutilCurrencyResultBean doInBackground(String... params)
	{
		DebitMutilCurrencyResultBean result = null;
		try
		{
			// type is read only when an account is passed, so a call with just one non-empty
			// parameter throws into the catch and ends as the network-error message.
			if(params.length > 0 && !StringUtil.isEmpty(params[0]))
			{
				type = params[1];
			}
			result = netLib.debitMutilCurrencyQuery(params[0]);

			if (result != null && !TextUtils.isEmpty(result.getRtnmsg()))
			{
				exception = result.getRtnmsg();
				// 判断是否需要重新登陆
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
	protected void onPostExecute(DebitMutilCurrencyResultBean result)
	{
		if (!StringUtil.isNullOrEmpty(exception))
		{
			Toast.makeText(mActivity, exception, Toast.LENGTH_LONG).show();
			dismissDialog();
			return;
		}
		if (result != null)
		{
			try
			{
				List< DebitMutilCurrencyItemBean > beans = BocCommonMethod.swap(result.saplist);
				if (beans != null && beans.size() > 0)
				{
					DebitMutilCurrencyItemBean firstBean = beans.get(0);
					boolean hasRMBAcc = false;
					// Only the first entry is compared with BocCommonMethod.curcdes[0]; later
					// entries never set this flag.
					if(firstBean != null && BocCommonMethod.curcdes[0].equalsIgnoreCase(firstBean.currency))
					{
						hasRMBAcc = true;
					}
					
					// The list is delivered on every non-empty response, before any of the alerts
					// below.
					if (callBack != null)
					{
						callBack.success(ConstantValue.DEBITMULTIBLANCE_SHOW_CURRENCY,beans);
					}
					// Worked cases: type "01" with the flag set goes on to the size check; "01"
					// without it, or any type other than "11", gets the no-RMB alert; "11"
					// succeeds with DEBITMULTIBLANCE_GOUHUI when the flag is set and otherwise
					// alerts with EXIT_CURRENT_ACTIVITY.
					if (!hasRMBAcc || !"01".equals(type))
					{//没有人民币子账户或不是结汇
						if(!"11".equals(type)){
							alertDialog(mActivity, false, 
									"很抱歉, 当前借记卡中无人民币子账户", ResultCodeValue.JIEHUI_GOUHUI_HUOQI_CODE);
							dismissDialog();
						}else{
							if(hasRMBAcc){//有人民币账号
								if (callBack != null)
								{
									callBack.success(ConstantValue.DEBITMULTIBLANCE_GOUHUI, "");
								}
							}else{
								alertDialog(mActivity, false, 
										"很抱歉, 当前借记卡中没有人民币币种, 无法进行购汇操作 ", ResultCodeValue.EXIT_CURRENT_ACTIVITY);
								dismissDialog();
							}
						}
					}else if(beans.size() == 1)
					{
						// The single entry is the matched first one, so no other currency is left
						// to trade.
						alertDialog(mActivity, false, 
								"该卡外币账户余额不足, 请更换账户[APP]", ResultCodeValue.JIEHUI_GOUHUI_HUOQI_CODE);
						dismissDialog();
					}
					else
					{
						// Example: entries CNY, USD, USD give cnyAvaBalance from the CNY entry and
						// one resource ID per distinct currency, each kept only if
						// existsCurrency_jgh accepts it.
						List<Integer> curcdeList = new ArrayList<Integer>();
						int index = 0;
						String cnyAvaBalance = null;
						for (index = 0; index < beans.size(); index++)
						{
							DebitMutilCurrencyItemBean bean =  beans.get(index);
							// 提取所有币种并去重
							if(bean != null){
								// Matching is exact and case-sensitive here, unlike the
								// first-entry check; with several CNY entries the last balance
								// wins.
								if("CNY".equals(bean.currency)){
									cnyAvaBalance = bean.avaibalance;
								}
								int currencyResId = BocCommonMethod.getCurcdeResourceId(bean.currency,mActivity);
								if (!curcdeList.contains(currencyResId))
								{
									if(BocCommonMethod.existsCurrency_jgh(currencyResId))
										curcdeList.add(currencyResId);
								}
							}
						}
						if (callBack != null)
						{
							callBack.success(ConstantValue.DEBITMULTIBLANCE, cnyAvaBalance, curcdeList);
						}
					}
				}
				else
				{
					alertDialog(mActivity, false, 
							"该卡外币账户余额不足, 请更换账户[APP]", ResultCodeValue.JIEHUI_GOUHUI_HUOQI_CODE);
					dismissDialog();
				}
			}
			catch (Exception e)
			{
				// Errors while processing are only printed; no callback runs and the dialog is not
				// dismissed.
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText(mActivity, mActivity.getResources().getString(
					R.string.net_exception), Toast.LENGTH_LONG).show();
			dismissDialog();
		}
	}

	
}
