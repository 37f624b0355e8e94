/*
 * Fetches the current user's card list in the background, then picks one card on the UI thread and
 * hands it to the caller. The optional first execute argument is a limit amount, kept in
 * lastLmtamt. onPostExecute keeps only cards with 19-character account numbers and prefers the one
 * whose lmtamt equals that amount, falling back to the first kept card. It sends code 1001 with
 * the chosen card and the kept list. Errors appear as a dialog or a toast, and the list is still
 * processed whenever a result came back.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;

/**
 * 获取用户银行卡列表
 */
public class UserCardInfoAsyncTask extends BOCNewAsyncTask<String,String,AppFindUserListBean>{

	/**
	 * Read by doInBackground when it builds the request, so it must be set before execute.
	 */
	public boolean isFullNo = false;
	private ArrayList<AppFindUserInfoResultBean> debitCardsList = new ArrayList<AppFindUserInfoResultBean>();
	private String lastLmtamt;
	private AppFindUserInfoResultBean userBean;
	
	public UserCardInfoAsyncTask(Activity activity, boolean showDialog,
			boolean canceledOnTouchOutside, ResponseCallBack responseCallBack) {
		super(activity, showDialog, canceledOnTouchOutside);
		//设置回调函数
		setCallBack(responseCallBack);
	}

	@Override
	protected AppFindUserListBean doInBackground(String... params) {
		if (params.length > 0) {
			// Without an argument, lastLmtamt stays null and no card can match, so the first kept
			// card is chosen.
			lastLmtamt = params[0];
		}
		//请求后台获取用户银行卡列表
		AppFindUserListBean result = null;
		try {
			result = netLib.appfinduserinfo(isFullNo,IApplication.userid, "", "", "", "", "1");
			if (!TextUtils.isEmpty(result.getRtnmsg())) {
				exception = result.getRtnmsg();
				reLogin(result.getMsgcde(),exception,mActivity);
			}
		} catch (Exception e) {
			exception = mActivity.getResources().getString(R.string.net_exception);
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(AppFindUserListBean result) {
		//当异常不为空时，提示具体异常信息
		if (!StringUtil.isNullOrEmpty(exception)) {
			// The "no card info" or "no records" messages, or message code 3800015, get the
			// no-bound-debit-card dialog instead of a toast.
			if ("暂无卡信息".equals(exception) || "查询无记录".equals(exception) || (result != null && "3800015".equals(result.getMsgcde()))) {
				alertDialog(mActivity,false, mActivity.getResources().getString(R.string.string_no_bind_debitcard),
						10000);
			}else{
				Toast.makeText(mActivity,exception, Toast.LENGTH_LONG).show();
			}
			//关闭提示框
			dismissDialog();
		}

		if (result != null && result.list != null) {
			int size = result.list.size();
			// An empty list produces neither a callback nor a dialog.
			if (size > 0) {
				//遍历用户银行卡列表，只保留19位卡号的借记卡
				for (int i = 0; i < size; i++) {
					final AppFindUserInfoResultBean temp = result.list.get(i);
					// Example: accounts of lengths 19, 16 and 19 leave two cards in
					// debitCardsList, and only those two can be matched.
					if (!TextUtils.isEmpty(temp.accno) && temp.accno.length() == 19) {
						debitCardsList.add(temp);
						//如果卡bean中的额度和传入的额度相等，将此bean取出
						if (temp != null && temp.lmtamt != null
								&& temp.lmtamt.equals(lastLmtamt)) {
							// The loop has no break, so when several kept cards share the amount,
							// the last one wins.
							userBean = temp;
						}
					}
				}
				//未匹配到卡且列表不为空时，取出列表内第一个银行卡信息
				if (userBean == null && debitCardsList.size() > 0) {
					userBean = debitCardsList.get(0);
				}
				//取出的bean不为空，启动回调进行页面的切换
				if (userBean != null) {
					if (callBack != null) {
						callBack.success(1001, userBean,debitCardsList);
					}
				}else{
					alertDialog(mActivity,false,mActivity.getResources().getString(R.string.string_no_bind_debitcard),
							10000);
					dismissDialog();
				}
			}
		}
	}
}
