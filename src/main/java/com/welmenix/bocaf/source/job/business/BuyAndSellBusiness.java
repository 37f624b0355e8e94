/*
 * Drives the foreign-exchange settlement and purchase query screen as a chain of network tasks.
 * Each task reports back through success or failed, and the result is forwarded to the screen
 * through the inherited callBack under a numeric id. preShow starts the chain, and each success
 * case stores its payload in a field and may start the next request. Later requests therefore read
 * state left by earlier results: userBean, the customer's country and ID fields, accNo,
 * accountResult and reqBean. Every request method cancels its previous task of the same kind and
 * records the new one in task, which clossDialog uses. setCallBack must be called before any
 * result arrives, since success calls callBack without a null check.
 */
package com.welmenix.bocaf.source.job.business;

import android.app.Activity;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AccountProviceQueryResult;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DollarConvertRespBean;
import com.welmenix.bocaf.source.bean.PreferentialSwitchBean;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBeanNew;
import com.welmenix.bocaf.source.bean.req.ConcessionRateReqBean;
import com.welmenix.bocaf.source.bean.req.DollarConvertReqBean;
import com.welmenix.bocaf.source.bean.req.SaleLimitQueryReqBeanNew;
import com.welmenix.bocaf.source.bean.req.SaleOccLimitQueryReqBean;
import com.welmenix.bocaf.source.bean.req.SellLimitBillReqBean;
import com.welmenix.bocaf.source.job.inter.AccountProviceQueryAsyncTask;
import com.welmenix.bocaf.source.job.inter.AccountQueryAsyncTask;
import com.welmenix.bocaf.source.job.inter.CurrentoneQueryAsyncTask;
import com.welmenix.bocaf.source.job.inter.DebitmultiblanceAsyncTask;
import com.welmenix.bocaf.source.job.inter.DollarConvertQueryAsyncTask;
import com.welmenix.bocaf.source.job.inter.GetUserTelephoneAsyncTask;
import com.welmenix.bocaf.source.job.inter.PreferentialSwitchAsyncTask;
import com.welmenix.bocaf.source.job.inter.RateQueryAsyncTask;
import com.welmenix.bocaf.source.job.inter.SalelimitqueryAsyncTask;
import com.welmenix.bocaf.source.job.inter.SettlelimitbillAsyncTask;
import com.welmenix.bocaf.source.job.inter.UserCardInfoAsyncTask;
import com.welmenix.bocaf.source.job.inter.ZJSellLimitBillAsyncTask;
import com.welmenix.bocaf.source.job.inter.ZhejiangRateQueryAsyncTask;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.view.ConfigDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyAndSellBusiness extends BaseBusiness implements BOCNewAsyncTask.ResponseCallBack {

	/**
	 * type is fixed at construction and compared with JHCODE throughout; country, idType and
	 * idNumber are filled from the 1000 result and accNo from the 1003 result.
	 */
	private String type, country, idType, idNumber, accNo;
	private String cnyAccount;
	private RateQueryAsyncTask rateQueryAsyncTask;
	private AccountProviceQueryAsyncTask accountProviceQueryAsyncTask;
	private AccountQueryAsyncTask accountQueryAsyncTask;
	private AccountProviceQueryResult accountResult;
	private DollarConvertQueryAsyncTask dollarConvertQueryAsyncTask;
	private PreferentialSwitchAsyncTask preferentialSwitchAsyncTask;
	private GetUserTelephoneAsyncTask userTelephoneAsyncTask;
	private AppFindUserInfoResultBean userBean;
	private ArrayList<AppFindUserInfoResultBean> debitCardsList;
	private UserCardInfoAsyncTask userCardInfoAsyncTask;
	private CurrentoneQueryAsyncTask currentoneQueryAsyncTask;
	private DebitmultiblanceAsyncTask debitmultiblanceAsyncTask;
	private SalelimitqueryAsyncTask salelimitqueryAsyncTask;
	private SettlelimitbillAsyncTask settlelimitbillAsyncTask;
	private ZhejiangRateQueryAsyncTask zhejiangRateQueryAsyncTask;
	private ZJSellLimitBillAsyncTask zjSellLimitBillAsyncTask;
	private SaleLimitQueryResultBeanNew resultBean;
	/**
	 * Left package-private, like cardCusInfo, so CheckFileDialogListener can pass the latest limit
	 * request and the customer info on to the check-file screen.
	 */
	SaleLimitQueryReqBeanNew reqBean;
	CardCusInfo cardCusInfo;

	private boolean isZJ = false;
	/**
	 * Transaction type code compared with type to choose between the JH and GH variants of the
	 * stored limit amount and of the prompt strings.
	 */
	private static final String JHCODE = "01";

	/**
	 * Most recently started task of any kind; every request method overwrites it.
	 */
	private BOCNewAsyncTask task;
	private List<DebitMutilCurrencyItemBean> saplist;

	public BuyAndSellBusiness(Activity mActivity, String type) {
		super(mActivity);
		this.type = type;
	}

	/**
	 * Picks the stored limit-amount value for the current type and sends it to the card-info task:
	 * type "01" uses getJHLmtamt, any other type uses getGHLmtamt.
	 */
	private void getUserCardInfo() {
		String rspType = JHCODE.equals(type) ? spUtile.getJHLmtamt() : spUtile
				.getGHLmtamt();
		// Cancels an earlier card-info request before starting a new one; every request method
		// below repeats this pattern with its own task field.
		if (userCardInfoAsyncTask != null) {
			userCardInfoAsyncTask.cancel(true);
		}
		// The chained assignment makes the new task both the card-info task and the shared task
		// that clossDialog dismisses.
		task = userCardInfoAsyncTask = new UserCardInfoAsyncTask(mActivity,
				true, true, this);
		userCardInfoAsyncTask.isFullNo = true;
		userCardInfoAsyncTask.execute(rspType);
	}

	/**
	 * 查询注册电话
	 * 
	 * @param findUserInfoBean
	 * @param isCloseWait
	 */
	private void getUserTelephone(AppFindUserInfoResultBean findUserInfoBean,
			boolean isCloseWait) {
		if (userTelephoneAsyncTask != null) {
			userTelephoneAsyncTask.cancel(true);
		}
		task = userTelephoneAsyncTask = new GetUserTelephoneAsyncTask(
				mActivity, true, isCloseWait, this);
		userTelephoneAsyncTask.setJieGouhui(true);
		userTelephoneAsyncTask.execute(findUserInfoBean.lmtamt, type);
	}

	/**
	 * 当日购汇结汇查询
	 */
	private void getCurrentoneQuery() {
		if (currentoneQueryAsyncTask != null) {
			currentoneQueryAsyncTask.cancel(true);
		}
		task = currentoneQueryAsyncTask = new CurrentoneQueryAsyncTask(
				mActivity, true, false, this);
		// Reads userBean, so preShow with a non-null bean or a 1001 result must have set it first;
		// otherwise this throws NullPointerException.
		currentoneQueryAsyncTask.execute(userBean.lmtamt, userBean.accno);
	}

	/**
	 * 查询本行卡的账户信息
	 */
	public void getAccountQuery(boolean isCloseWait) {
		if (accountQueryAsyncTask != null) {
			accountQueryAsyncTask.cancel(true);
		}
		task = accountQueryAsyncTask = new AccountQueryAsyncTask(mActivity,
				true, isCloseWait, this);
		// Also dereferences userBean, with the same precondition as getCurrentoneQuery.
		accountQueryAsyncTask.execute(userBean.accno);
	}

	/**
	 * 查询归属机构
	 */
	private void getAccountProviceQuery() {
		if (accountProviceQueryAsyncTask != null) {
			accountProviceQueryAsyncTask.cancel(true);
		}
		task = accountProviceQueryAsyncTask = new AccountProviceQueryAsyncTask(
				mActivity, true, false, this);
		// Uses accNo, which only the 1003 result stores.
		accountProviceQueryAsyncTask.execute(accNo);
	}

	/**
	 * 外汇买卖借记卡信息
	 * 
	 * @param tranType
	 */
	private void getDebitmultiblance(String tranType) {
		if (debitmultiblanceAsyncTask != null) {
			debitmultiblanceAsyncTask.cancel(true);
		}
		task = debitmultiblanceAsyncTask = new DebitmultiblanceAsyncTask(
				mActivity, true, false, this);
		// Depends on userBean as well; tranType is the screen's type when called from the 1004
		// result.
		debitmultiblanceAsyncTask.execute(userBean.lmtamt, tranType);
	}

	/**
	 * 获取限额类信息
	 */
	private void getSalelimitquery() {
		if (salelimitqueryAsyncTask != null) {
			salelimitqueryAsyncTask.cancel(true);
		}
		// A fresh request bean is built on every call and kept in reqBean, so the check-file
		// screen receives the request of the latest limit query.
		reqBean = new SaleLimitQueryReqBeanNew();

		if (null != userBean) {
			reqBean.idCode = this.idNumber;
		}
		// 交易类型 01 结汇 02 购汇
		reqBean.tranType = type;
		// These three values come from the 1000 customer-info result and are null if that result
		// has not arrived yet.
		reqBean.ctyCode = country;
		reqBean.idTypeCode = idType;
		reqBean.idCode = idNumber;
		// 买卖额度提供机构ID
		reqBean.prvOrgId = accountResult.bankNo;
		// 机构id
		reqBean.orgId = accountResult.branchId;
		reqBean.tranTeller = "9880100";

		task = salelimitqueryAsyncTask = new SalelimitqueryAsyncTask(mActivity,
				true, false, this);
		salelimitqueryAsyncTask.execute(reqBean);
	}

	/**
	 * 获取非法定记额单
	 * 
	 * @param bean
	 */
	public void getSaleOccLimitQuery(SaleOccLimitQueryReqBean bean) {
		if (settlelimitbillAsyncTask != null) {
			settlelimitbillAsyncTask.cancel(true);
		}
		task = settlelimitbillAsyncTask = new SettlelimitbillAsyncTask(
				mActivity, true, true, this);
		settlelimitbillAsyncTask.execute(bean);
	}

	/**
	 * 浙江非法定记额单
	 * 
	 * @param bean
	 */
	public void getZJSellLimitBillData(SellLimitBillReqBean bean) {
		if (zjSellLimitBillAsyncTask != null) {
			zjSellLimitBillAsyncTask.cancel(true);
		}
		task = zjSellLimitBillAsyncTask = new ZJSellLimitBillAsyncTask(
				mActivity, true, true, this);
		zjSellLimitBillAsyncTask.execute(bean);
	}

	/**
	 * 本、折算汇报率查询
	 * 
	 * @param reqBean
	 * @param isLocal
	 */
	public void getDollarConvertQuery(DollarConvertReqBean reqBean,
			boolean isLocal) {
		if (dollarConvertQueryAsyncTask != null) {
			dollarConvertQueryAsyncTask.cancel(true);
		}
		task = dollarConvertQueryAsyncTask = new DollarConvertQueryAsyncTask(
				mActivity, true, false, this, isLocal, type);
		dollarConvertQueryAsyncTask.execute(reqBean);
	}

	/**
	 * 优惠账户维护查询
	 * 
	 * @param stBean
	 */
	public void getPreferentialSwitch(PreferentialSwitchBean stBean) {
		// Shares preferentialSwitchAsyncTask with getSwitchTab, so starting either one cancels a
		// pending call of the other.
		if (preferentialSwitchAsyncTask != null) {
			preferentialSwitchAsyncTask.cancel(true);
		}
		task = preferentialSwitchAsyncTask = new PreferentialSwitchAsyncTask(
				mActivity, false, true, this);
		preferentialSwitchAsyncTask.execute(stBean);
	}

	/**
	 * 中间价查询
	 * 
	 * @param tranType
	 * @param bIsNeedLoading
	 */
	public void getRateQuery(String tranType, boolean bIsNeedLoading) {
		if (rateQueryAsyncTask != null) {
			rateQueryAsyncTask.cancel(true);
		}
		task = rateQueryAsyncTask = new RateQueryAsyncTask(mActivity, true,
				bIsNeedLoading, this);
		rateQueryAsyncTask.execute();
	}

	/**
	 * 浙江优惠汇率查询
	 * 
	 * @param reqBean
	 * @param bIsNeedLoading
	 */
	public void getZheJiangRateQuery(ConcessionRateReqBean reqBean,
			boolean bIsNeedLoading) {
		if (zhejiangRateQueryAsyncTask != null) {
			zhejiangRateQueryAsyncTask.cancel(true);
		}
		task = zhejiangRateQueryAsyncTask = new ZhejiangRateQueryAsyncTask(
				mActivity, true, bIsNeedLoading, this);
		zhejiangRateQueryAsyncTask.execute(reqBean);
	}

	/**
	 * 设置本、折算切换
	 * 
	 * @param stBean
	 * @param bIsNeedLoading
	 */
	public void getSwitchTab(PreferentialSwitchBean stBean,
			boolean bIsNeedLoading) {
		if (preferentialSwitchAsyncTask != null) {
			preferentialSwitchAsyncTask.cancel(true);
		}
		task = preferentialSwitchAsyncTask = new PreferentialSwitchAsyncTask(
				mActivity, true, bIsNeedLoading, this);
		preferentialSwitchAsyncTask.execute(stBean);
	}

	/**
	 * 关闭对话框
	 */
	public void clossDialog() {
		// Dismisses the dialog of whichever request was started last, because every request method
		// overwrites task.
		if (task != null)
			task.dismissDialog();
	}

	/**
	 * 配置查询界面显示内容
	 * 
	 * @param userBean
	 */
	public void preShow(AppFindUserInfoResultBean userBean) {
		// A non-null bean is kept for later requests and starts the telephone lookup; with null
		// the chain begins at the card-info lookup, and userBean stays unset until a 1001 result
		// stores one.
		if (null != userBean) // 通过绑定信息过来
		{
			this.userBean = userBean;
			getUserTelephone(userBean, true);
		} else {
			// 未绑定直接获取借记卡信息
			getUserCardInfo();
		}
	}

	@Override
	public void success(int bocnetId, Object... obj) {
		// Results with an empty payload are ignored entirely, so even ids such as 10056, which
		// read no object, only act when at least one object is passed.
		if (obj.length > 0)
			switch (bocnetId) {
			// Keeps the customer info for the limit query and the check-file screen, then chains
			// to the current-day query.
			case 1000: // 获取客户中银系列信息
				cardCusInfo = (CardCusInfo) obj[0];
				callBack.showUI(1000, cardCusInfo);
				country = cardCusInfo.getNational();
				idNumber = cardCusInfo.getPassno();
				idType = cardCusInfo.getPasstype();
				getCurrentoneQuery();
				break;
			case 1001: // 判断绑定状态,进行相应操作，
				// This case needs two payload objects, the user bean and the card list; both are
				// stored before the UI is told and the telephone lookup starts.
				AppFindUserInfoResultBean userInfoBean = (AppFindUserInfoResultBean) obj[0];
				ArrayList<AppFindUserInfoResultBean> cardsList = (ArrayList<AppFindUserInfoResultBean>) obj[1];
				userBean = userInfoBean;
				debitCardsList = cardsList;
				callBack.showUI(1001, userInfoBean,
						cardsList);
				getUserTelephone(userInfoBean, false);
				break;
			case 1002: // 是否为浙江人行
				// The flag sent to the UI is always false here, so the account query is always
				// started.
				isZJ = false;
				callBack.showUI(1002, isZJ, userBean);
				if (!isZJ) // 非浙江网银
				{
					getAccountQuery(false);
				}
				break;
			case 1003: // 账户信息查询
				accNo = (String) obj[0];
				getAccountProviceQuery();
				break;
			// Stores the owning-organisation result that getSalelimitquery needs, then starts the
			// debit-card query for the current type.
			case 1004: // 归属机构
				accountResult = (AccountProviceQueryResult) obj[0];
				callBack.showUI(1004, accountResult);
				getDebitmultiblance(type);
				break;
			case 1005: // 外汇买卖借记卡信息
				saplist = (List<DebitMutilCurrencyItemBean>) obj[0];
				callBack.showUI(1005, saplist);
				break;
			case 1006: // 限额信息查询
				resultBean = (SaleLimitQueryResultBeanNew) obj[0];
				callBack.showUI(1006, resultBean);
				break;
			case 10007:
				callBack.showUI(10007, obj[0]);
				break;
			case 10008:
				callBack.showUI(10008, obj[0]);
				break;
			case 10009:
				callBack.showUI(10009, obj[0]);
				break;
			case 10010:
				callBack.showUI(10010, obj[0]);
				break;
			case 10011:
				callBack.showUI(10011, obj[0]);
				break;
			case 10012:
				PreferentialSwitchBean swstBean = (PreferentialSwitchBean) obj[0];
				callBack.showUI(10012, swstBean.flag);
				break;
			// obj[0] is kept as the local currency and obj[1] goes to the UI; the limit query
			// follows, as it does for 10056.
			case 10055:
				cnyAccount = (String) obj[0]; // 本币币种
				callBack.showUI(10055, obj[1]);
				getSalelimitquery();
				break;
			case 10056:
				getSalelimitquery();
				break;
			case 10066: // 结购汇填写申报单提示
				// Uses resultBean from the last 1006 result and throws NullPointerException if
				// none has arrived.
				jiegouhuiBook(resultBean);
				break;
			default:
				break;
			}
	}

	@Override
	public void failed(int bocnetId, Object... obj) {

		// Only four ids produce a failure notice. For 10007 the UI gets an empty response bean in
		// place of data. 10008 falls through to share the id-only call of 10009.
		switch (bocnetId) {
		case 10007:
			callBack.showUI(10007,
					new DollarConvertRespBean());
			break;
		case 10008:

		case 10009:
			callBack.showUI(bocnetId);
			break;
		case 10012:
			callBack.showUI(10012);

			break;
		default:
			break;
		}
	}

	/**
	 * 判断是否为优惠币种
	 * 
	 * @param currency
	 * @return
	 */
	public boolean isFavorable(String currency) {
		// Exact, case-sensitive match against six currency codes; for example "USD" returns true,
		// while "usd", "HKD" or null return false.
		if ("USD".equals(currency) || "EUR".equals(currency)
				|| "JPY".equals(currency) || "CAD".equals(currency)
				|| "AUD".equals(currency) || "GBP".equals(currency)) {
			return true;
		}
		return false;
	}

	/**
	 * 结购汇查询的时候弹框提示
	 * 
	 * @param slqrbn
	 */
	private void jiegouhuiBook(SaleLimitQueryResultBeanNew slqrbn) {
		/** typeStatus 为 02 或 03 且 signStatus 为 0 时需要提示要填写申报单 */
		if (("02".equals(slqrbn.typeStatus) || "03".equals(slqrbn.typeStatus))
				&& "0".equals(slqrbn.signStatus)) {
			// The two branches differ only in the message. typeStatus "02" or "03" picks the _02
			// or _03 string, and type "01" picks the jiehui text, otherwise the gouhui text. For
			// example, typeStatus "03" with type "02" shows gouhui_book_write_03.
			if ("02".equals(slqrbn.typeStatus)) {
				java.lang.String result2 = JHCODE.equals(type) ? mActivity
						.getResources().getString(
								R.string.jiehui_book_write_02) : mActivity
						.getResources()
						.getString(R.string.gouhui_book_write_02);

				// The UI is told of the result before the dialog opens; the dialog's listener then
				// either opens the check-file screen or finishes the activity.
				callBack.showUI(10066, slqrbn);
				ConfigDialog dialog = new ConfigDialog(mActivity, result2, "确定");
				dialog.show();
				dialog.setPlaneShow(true);
				dialog.setOnDialogClickListener(new CheckFileDialogListener(
						this, slqrbn));

			} else {
				java.lang.String result3 = JHCODE.equals(type) ? mActivity
						.getResources().getString(
								R.string.jiehui_book_write_03) : mActivity
						.getResources()
						.getString(R.string.gouhui_book_write_03);

				callBack.showUI(10066, slqrbn);
				ConfigDialog dialog = new ConfigDialog(mActivity, result3, "确定");
				dialog.show();
				dialog.setPlaneShow(true);
				dialog.setOnDialogClickListener(new CheckFileDialogListener(
						this, slqrbn));
			}
		}
	}
}
