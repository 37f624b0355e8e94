/*
 * Shows the detail page for one earlier transaction, whose kind arrives in the intent as a string
 * resource id. setData sets the title and starts a BOCTransactionDetailAsyncTask for the record
 * id, handing this activity over as the callback. The reply comes back to doAfterTask as a
 * response bean, or to taskError as an error code. doAfterTask rejects replies that carry a server
 * message, sets the status line and stores the bean in the field for its kind. It then adds one
 * label/value row to llDetail for each entry of that kind's label array, taking values from a
 * getDetail… map keyed by the same labels; each map builder reads its bean field, so the field
 * must be assigned before the builder runs.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.TypeSelectActivity;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.BocAddress;
import com.welmenix.bocaf.source.bean.transaction.ResponseBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailCreditBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailCreditBuyrepayBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailDebitApplyBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailDebitBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailInternationalNetpostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailOofBespeakBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailPredictDepositBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailQueryModelBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailReplaceVisacostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailSalelimitBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailSetWarrantGooutBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionJiangSuBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionZybxDetailBean;
import com.welmenix.bocaf.source.net.BOCTransactionDetailAsyncTask;
import com.welmenix.bocaf.source.net.TaskProcess;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.listview_a_z.CountryModel;
import com.welmenix.bocaf.source.view.listview_a_z.SourceOrUseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TaskProcess so setData can pass this activity to the detail task as its callback;
 * replies come back here through doAfterTask, and failures through taskError.
 */
public class TransactionDetailActivity extends BaseActivity implements TaskProcess {

    private TextView tvTitle;
    /**
     * Status label, with a left compound icon set in doAfterTask; it stays INVISIBLE unless a
     * reply arrives without a server message.
     */
    private TextView tvSuccess;
    private View viewLine;
    /**
     * Receives one inflated row per label in array order; nothing here clears it before rows are
     * added.
     */
    private LinearLayout llDetail;

    /**
     * Holds an R.string id, not text. It picks the title, the bean type doAfterTask casts to and
     * the label array used, and it is passed to the detail task. getIntExtra gives 0 when the
     * extra is absent, which matches no case.
     */
    private int currentName;// 列表项名称
    /**
     * Record id and sole argument to execute in setData.
     */
    private String mID;// 唯一标识
    /**
     * Compared with "success", "doing" and "fail" for international netpost, and with "0000000" or
     * "9999999" for every other kind; null reaches the failed branch for the other kinds.
     */
    private String mStatus;// 带过来的状态
    /**
     * getIntentData replaces this empty initial value with getStringExtra's result, which is null
     * when the extra is missing; the credit-card loss page shows it unchanged.
     */
    private String mCard = "";// 带过来的卡号

    /**
     * Each array holds row labels in display order, and the same strings are the keys of the
     * matching builder's map. Each builder writes fixed indexes, so an array needs at least as
     * many entries as its builder's highest index plus one, e.g. 6 here. Two identical labels
     * would share one map value.
     */
    private String[] detailCreditBalregain;// 信用卡挂失补卡细览显示文本
    private String[] detailCreditBuyrepay;// 购汇还款细览显示文本
    private String[] detailDebitApply;// 申请借记卡
    private String[] detailDebitBalregain;// 借记卡挂失细览显示文本
    private String[] detailModel;// 票汇细览显示文本
    private String[] detailOofBespeak;// 外币提前申请结果详情
    private String[] detailPredictDeposit;// 预约存款中查看订单详情
    private String[] detailReplaceVisacost;// 代收签证费细览显示文本
    private String[] detailSalelimit;// 购汇结汇细览显示文本
    /**
     * Needs at least 10 entries, since getDetailWarrantGoout writes up to index 9.
     */
    private String[] detailWarrantGoout;// 携带权证等情况报告书
    /**
     * Needs at least 30 entries; indexes 3, 9 and 20 get empty values and are coloured as dividers
     * in doAfterTask.
     */
    private String[] detailInternationalNetpost;// 国电中支-电子汇款
    /**
     * Needs at least 44 entries, since getDetailZybx writes up to index 43.
     */
    private String[] detailZybx;// 综合保险中查看保险详情
    /**
     * Needs at least 11 entries; getDetailJiangsuMap fills indexes 0 to 10, not in order.
     */
    private String[] detailJiangsu;// 江苏电子回单

    /**
     * Each bean field stays null until doAfterTask casts returnObj into the one that matches
     * currentName, so only that kind's builder may run.
     */
    private TransactionDetailCreditBalregainBean detailCreditBalregainBean;
    private TransactionDetailCreditBuyrepayBean detailCreditBuyrepayBean;
    private TransactionDetailDebitApplyBean detailDebitApplyBean;
    private TransactionDetailDebitBalregainBean detailDebitBalregainBean;
    private TransactionDetailOofBespeakBean detailOofBespeakBean;
    private TransactionDetailPredictDepositBean detailPredictDepositBean;
    private TransactionDetailQueryModelBean detailQueryModelBean;
    private TransactionDetailReplaceVisacostBean detailReplaceVisacostBean;
    private TransactionDetailSalelimitBean detailSalelimitBean;
    private TransactionDetailSetWarrantGooutBean detailSetWarrantGooutBean;
    private TransactionDetailInternationalNetpostBean detailInternationalNetpostBean;
    private TransactionZybxDetailBean detailZybxBean;
    private TransactionJiangSuBean detailJiangsuBean;

    /**
     * Written by getDetailSalelimit each time it runs: "0.00" when the bean's rate is empty,
     * otherwise the text from StringUtil.formatRate.
     */
    private String realRate;

    private BOCTransactionDetailAsyncTask mAsyncTask;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_transaction_detail);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // Default 0 matches no case in setTitleValue or doAfterTask, so the title stays as laid
        // out and no rows are added.
        currentName = getIntent().getIntExtra("currentName", 0);
        mID = getIntent().getStringExtra("id");
        mStatus = getIntent().getStringExtra("status");
        mCard = getIntent().getStringExtra("card");
    }

    @Override
    public void init() {
        tvTitle = (TextView) findViewById(R.id.tv_transaction_detail_title);
        tvSuccess = (TextView) findViewById(R.id.tv_success);
        llDetail = (LinearLayout) findViewById(R.id.ll_detail);
        viewLine = findViewById(R.id.detail_view_line);
        // INVISIBLE keeps the space of the status line and divider, so the layout does not shift
        // when doAfterTask reveals them after a reply without a server message. After an error
        // reply they stay hidden.
        tvSuccess.setVisibility(View.INVISIBLE);
        viewLine.setVisibility(View.INVISIBLE);

        // Loaded once; the array order fixes the row order and each entry is a map key, so
        // reordering a resource array changes which value each builder index feeds.
        detailCreditBalregain = getResources().getStringArray(R.array.detail_credit_balregain);
        detailCreditBuyrepay = getResources().getStringArray(R.array.detail_credit_buyrepay);
        detailDebitApply = getResources().getStringArray(R.array.detail_debit_apply);
        detailDebitBalregain = getResources().getStringArray(R.array.detail_debit_balregain);
        detailModel = getResources().getStringArray(R.array.detail_model);
        detailOofBespeak = getResources().getStringArray(R.array.detail_oof_bespeak);
        detailPredictDeposit = getResources().getStringArray(R.array.detail_predict_deposit);
        detailReplaceVisacost = getResources().getStringArray(R.array.detail_replace_visacost);
        detailSalelimit = getResources().getStringArray(R.array.detail_salelimit);
        detailWarrantGoout = getResources().getStringArray(R.array.detail_warrant_goout);
        detailInternationalNetpost = getResources().getStringArray(R.array.detail_international_netpost);
        detailZybx = getResources().getStringArray(R.array.detail_international_zybx);
        detailJiangsu = getResources().getStringArray(R.array.detail_certificate_jiangsu);
    }

    /**
     * Nothing is registered; the page only displays data.
     */
    @Override
    public void setListener() {
    }

    @Override
    public void setData() {
        // 请求该条信息细览
        setTitleValue();
        if (mAsyncTask != null) {
            mAsyncTask = null;
        }
        // this is passed twice, as the context and as the TaskProcess callback; currentName also
        // goes to the task.
        mAsyncTask = new BOCTransactionDetailAsyncTask(this, true, true, currentName, this);
        // mID is the only execute argument; the result reaches doAfterTask or taskError.
        mAsyncTask.execute(mID);
    }

    /* 设置标题 */
    private void setTitleValue() {
        // Cases use the same resource ids the caller put in currentName; an id not listed leaves
        // the layout's title text in place. The last three kinds use their list string itself as
        // the title rather than a _detail string.
        switch (currentName) {
            case R.string.string_transaction_foreign_exchange:
                tvTitle.setText(R.string.string_transaction_foreign_exchange_detail);
                break;
            case R.string.string_transaction_debitcard_application:
                tvTitle.setText(R.string.string_transaction_debitcard_application_detail);
                break;
            case R.string.string_transaction_debitcard_loss:
                tvTitle.setText(R.string.string_transaction_debitcard_loss_detail);
                break;
            case R.string.string_transaction_creditcard_loss:
                tvTitle.setText(R.string.string_transaction_creditcard_loss_detail);
                break;
            case R.string.string_transaction_gouhui_repayment:
                tvTitle.setText(R.string.string_transaction_gouhui_repayment_detail);
                break;
            case R.string.string_transaction_currency_carry_permit:
                tvTitle.setText(R.string.string_transaction_currency_carry_permit_detail);
                break;
            case R.string.string_transaction_reservation_deposit:
                tvTitle.setText(R.string.string_transaction_reservation_deposit_detail);
                break;
            case R.string.string_transaction_ticket_exchange:
                tvTitle.setText(R.string.string_transaction_ticket_exchange_detail);
                break;
            case R.string.string_transaction_currency_appointment:
                tvTitle.setText(R.string.string_transaction_currency_appointment_detail);
                break;
            case R.string.string_transaction_visafee_collection:
                tvTitle.setText(R.string.string_transaction_visafee_collection_detail);
                break;
            case R.string.string_transaction_international_netpost:
                tvTitle.setText(R.string.string_transaction_international_netpost);
                break;
            case R.string.string_transaction_zybx:
                tvTitle.setText(R.string.string_transaction_zybx);
                break;
            case R.string.string_transaction_instead_take_cost_jiangsu:
                tvTitle.setText(R.string.string_transaction_instead_take_cost_jiangsu);
                break;
        }
    }

    /**********************************************
     * Getview
     **********************************************/
    private View initDetailView(String title, String value) {
        // Inflated without a parent, so layout_ attributes on the row's root are not applied;
        // llDetail.addView then gives the row default parameters.
        View view = LayoutInflater.from(this).inflate(R.layout.item_transaction_detail_success, null);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left_name);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right_value);

        tvLeft.setText(title);
        tvRight.setText(value);
        return view;
    }

    /**
     * Overload with a spanned title, used for the foreign exchange rows at indexes 7 and 8, whose
     * titles carry a size span.
     */
    private View initDetailView(SpannableString title, String value) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_transaction_detail_success, null);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left_name);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right_value);

        tvLeft.setText(title);
        tvRight.setText(value);
        return view;
    }

    /**
     * Overload with a spanned value, used for the Jiangsu fee row so the trailing unit character
     * can be drawn at its own size.
     */
    private View initDetailView(String title, SpannableString value) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_transaction_detail_success, null);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left_name);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right_value);

        tvLeft.setText(title);
        tvRight.setText(value);
        return view;
    }

    /**
     * Zybx row that can show a third text. With gone true, flag goes into tv_gone and is made
     * VISIBLE; with false, tv_gone is GONE and takes no space. doAfterTask uses it for the two
     * address rows, passing "" as value and the address as flag.
     */
    private View initDetailViewForZybx(String title, String value, boolean gone, String flag) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_transaction_detail_success, null);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left_name);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right_value);
        TextView tvGone = (TextView) view.findViewById(R.id.tv_gone);

        tvLeft.setText(title);
        tvRight.setText(value);

        if (gone) {
            tvGone.setVisibility(View.VISIBLE);
            tvGone.setText(flag);
        } else {
            tvGone.setVisibility(View.GONE);
        }

        return view;
    }

    /**********************************************
     * 赋值
     **********************************************/
    /* 信用卡挂失补卡 */
    private Map<String, String> getDetailCreditBalregain() {
        // Reads detailCreditBalregainBean, so doAfterTask must assign it first; index 2 shows the
        // card passed in the intent instead of a bean field.
        Map<String, String> mapDetailCreditBalregain = new HashMap<>();
        mapDetailCreditBalregain.put(detailCreditBalregain[0], detailCreditBalregainBean.getTranNo());
        mapDetailCreditBalregain.put(detailCreditBalregain[1], detailCreditBalregainBean.getTranTimestamp());
        mapDetailCreditBalregain.put(detailCreditBalregain[2], mCard);

        // 挂失类型
        String lossType = detailCreditBalregainBean.getLossType();
        // Only "0" gives the loss-only text; any other value, null included, gives "挂失并补卡" (loss
        // and reissue).
        if ("0".equals(lossType)) {
            mapDetailCreditBalregain.put(detailCreditBalregain[3], "挂失");
        } else {
            mapDetailCreditBalregain.put(detailCreditBalregain[3], "挂失并补卡");
        }

        // 补卡发送方式
        if ("1".equals(detailCreditBalregainBean.getMailType())) {
            mapDetailCreditBalregain.put(detailCreditBalregain[4], "挂号信");
        } else {
            mapDetailCreditBalregain.put(detailCreditBalregain[4], "");
        }

        mapDetailCreditBalregain.put(detailCreditBalregain[5], detailCreditBalregainBean.getMailAddr());
        return mapDetailCreditBalregain;
    }

    /* 借记卡挂失 */
    private Map<String, String> getDetailDeditBalregain() {
        Map<String, String> mapDetailDebitBalregain = new HashMap<>();
        mapDetailDebitBalregain.put(detailDebitBalregain[0], detailDebitBalregainBean.getTranNo());
        mapDetailDebitBalregain.put(detailDebitBalregain[1], detailDebitBalregainBean.getTranTimestamp());
        // The account goes through BocCommonMethod.getCardEndNumber with this activity as context;
        // the other builders pass this or mActivity the same way.
        mapDetailDebitBalregain.put(detailDebitBalregain[2],
                BocCommonMethod.getCardEndNumber(detailDebitBalregainBean.getAccNo(), this));
        String mailDistance = detailDebitBalregainBean.getLossScope();
        // "1" maps to five days and "2" to long-term; any other value puts no entry at index 3, so
        // get returns null for that row.
        if ("1".equals(mailDistance)) {
            mapDetailDebitBalregain.put(detailDebitBalregain[3], "5天");
        } else if ("2".equals(mailDistance)) {
            mapDetailDebitBalregain.put(detailDebitBalregain[3], "长期");
        }

        return mapDetailDebitBalregain;
    }

    /* 购汇还款 */
    private Map<String, String> getDetailCreditBuyrepay() {
        Map<String, String> mapDetailCreditBuyrepay = new HashMap<>();
        mapDetailCreditBuyrepay.put(detailCreditBuyrepay[0], detailCreditBuyrepayBean.getTranNo());
        mapDetailCreditBuyrepay.put(detailCreditBuyrepay[1], detailCreditBuyrepayBean.getTranTimestamp());
        mapDetailCreditBuyrepay.put(detailCreditBuyrepay[2],
                BocCommonMethod.getCardEndNumber(detailCreditBuyrepayBean.getAccNoFrg(), mActivity));
        // Repayment type "0" shows partial repayment; any other value, null included, shows full
        // repayment.
        mapDetailCreditBuyrepay.put(detailCreditBuyrepay[3], "0".equals(detailCreditBuyrepayBean.getRepaymentType()) ? "部分还款"
                : "全额还款");
        // The currency name comes from getNewCurcdeName, while other builders use
        // getCurcdeNameByCode.
        mapDetailCreditBuyrepay.put(detailCreditBuyrepay[4],
                BocCommonMethod.getNewCurcdeName(detailCreditBuyrepayBean.getCoinType()));
        mapDetailCreditBuyrepay.put(detailCreditBuyrepay[5], detailCreditBuyrepayBean.getRate());
        mapDetailCreditBuyrepay.put(detailCreditBuyrepay[6],
                BocCommonMethod.getCardEndNumber(detailCreditBuyrepayBean.getAccNoRmb(), mActivity));
        mapDetailCreditBuyrepay.put(detailCreditBuyrepay[7], detailCreditBuyrepayBean.getAmountRmb());

        return mapDetailCreditBuyrepay;
    }

    /* 购汇结汇 */
    private Map<String, String> getDetailSalelimit() {
        // Entries are put in a different order from the indexes (6 before 5); display order
        // follows the array index, not put order.
        Map<String, String> mapDetailSalelimit = new HashMap<>();
        mapDetailSalelimit.put(detailSalelimit[0], detailSalelimitBean.getTranNo());
        mapDetailSalelimit.put(detailSalelimit[1], detailSalelimitBean.getTranTimestamp());
        mapDetailSalelimit.put(detailSalelimit[2],
                BocCommonMethod.getCardEndNumber(detailSalelimitBean.getAccNo(), this));
        mapDetailSalelimit.put(detailSalelimit[3],
                BocCommonMethod.getCurcdeNameByCode(detailSalelimitBean.getCurrencyCode(), this));
        mapDetailSalelimit.put(detailSalelimit[4],
                BocCommonMethod.showFormatMoney(detailSalelimitBean.getCurrencyCode(), detailSalelimitBean.getAmtoth(), 2));

        // 交易类型
        if ("11".equals(detailSalelimitBean.getTranType())) {
            mapDetailSalelimit.put(detailSalelimit[6], "购汇");
        } else {
            mapDetailSalelimit.put(detailSalelimit[6], "结汇");
        }

        // 钞汇标志
        if ("01".equals(detailSalelimitBean.getCashRemit())) {
            mapDetailSalelimit.put(detailSalelimit[5], "现钞");
        } else {
            mapDetailSalelimit.put(detailSalelimit[5], "现汇");
        }

        // 折算汇率
        if (StringUtil.isNullOrEmpty(detailSalelimitBean.getRealRate())) {
            realRate = "0.00";
        } else {
            realRate = StringUtil.formatRate(detailSalelimitBean.getRealRate(), detailSalelimitBean.getCurrencyCode());
        }
        mapDetailSalelimit.put(detailSalelimit[7], realRate);

        // 享受优惠金额
        if (StringUtil.isNullOrEmpty(detailSalelimitBean.getPrivilegeAmount())) {
            // Stores the literal text "null"; doAfterTask skips index 8 whenever the privilege
            // amount is empty, so this text is never shown.
            mapDetailSalelimit.put(detailSalelimit[8], "null");
        } else {
            mapDetailSalelimit.put(detailSalelimit[8], detailSalelimitBean.getPrivilegeAmount());
        }

        // format turns a null or empty amount into "" instead of passing it on to stringFormat.
        mapDetailSalelimit.put(detailSalelimit[9], format(detailSalelimitBean.getAtmCny()));
        // 资金来源或用途
        mapDetailSalelimit.put(
                detailSalelimit[10],
                SourceOrUseModel.getNameByNo(detailSalelimitBean.getFinSource(), detailSalelimitBean.getTranType(),
                        mActivity));
        return mapDetailSalelimit;
    }

    /**
     * Returns "" for null or empty input; otherwise the result of BocCommonMethod.stringFormat
     * with 2 as the second argument.
     */
    private String format(String str) {
        String result = "";
        if (StringUtil.isNullOrEmpty(str)) {
            result = "";
        } else {
            result = BocCommonMethod.stringFormat(str, 2);
        }
        return result;
    }

    /* 携带权证出境申请 */
    private Map<String, String> getDetailWarrantGoout() {
        // Reads detailSetWarrantGooutBean; the nationality and destination entries exist only when
        // a country code matches.
        Map<String, String> mapDetailWarrantGoout = new HashMap<>();
        mapDetailWarrantGoout.put(detailWarrantGoout[0], detailSetWarrantGooutBean.getTranNo());
        mapDetailWarrantGoout.put(detailWarrantGoout[1], detailSetWarrantGooutBean.getTranTimestamp());
        mapDetailWarrantGoout.put(detailWarrantGoout[2], detailSetWarrantGooutBean.getApplyNumber());
        mapDetailWarrantGoout.put(detailWarrantGoout[3], detailSetWarrantGooutBean.getUserNameEn());
        // The shared list in IApplication must be non-null here; the for-each loops below would
        // throw on null.
        List<CountryModel> countryList = IApplication.countryModelList;
        // 国籍
        for (CountryModel model : countryList) {
            // Matches the nation code against both the two-letter and the three-letter code of
            // each country, skipping null codes; the first match wins. With no match index 4 gets
            // no entry and its row value is null.
            if ((model.country2Code != null && model.country2Code.equals(detailSetWarrantGooutBean.getNationCode()))
                    || (model.country3Code != null && model.country3Code.equals(detailSetWarrantGooutBean.getNationCode()))) {
                mapDetailWarrantGoout.put(detailWarrantGoout[4], model.countryName);
                break;
            }
        }
        // 护照号
        mapDetailWarrantGoout.put(detailWarrantGoout[5], detailSetWarrantGooutBean.getPassportNo());
        // 目的地
        for (CountryModel model : countryList) {
            // Same lookup as the nationality, applied to the destination code and written to index
            // 6.
            if ((model.country2Code != null && model.country2Code.equals(detailSetWarrantGooutBean.getToAddress()))
                    || (model.country3Code != null && model.country3Code
                    .equals(detailSetWarrantGooutBean.getToAddress()))) {
                mapDetailWarrantGoout.put(detailWarrantGoout[6], model.countryName);
                break;
            }
        }
        // Currency and amount are shown as returned, with no name lookup or money formatting.
        mapDetailWarrantGoout.put(detailWarrantGoout[7], detailSetWarrantGooutBean.getCarryCur());
        mapDetailWarrantGoout.put(detailWarrantGoout[8], detailSetWarrantGooutBean.getCarryAmount());
        mapDetailWarrantGoout.put(detailWarrantGoout[9], detailSetWarrantGooutBean.getExpiryDate());
        return mapDetailWarrantGoout;
    }

    /* 申请借记卡详情 */
    private Map<String, String> getDetailDebitApply() {
        // Reads detailDebitApplyBean; the text fields below are passed through unchanged, apart
        // from the address type, job, salary and e-channel entries.
        Map<String, String> mapDetailDebitApply = new HashMap<>();
        mapDetailDebitApply.put(detailDebitApply[0], detailDebitApplyBean.getTranNo());
        mapDetailDebitApply.put(detailDebitApply[1], detailDebitApplyBean.getTranTimestamp());
        mapDetailDebitApply.put(detailDebitApply[2], detailDebitApplyBean.getApplyNo());
        mapDetailDebitApply.put(detailDebitApply[3], detailDebitApplyBean.getFirstName());
        mapDetailDebitApply.put(detailDebitApply[4], detailDebitApplyBean.getLastName());
        mapDetailDebitApply.put(detailDebitApply[5], detailDebitApplyBean.getFirstpName());
        mapDetailDebitApply.put(detailDebitApply[6], detailDebitApplyBean.getLastpName());
        mapDetailDebitApply.put(detailDebitApply[7], detailDebitApplyBean.getPhoneNum());
        mapDetailDebitApply.put(detailDebitApply[8], detailDebitApplyBean.getZipCde());
        mapDetailDebitApply.put(detailDebitApply[9], detailDebitApplyBean.getSendDep());

        // This raw address-type code is replaced at the same key a few lines below, so only the
        // mapped text is shown.
        mapDetailDebitApply.put(detailDebitApply[10], detailDebitApplyBean.getAddrType());
        String addrType = "";
        // "1" becomes "家庭地址" (home address) and "2" "单位地址" (work address); any other value, empty
        // or null included, shows "".
        if (!TextUtils.isEmpty(detailDebitApplyBean.getAddrType())
                && detailDebitApplyBean.getAddrType().equals("1")) {
            addrType = "家庭地址";
        } else if (!TextUtils.isEmpty(detailDebitApplyBean.getAddrType())
                && detailDebitApplyBean.getAddrType().equals("2")) {
            addrType = "单位地址";
        }

        mapDetailDebitApply.put(detailDebitApply[10], addrType);
        mapDetailDebitApply.put(detailDebitApply[11], detailDebitApplyBean.getAddress());

        String jobCode = "";
        String jobValue = "";
        // Each job entry is expected as "code:name"; an entry such as "07:Engineer" matches job
        // "07" and gives "Engineer".
        String[] jobs = TypeSelectActivity.jobs;// 职业
        int lengthJob = jobs.length;
        for (int i = 0; i < lengthJob; i++) {
            jobCode = detailDebitApplyBean.getJob();
            // getJob() must be non-null whenever jobs has entries, since equals is called on it.
            // Only the matching entry's second part is read, so that entry must contain ':'. No
            // match leaves jobValue as "".
            if (jobCode.equals(jobs[i].split(":")[0])) {
                jobValue = jobs[i].split(":")[1];
                break;
            }
        }
        mapDetailDebitApply.put(detailDebitApply[12], jobValue);

        // Cuts the formatted salary to two digits after the point: for "1234.5678" the point sits
        // at index 4, the cut point is 7 and "1234.56" remains. Text with no point, or with fewer
        // than two decimals, is left as is.
        String salary = BocCommonMethod.inputMoenyFormat(detailDebitApplyBean.getSalary());
        if (salary.indexOf(".") != -1) {
            int sal = salary.indexOf(".") + 3;
            if (salary.length() > sal) {
                salary = salary.substring(0, sal);
            }
        }

        // An empty raw salary shows "0", whatever inputMoenyFormat returned for it.
        mapDetailDebitApply.put(detailDebitApply[13], StringUtil.isEmpty(detailDebitApplyBean.getSalary()) ? "0" : salary);

        String ebank = detailDebitApplyBean.getOpenEbank();
        String mbank = detailDebitApplyBean.getOpenMbank();
        String pbank = detailDebitApplyBean.getOpenPbank();

        String banks = "";
        // Each service flagged "1" adds its name followed by "、"; for example, e-bank and phone
        // bank give "A、C、" before the trim below.
        if ("1".equals(ebank)) {
            banks += getString(R.string.string_open_ebank) + "、";
        }
        if ("1".equals(mbank)) {
            banks += getString(R.string.string_open_mbank) + "、";
        }
        if ("1".equals(pbank)) {
            banks += getString(R.string.string_open_pbank) + "、";
        }
        // Drops the trailing "、" ("A、C、" becomes "A、C"); with no service flagged the value stays
        // "".
        banks = "".equals(banks) ? "" : banks.substring(0, banks.length() - 1);
        mapDetailDebitApply.put(detailDebitApply[14], banks);
        mapDetailDebitApply.put(detailDebitApply[15], detailDebitApplyBean.getAuthenType());
        mapDetailDebitApply.put(detailDebitApply[16], detailDebitApplyBean.getNation());
        mapDetailDebitApply.put(detailDebitApply[17], detailDebitApplyBean.getCertAddr1());
        mapDetailDebitApply.put(detailDebitApply[18], detailDebitApplyBean.getCertAddr2());
        mapDetailDebitApply.put(detailDebitApply[19], detailDebitApplyBean.getCertAddr3());
        mapDetailDebitApply.put(detailDebitApply[20], detailDebitApplyBean.getCertAddr4());
        mapDetailDebitApply.put(detailDebitApply[21], detailDebitApplyBean.getAddress1());
        mapDetailDebitApply.put(detailDebitApply[22], detailDebitApplyBean.getAddress2());
        mapDetailDebitApply.put(detailDebitApply[23], detailDebitApplyBean.getAddress3());
        mapDetailDebitApply.put(detailDebitApply[24], detailDebitApplyBean.getAddress4());
        mapDetailDebitApply.put(detailDebitApply[25], detailDebitApplyBean.getWorkofIndus());// 单位所在行业
        mapDetailDebitApply.put(detailDebitApply[26], detailDebitApplyBean.getWorkofIndusnt());// 单位所在行业(其他)
        mapDetailDebitApply.put(detailDebitApply[27], detailDebitApplyBean.getWorkofName());// 工作单位名称
        mapDetailDebitApply.put(detailDebitApply[28], detailDebitApplyBean.getAccUse());// 账户用途
        mapDetailDebitApply.put(detailDebitApply[29], detailDebitApplyBean.getAccUseNote());// 账户用途简要说明
        mapDetailDebitApply.put(detailDebitApply[30], detailDebitApplyBean.getPayingNote());// 收入来源简要说明
        mapDetailDebitApply.put(detailDebitApply[31], detailDebitApplyBean.getBocCardType());// 到我行开立的首个银行卡种类
        mapDetailDebitApply.put(detailDebitApply[32], detailDebitApplyBean.getBocCardTypeNote());// 到我行开立的首个银行卡种类(其他)
        mapDetailDebitApply.put(detailDebitApply[33], detailDebitApplyBean.getBocLosePosPay());// 是否遗失过"POS消费"卡种
        mapDetailDebitApply.put(detailDebitApply[34], detailDebitApplyBean.getBocLoseAtmtra());// 是否遗失过"ATM和转账"卡种
        mapDetailDebitApply.put(detailDebitApply[35], detailDebitApplyBean.getBocLoserecNote());// 卡片遗失记录详细说明
        mapDetailDebitApply.put(detailDebitApply[36], detailDebitApplyBean.getBocSubCard());
        mapDetailDebitApply.put(detailDebitApply[37], detailDebitApplyBean.getCountry());// 国籍
        mapDetailDebitApply.put(detailDebitApply[38], detailDebitApplyBean.getVisaType());// 签证类型
        mapDetailDebitApply.put(detailDebitApply[39], detailDebitApplyBean.getVisaEndDate());// 签证到期日
        mapDetailDebitApply.put(detailDebitApply[40], detailDebitApplyBean.getAccCause());// 业务办理原因
        mapDetailDebitApply.put(detailDebitApply[41], detailDebitApplyBean.getAccCauseNote());// 业务办理原因简要说明
        return mapDetailDebitApply;
    }

    /* 外币提前申请结果详情 */
    private Map<String, String> getDetailOofBespeak() {
        // Reads detailOofBespeakBean and passes most fields through unchanged.
        Map<String, String> mapDetailOofBespeak = new HashMap<>();
        mapDetailOofBespeak.put(detailOofBespeak[0], detailOofBespeakBean.getTranNo());
        mapDetailOofBespeak.put(detailOofBespeak[1], detailOofBespeakBean.getTranTimestamp());
        mapDetailOofBespeak.put(detailOofBespeak[2], detailOofBespeakBean.getUserName());
        // An empty or null phone number shows "无" (none) rather than a blank; the telephone at
        // index 7 is handled the same way.
        mapDetailOofBespeak.put(detailOofBespeak[3],
                TextUtils.isEmpty(detailOofBespeakBean.getPhoneNo()) ? "无" : detailOofBespeakBean.getPhoneNo());
        mapDetailOofBespeak.put(detailOofBespeak[4], detailOofBespeakBean.getCur());
        mapDetailOofBespeak.put(detailOofBespeak[5], detailOofBespeakBean.getAmount());
        mapDetailOofBespeak.put(detailOofBespeak[6], detailOofBespeakBean.getApplyTimestamp());
        mapDetailOofBespeak.put(detailOofBespeak[7], TextUtils.isEmpty(detailOofBespeakBean.getTel()) ? "无"
                : detailOofBespeakBean.getTel());
        mapDetailOofBespeak.put(detailOofBespeak[8], detailOofBespeakBean.getWebName());
        mapDetailOofBespeak.put(detailOofBespeak[9], detailOofBespeakBean.getReserve1());
        mapDetailOofBespeak.put(detailOofBespeak[10], detailOofBespeakBean.getRemark());
        return mapDetailOofBespeak;
    }

    /* 票汇详情 */
    private Map<String, String> getDetailModel() {
        // Reads detailQueryModelBean; only the account, purpose, amount, country and use-type
        // entries are converted.
        Map<String, String> mapDetailModel = new HashMap<>();
        mapDetailModel.put(detailModel[0], detailQueryModelBean.getTranNo());
        mapDetailModel.put(detailModel[1], detailQueryModelBean.getTranTimestamp());
        mapDetailModel.put(detailModel[2], detailQueryModelBean.getSqnum());

        String accno = BocCommonMethod.getCardEndNumber(detailQueryModelBean.getAccNo(), mActivity);
        mapDetailModel.put(detailModel[3], accno);

        mapDetailModel.put(detailModel[4], detailQueryModelBean.getHkname());
        mapDetailModel.put(detailModel[5], detailQueryModelBean.getRemitMameEn());

        // The purpose code goes through getCurcdeNameByCode, and the amount through
        // getNormalPrice.
        String purp = BocCommonMethod.getCurcdeNameByCode(detailQueryModelBean.getHkpurp(), mActivity);
        String amount = BocCommonMethod.getNormalPrice(detailQueryModelBean.getHkamt());
        mapDetailModel.put(detailModel[6], purp);
        mapDetailModel.put(detailModel[7], amount);
        mapDetailModel.put(detailModel[8], detailQueryModelBean.getSwiftCode());

        mapDetailModel.put(detailModel[9], detailQueryModelBean.getSkbankName());
        // 收款人国家
        for (CountryModel model : IApplication.countryModelList) {
            if ((model.country2Code != null && model.country2Code.equals(detailQueryModelBean.getSknation()))
                    || (model.country3Code != null && model.country3Code.equals(detailQueryModelBean.getSknation()))) {
                mapDetailModel.put(detailModel[10], model.countryName);
                break;
            }
        }

        mapDetailModel.put(detailModel[11], detailQueryModelBean.getSkname());
        mapDetailModel
                .put(detailModel[12], TypeSelectActivity.getNameByCode(TypeSelectActivity.GJ_HCHK_TAG, detailQueryModelBean.getRemitUseType()));
        mapDetailModel.put(detailModel[13], detailQueryModelBean.getRemitUse());
        return mapDetailModel;
    }

    /* 预约存款中查看订单详情 */
    private Map<String, String> getDetailPredictDeposit() {
        // Reads detailPredictDepositBean; index 5 is fixed text, not a bean field.
        Map<String, String> mapDetailPredictDeposit = new HashMap<>();

        mapDetailPredictDeposit.put(detailPredictDeposit[0], detailPredictDepositBean.getTranNo());
        mapDetailPredictDeposit.put(detailPredictDeposit[1], detailPredictDepositBean.getTranTimestamp());
        mapDetailPredictDeposit.put(detailPredictDeposit[2], detailPredictDepositBean.getUserEnname());
        mapDetailPredictDeposit.put(detailPredictDeposit[3], detailPredictDepositBean.getAppointNum());
        mapDetailPredictDeposit.put(detailPredictDeposit[4], detailPredictDepositBean.getDepositEndTime());
        mapDetailPredictDeposit.put(detailPredictDeposit[5], "出国金融");
        String chnWay = "";
        // Channel "1" shows mobile terminal and "2" the PC terminal; any other value, null
        // included, shows "".
        if ("1".equals(detailPredictDepositBean.getChnWay())) {
            chnWay = "手机终端";
        } else if ("2".equals(detailPredictDepositBean.getChnWay())) {
            chnWay = "PC-终端";
        }
        mapDetailPredictDeposit.put(detailPredictDeposit[6], chnWay);
        return mapDetailPredictDeposit;
    }

    /* 代收签证费 */
    private Map<String, String> getDetailReplaceVisacost() {
        // Reads detailReplaceVisacostBean; only the account, visa grade and fee are converted.
        Map<String, String> mapDetailReplaceVisacost = new HashMap<>();
        mapDetailReplaceVisacost.put(detailReplaceVisacost[0], detailReplaceVisacostBean.getTranNo());
        mapDetailReplaceVisacost.put(detailReplaceVisacost[1], detailReplaceVisacostBean.getTranTimestamp());
        mapDetailReplaceVisacost.put(detailReplaceVisacost[2], BocCommonMethod.getCardEndNumber(detailReplaceVisacostBean
                .getAccNo(), mActivity));
        mapDetailReplaceVisacost.put(detailReplaceVisacost[3], detailReplaceVisacostBean.getReceiver());
        mapDetailReplaceVisacost.put(detailReplaceVisacost[4], detailReplaceVisacostBean.getReceiverAccno());
        mapDetailReplaceVisacost.put(detailReplaceVisacost[5], detailReplaceVisacostBean.getEmbassybkSubbankName());

        String visaRank = "";
        // Codes "01" to "03" map to single-entry normal, single-entry urgent and half-year
        // multiple-entry; any other code is shown as the raw value.
        if ("01".equals(detailReplaceVisacostBean.getVisaRank())) {
            visaRank = "单次签证（普通）";
        } else if ("02".equals(detailReplaceVisacostBean.getVisaRank())) {
            visaRank = "单次签证（加急）";
        } else if ("03".equals(detailReplaceVisacostBean.getVisaRank())) {
            visaRank = "半年多次往返";
        } else {
            visaRank = detailReplaceVisacostBean.getVisaRank();
        }
        mapDetailReplaceVisacost.put(detailReplaceVisacost[6], visaRank);
        mapDetailReplaceVisacost.put(detailReplaceVisacost[7], detailReplaceVisacostBean.getCurrency());
        mapDetailReplaceVisacost.put(detailReplaceVisacost[8], detailReplaceVisacostBean.getAmount());

        // Uses the two-argument showFormatMoney with 3, unlike the currency-aware call in
        // getDetailSalelimit.
        mapDetailReplaceVisacost.put(detailReplaceVisacost[9],
                BocCommonMethod.showFormatMoney(detailReplaceVisacostBean.getHanCharge(), 3));
        mapDetailReplaceVisacost.put(detailReplaceVisacost[10], detailReplaceVisacostBean.getPostscript());

        return mapDetailReplaceVisacost;
    }

    /* 国电中支-电子汇款 */
    private Map<String, String> getInternationalNetpost() {
        // Reads detailInternationalNetpostBean. Indexes 3, 9 and 20 get "" and act as section
        // dividers, which doAfterTask colours.
        Map<String, String> mapDetailInternationalNetpost = new HashMap<>();
        mapDetailInternationalNetpost.put(detailInternationalNetpost[0], detailInternationalNetpostBean.getSrvno());
        mapDetailInternationalNetpost.put(detailInternationalNetpost[1], detailInternationalNetpostBean.getTranNo());
        mapDetailInternationalNetpost.put(detailInternationalNetpost[2],
                detailInternationalNetpostBean.getTranTimestamp());
        mapDetailInternationalNetpost.put(detailInternationalNetpost[3], "");

        // 付款卡号（账号）
        String payCardAcount = detailInternationalNetpostBean.getAccNo();
        String endNumber = BocCommonMethod.getCardEndNumber(payCardAcount, this);
        mapDetailInternationalNetpost.put(detailInternationalNetpost[4], endNumber);
        // 付款人姓名
        mapDetailInternationalNetpost.put(detailInternationalNetpost[5], detailInternationalNetpostBean
                .getRemitNameEn());
        // 付款人地址
        mapDetailInternationalNetpost.put(detailInternationalNetpost[6], detailInternationalNetpostBean.getRemitAddr());
        // 付款人联系电话
        mapDetailInternationalNetpost.put(detailInternationalNetpost[7], detailInternationalNetpostBean
                .getRemitContact());
        // 付款人邮编
        mapDetailInternationalNetpost.put(detailInternationalNetpost[8],
                detailInternationalNetpostBean.getRemitZipCode());
        mapDetailInternationalNetpost.put(detailInternationalNetpost[9], "");
        // 目的地
        if (detailInternationalNetpostBean.getPayeeRegion() != null
                && detailInternationalNetpostBean.getPayeeRegion().length() == 2) {
            mapDetailInternationalNetpost.put(detailInternationalNetpost[10],
                    CountryModel.getCountryNameByCode3(detailInternationalNetpostBean.getPayeeRegion()));
        } else {
            mapDetailInternationalNetpost.put(detailInternationalNetpost[10],
                    CountryModel.getCountryNameByCode3(detailInternationalNetpostBean.getPayeeRegion()));
        }
        // 收款人地址_国别（地区）
        if (detailInternationalNetpostBean.getPayeeNation() != null
                && detailInternationalNetpostBean.getPayeeNation().length() == 2) {
            mapDetailInternationalNetpost.put(detailInternationalNetpost[11],
                    CountryModel.getCountryNameByCode3(detailInternationalNetpostBean.getPayeeNation()));
        } else {
            mapDetailInternationalNetpost.put(detailInternationalNetpost[11],
                    CountryModel.getCountryNameByCode3(detailInternationalNetpostBean.getPayeeNation()));
        }
        // 汇入行国际代码（SWIFT_CODE）
        mapDetailInternationalNetpost.put(detailInternationalNetpost[12], detailInternationalNetpostBean.getSwiftCode());
        // 汇入行签约线
        mapDetailInternationalNetpost
                .put(detailInternationalNetpost[13], detailInternationalNetpostBean.getDueBankLine());
        // 汇入行名称
        mapDetailInternationalNetpost
                .put(detailInternationalNetpost[14], detailInternationalNetpostBean.getDueBankName());
        // 汇入行地址
        mapDetailInternationalNetpost
                .put(detailInternationalNetpost[15], detailInternationalNetpostBean.getDueBankAddr());
        // 收款人账户
        mapDetailInternationalNetpost.put(detailInternationalNetpost[16],
                BocCommonMethod.getCardEndNumber(detailInternationalNetpostBean.getPayeeAccount(), this));
        // 收款人电话
        mapDetailInternationalNetpost.put(detailInternationalNetpost[17],
                detailInternationalNetpostBean.getPayeeContact());
        // 收款人姓名
        mapDetailInternationalNetpost.put(detailInternationalNetpost[18], detailInternationalNetpostBean.getPayeeNameEn());
        // 收款人地址
        mapDetailInternationalNetpost.put(detailInternationalNetpost[19], detailInternationalNetpostBean.getPayeeAddr());
        mapDetailInternationalNetpost.put(detailInternationalNetpost[20], "");
        // 汇款币种
        String getCurrency = BocCommonMethod.getCurcdeNameByCode(detailInternationalNetpostBean.getRemitCur(), this);
        String currency = getCurrency;
        mapDetailInternationalNetpost.put(detailInternationalNetpost[21], currency);
        String cashType = "";
        // Empty cash type shows "", "01" shows "现钞" (cash) and any other value "现汇" (spot
        // exchange).
        if (StringUtil.isEmpty(detailInternationalNetpostBean.getCashType())) {
            cashType = "";
        } else if ("01".equals(detailInternationalNetpostBean.getCashType())) {
            cashType = "现钞";
        } else {
            cashType = "现汇";
        }
        mapDetailInternationalNetpost.put(detailInternationalNetpost[22], cashType);
        // 汇款金额
        mapDetailInternationalNetpost.put(detailInternationalNetpost[23], detailInternationalNetpostBean.getRemitAmount());
        // 优惠率
        if (TextUtils.isEmpty(detailInternationalNetpostBean.discountRate)
                || "100%".equals(detailInternationalNetpostBean.discountRate)
                || "100".equals(detailInternationalNetpostBean.discountRate)) {
            mapDetailInternationalNetpost.put(detailInternationalNetpost[24], "无");
        } else {
            if ("0%".equals(detailInternationalNetpostBean.discountRate)
                    || "0".equals(detailInternationalNetpostBean.discountRate)) {
                mapDetailInternationalNetpost.put(detailInternationalNetpost[24], "全免");
            } else {
                mapDetailInternationalNetpost.put(detailInternationalNetpost[24],
                        StringUtil.getFormateStr(detailInternationalNetpostBean.discountRate));
            }
        }
        // 优惠后总计
        mapDetailInternationalNetpost.put(detailInternationalNetpost[25], detailInternationalNetpostBean.inamt);
        // 手续费币种
        String getCurrency2 = BocCommonMethod.getCurcdeNameByCode(detailInternationalNetpostBean.getExpenseCur(), this);
        String expenseCur = getCurrency2;
        mapDetailInternationalNetpost.put(detailInternationalNetpost[26], expenseCur);
        // 附言
        mapDetailInternationalNetpost.put(detailInternationalNetpost[27], detailInternationalNetpostBean.getPayeeMsg());
        // 资金用途
        mapDetailInternationalNetpost.put(detailInternationalNetpost[28],
                TypeSelectActivity.getNameByCode(TypeSelectActivity.GJ_HCHK_TAG, detailInternationalNetpostBean.getRemitUseType()));
        // 资金用途简要说明
        mapDetailInternationalNetpost.put(detailInternationalNetpost[29],
                detailInternationalNetpostBean.getRemitUse());
        return mapDetailInternationalNetpost;
    }

    /* 综合保险 */
    private Map<String, String> getDetailZybx() {
        // Reads detailZybxBean. Empty entries at 3, 8, 18, 29 and 41 are section dividers,
        // coloured in doAfterTask.
        Map<String, String> mapDetailZybx = new HashMap<>();

        mapDetailZybx.put(detailZybx[0], detailZybxBean.getFrontTraceNo());
        mapDetailZybx.put(detailZybx[1], formatDate(detailZybxBean.getTranDate()));
        // The channel at index 2 is computed here, but doAfterTask skips index 2, so it is never
        // shown.
        if ("1".equals(detailZybxBean.getTranChannel())) {
            mapDetailZybx.put(detailZybx[2], "手机端");
        } else {
            mapDetailZybx.put(detailZybx[2], "电脑端");
        }

        mapDetailZybx.put(detailZybx[3], "");

        // Five product codes map to plan names; any other code gives "", and doAfterTask then
        // shows only the label at index 4.
        if ("BOCI14".equals(detailZybxBean.getProductCode())) {
            mapDetailZybx.put(detailZybx[4], "“畅游天下”综合保障（全球含北美）计划");
        } else if ("BOCI15".equals(detailZybxBean.getProductCode())) {
            mapDetailZybx.put(detailZybx[4], "“畅游天下”综合保障（欧洲）计划");
        } else if ("BOCI16".equals(detailZybxBean.getProductCode())) {
            mapDetailZybx.put(detailZybx[4], "“畅游天下”综合保障（东南亚含港澳台）计划");
        } else if ("BOCI08".equals(detailZybxBean.getProductCode())) {
            mapDetailZybx.put(detailZybx[4], "助游全球（不含北美）计划3");
        } else if ("BOCI10".equals(detailZybxBean.getProductCode())) {
            mapDetailZybx.put(detailZybx[4], "助游全球（含北美）计划2");
        } else {
            mapDetailZybx.put(detailZybx[4], "");
        }

        mapDetailZybx.put(detailZybx[5], formatDate(detailZybxBean.getStartDate()));
        mapDetailZybx.put(detailZybx[6], formatDate(detailZybxBean.getEndDate()));
        mapDetailZybx.put(detailZybx[7], detailZybxBean.getOrderId());
        mapDetailZybx.put(detailZybx[8], "");
        mapDetailZybx.put(detailZybx[9], BocCommonMethod.getCardEndNumber(detailZybxBean.getCard(), this));
        mapDetailZybx.put(detailZybx[10], BocCommonMethod.getCurcdeNameByCode(detailZybxBean.getPcurrcy(), this));

        if ("0".equals(detailZybxBean.getPayMethod())) {
            mapDetailZybx.put(detailZybx[11], "现金");
        } else if (detailZybxBean.getPayMethod().equals("1")) {
            mapDetailZybx.put(detailZybx[11], "借记卡");
        } else if (detailZybxBean.getPayMethod().equals("2")) {
            mapDetailZybx.put(detailZybx[11], "存折");
        } else if (detailZybxBean.getPayMethod().equals("3")) {
            mapDetailZybx.put(detailZybx[11], "对公账号");
        } else {
            mapDetailZybx.put(detailZybx[11], "BGL");
        }

        // The premium is formatted by getNormalPrice and suffixed with "元" (yuan).
        mapDetailZybx.put(detailZybx[12], BocCommonMethod.getNormalPrice(detailZybxBean.getRiskPrem()) + "元");

        // getInvFlag() must be non-null. "0" shows "否" (no) and leaves indexes 14 to 17 unset; any
        // other value shows "是" (yes) and fills the invoice address, zip code, name and phone.
        if (detailZybxBean.getInvFlag().equals("0")) {
            mapDetailZybx.put(detailZybx[13], "否");
        } else {
            mapDetailZybx.put(detailZybx[13], "是");

            mapDetailZybx.put(detailZybx[14], detailZybxBean.getInvAddr());
            mapDetailZybx.put(detailZybx[15], detailZybxBean.getInvZipCode());
            mapDetailZybx.put(detailZybx[16], detailZybxBean.getInvName());
            mapDetailZybx.put(detailZybx[17], detailZybxBean.getInvPhone());
        }
        mapDetailZybx.put(detailZybx[18], "");
        mapDetailZybx.put(detailZybx[19], detailZybxBean.getApplFamilyname());
        // Only ID types "01" (resident ID) and "03" (passport) have text; other codes leave index
        // 20 unset, so its row shows null.
        if ("01".equals(detailZybxBean.getApplIdType())) {
            mapDetailZybx.put(detailZybx[20], "居民身份证");
        } else if ("03".equals(detailZybxBean.getApplIdType())) {
            mapDetailZybx.put(detailZybx[20], "护照");
        }
        mapDetailZybx.put(detailZybx[21], detailZybxBean.getApplIdNo());
        mapDetailZybx.put(detailZybx[22], detailZybxBean.getApplPhone());
        mapDetailZybx.put(detailZybx[23], detailZybxBean.getAppleMail());
        mapDetailZybx.put(detailZybx[24], detailZybxBean.getApplZipCode());

        // 投保人居住地址 省市区
        BocAddress provinceApplAddr = BocCommonMethod.getProvinceNameByCode(detailZybxBean.getProvinceApplAddr(),
                detailZybxBean.getCityApplAddr(), detailZybxBean.getDistrictApplAddr(), mActivity);
        if (provinceApplAddr != null) {
            mapDetailZybx.put(detailZybx[25], provinceApplAddr.getpName());
            mapDetailZybx.put(detailZybx[26], provinceApplAddr.getcName());
            mapDetailZybx.put(detailZybx[27], provinceApplAddr.getdName());
        }

        // 投保人居住地址
        mapDetailZybx.put(detailZybx[28], detailZybxBean.getApplAddr());
        mapDetailZybx.put(detailZybx[29], "");
        // 被保人姓名（中文姓）
        mapDetailZybx.put(detailZybx[30], detailZybxBean.getInsuFamilyname());
        // 被保人姓名（英文姓）
        mapDetailZybx.put(detailZybx[31], detailZybxBean.getUserNameEn());

        if ("01".equals(detailZybxBean.getInsuIdType())) {
            mapDetailZybx.put(detailZybx[32], "居民身份证");
        } else if ("03".equals(detailZybxBean.getInsuIdType())) {
            mapDetailZybx.put(detailZybx[32], "护照");
        }

        // 被保人证件号码
        mapDetailZybx.put(detailZybx[33], detailZybxBean.getInsuIdNo());
        // 被保人出生日期
        mapDetailZybx.put(detailZybx[34], formatDate(detailZybxBean.getInsuBirth()));
        // 被保人性别
        if ("0".equals(detailZybxBean.getSex())) {
            mapDetailZybx.put(detailZybx[35], "女");
        } else if ("1".equals(detailZybxBean.getSex())) {
            mapDetailZybx.put(detailZybx[35], "男");
        }

        if ("0".equals(detailZybxBean.getIsPlainNation())) {
            mapDetailZybx.put(detailZybx[36], "否");
        } else if ("1".equals(detailZybxBean.getIsPlainNation())) {
            mapDetailZybx.put(detailZybx[36], "是");
        }

        // 被保人居住地址 省 市 区
        BocAddress provinceInsuAddr = BocCommonMethod.getProvinceNameByCode(detailZybxBean.getProvinceInsuAddr(),
                detailZybxBean.getCityInsuAddr(), detailZybxBean.getDistrictInsuAddr(), mActivity);
        if (provinceInsuAddr != null) {
            mapDetailZybx.put(detailZybx[37], provinceInsuAddr.getpName());
            mapDetailZybx.put(detailZybx[38], provinceInsuAddr.getcName());
            mapDetailZybx.put(detailZybx[39], provinceInsuAddr.getdName());
        }

        // 被保人居住地址
        mapDetailZybx.put(detailZybx[40], detailZybxBean.insuAddr);

        mapDetailZybx.put(detailZybx[41], "");
        // 联系人姓名
        mapDetailZybx.put(detailZybx[42], detailZybxBean.getContFirstname() + detailZybxBean.getContLastname());
        // 联系人电话
        mapDetailZybx.put(detailZybx[43], detailZybxBean.getContPhone());

        return mapDetailZybx;
    }

    /* 江苏电子回单 */
    private Map<String, String> getDetailJiangsuMap() {
        // Empty fallback used for the remark below.
        String str = "";
        Map<String, String> mapJiangsuMap = new HashMap<>();

        mapJiangsuMap.put(detailJiangsu[0], detailJiangsuBean.getTranNo());
        mapJiangsuMap.put(detailJiangsu[1], detailJiangsuBean.getTranTimestamp());
        mapJiangsuMap.put(detailJiangsu[2], detailJiangsuBean.getPassportUserCode());
        mapJiangsuMap.put(detailJiangsu[3], detailJiangsuBean.getPassportTranNo());
        // The service code is resolved through StringUtil.getAreaCodeByCityName with 2 as the last
        // argument.
        mapJiangsuMap.put(detailJiangsu[4],
                StringUtil.getAreaCodeByCityName(this, detailJiangsuBean.getPsvrCode(), 2));

        String userName = detailJiangsuBean.getPassportUserName();
        String realName = StringUtil.getRealName(userName);

        mapJiangsuMap.put(detailJiangsu[5], realName);
        // The partial account must be non-null and at least four characters long, or substring
        // throws. For "123456789" (length 9), substring(5) keeps "6789", shown as "尾号6789".
        String patialAccNo = detailJiangsuBean.getPatialAccNo();
        int len = patialAccNo.length();
        String tailNumber = patialAccNo.substring(len - 4);
        mapJiangsuMap.put(detailJiangsu[6], "尾号" + tailNumber);

        String feeAmount = detailJiangsuBean.getFeeAmount();
        // The fee text is normalised by parseStringToDouble and then always gets "元" appended, so
        // the index 9 value is never empty; doAfterTask relies on this.
        feeAmount = StringUtil.parseStringToDouble(feeAmount);
        mapJiangsuMap.put(detailJiangsu[9], feeAmount + "元");
        if (feeAmount.contains(".")) {
            int index = feeAmount.indexOf(".");
            String result = feeAmount.substring(0, index);
        }
        String remark = detailJiangsuBean.getRemark();
        // A non-empty remark is trimmed; null or empty becomes "".
        if (!StringUtil.isNullOrEmpty(remark)) {
            remark = remark.trim();
        } else {
            remark = str;
        }
        mapJiangsuMap.put(detailJiangsu[7], remark);
        // Currency and execution mode are fixed texts, not bean fields.
        mapJiangsuMap.put(detailJiangsu[8], "人民币");
        mapJiangsuMap.put(detailJiangsu[10], "立即执行");
        return mapJiangsuMap;
    }

    // 日期格式化方法
    public static String formatDate(String date) {
        // 必须都是数字，而且是8位
        String regex = "[0-9]{8}";
        // Only text of exactly eight digits is changed; null or any other text is returned as
        // passed in.
        String returnDate = date;
        if (date != null && date.matches(regex)) {
            StringBuilder dateStr = new StringBuilder(date);
            if (dateStr != null && dateStr.length() == 8) {
                // The second insert is at 7 because the first dash shifted the digits: "12345678"
                // becomes "1234-5678", then "1234-56-78".
                dateStr.insert(4, "-");
                dateStr.insert(7, "-");
            }
            returnDate = dateStr.toString();
        }
        return returnDate;
    }

    @Override
    public void doAfterTask(Object returnObj) {

        // Every reply bean is cast to ResponseBean first, so each bean type must extend it. A
        // non-empty rtnmsg means the server refused, and the page keeps only its title.
        if (!StringUtil.isNullOrEmpty(((ResponseBean) returnObj).getRtnmsg())) {
            ResponseBean resp = (ResponseBean) returnObj;
            // For a login-out message code, reLogin gets the message with the code in brackets,
            // e.g. "msg[code]"; any other refusal returns with nothing shown.
            if (IApplication.isLoginOut(resp.getMsgcde())) {
                reLogin(resp.getMsgcde(), resp.getRtnmsg() + "[" + resp.getMsgcde() + "]", mActivity);
                return;
            }
            return;
        }

        // Reached only for replies without a server message; the status line and divider appear
        // before any rows are added.
        tvSuccess.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);

        // 状态的设定
        if (currentName == R.string.string_transaction_international_netpost) {
            // 在线请求状态的判断方法 对于电子汇款的
            Drawable img;
            if ("success".equals(mStatus)) {
                tvSuccess.setText(R.string.string_transaction_success);
                img = getResources().getDrawable(R.drawable.foreign);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                // branch sets them to the intrinsic size first.
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tvSuccess.setCompoundDrawables(img, null, null, null);
            } else if ("doing".equals(mStatus)) {
                tvSuccess.setText("银行处理中");
                img = getResources().getDrawable(R.drawable.img_detail_unknown);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tvSuccess.setCompoundDrawables(img, null, null, null);
            } else if ("fail".equals(mStatus)) {
                tvSuccess.setText(R.string.string_transaction_failed);
                img = getResources().getDrawable(R.drawable.img_detail_failure);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tvSuccess.setCompoundDrawables(img, null, null, null);
            }

        } else {
            Drawable img;
            // "0000000" means success. An undefined code counts as unknown only for foreign
            // exchange, "9999999" is unknown, and everything else, null included, is shown as
            // failed.
            if ("0000000".equals(mStatus)) {
                tvSuccess.setText(R.string.string_transaction_success);
                img = getResources().getDrawable(R.drawable.foreign);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tvSuccess.setCompoundDrawables(img, null, null, null);
            } else if (BocCommonMethod.isUndefinedCode(mStatus)
                    && currentName == R.string.string_transaction_foreign_exchange) {
                tvSuccess.setText(R.string.string_transaction_unknown);
                img = getResources().getDrawable(R.drawable.img_detail_unknown);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tvSuccess.setCompoundDrawables(img, null, null, null);
            } else if ("9999999".equals(mStatus)) {
                tvSuccess.setText(R.string.string_transaction_unknown);
                img = getResources().getDrawable(R.drawable.img_detail_unknown);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tvSuccess.setCompoundDrawables(img, null, null, null);
            } else {
                tvSuccess.setText(R.string.string_transaction_failed);
                img = getResources().getDrawable(R.drawable.img_detail_failure);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tvSuccess.setCompoundDrawables(img, null, null, null);
            }

        }

        // Each case casts returnObj to its own bean, so the task must return that type for the
        // given currentName. The bean is stored before the loop because the builder reads the
        // field.
        switch (currentName) {
            case R.string.string_transaction_foreign_exchange:
                detailSalelimitBean = (TransactionDetailSalelimitBean) returnObj;
                for (int i = 0; i < detailSalelimit.length; i++) {
                    // Index 8 (privilege amount) is skipped when the bean's amount is empty; every
                    // other index always gets a row.
                    if (i != 8 || !StringUtil.isNullOrEmpty(detailSalelimitBean.getPrivilegeAmount())) {
                        View view;
                        // 优惠金额标题
                        if (!StringUtil.isNullOrEmpty(detailSalelimit[i]) && detailSalelimit[i].equals(detailSalelimit[8])) {
                            SpannableString titleString = new SpannableString("优惠金额"
                                    + getResources().getString(R.string.string_gouhui_bz_cny_plus) + "：");
                            // Prefix "优惠金额" is four characters, so the 38-pixel span covers
                            // characters 4 to 8; the resource string must be at least four
                            // characters long or setSpan throws.
                            titleString.setSpan(new AbsoluteSizeSpan(38), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字号
                            // getDetailSalelimit rebuilds the whole map on every row, rewriting
                            // realRate each time; only the one value is taken from it.
                            view = initDetailView(titleString, getDetailSalelimit().get(detailSalelimit[i]));
                        } else if (!StringUtil.isNullOrEmpty(detailSalelimit[i])
                                && detailSalelimit[i].equals(detailSalelimit[7])) {
                            // 交易牌价标题
                            SpannableString titleString = new SpannableString("交易牌价"
                                    + getResources().getString(R.string.string_gouhui_cankao_paijia2) + "：");
                            // The span ends at 14, so the appended resource string must be at
                            // least nine characters long; it covers characters 4 to 13.
                            titleString.setSpan(new AbsoluteSizeSpan(38), 4, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字号
                            view = initDetailView(titleString, getDetailSalelimit().get(detailSalelimit[i]));

                        } else {
                            view = initDetailView(detailSalelimit[i], getDetailSalelimit().get(detailSalelimit[i]));

                        }

                        llDetail.addView(view);
                    }
                }
                break;
            case R.string.string_transaction_creditcard_loss:
                detailCreditBalregainBean = (TransactionDetailCreditBalregainBean) returnObj;
                for (int i = 0; i < detailCreditBalregain.length; i++) {
                    View view = initDetailView(detailCreditBalregain[i],
                            getDetailCreditBalregain().get(detailCreditBalregain[i]));
                    llDetail.addView(view);
                }

                break;
            case R.string.string_transaction_gouhui_repayment:
                detailCreditBuyrepayBean = (TransactionDetailCreditBuyrepayBean) returnObj;
                for (int i = 0; i < detailCreditBuyrepay.length; i++) {
                    View view = initDetailView(detailCreditBuyrepay[i],
                            getDetailCreditBuyrepay().get(detailCreditBuyrepay[i]));
                    llDetail.addView(view);
                }

                break;
            case R.string.string_transaction_debitcard_loss:
                detailDebitBalregainBean = (TransactionDetailDebitBalregainBean) returnObj;
                for (int i = 0; i < detailDebitBalregain.length; i++) {
                    View view = initDetailView(detailDebitBalregain[i],
                            getDetailDeditBalregain().get(detailDebitBalregain[i]));
                    llDetail.addView(view);
                }
                break;
            case R.string.string_transaction_debitcard_application:
                detailDebitApplyBean = (TransactionDetailDebitApplyBean) returnObj;
                for (int i = 0; i < detailDebitApply.length; i++) {
                    View view = initDetailView(detailDebitApply[i], getDetailDebitApply().get(detailDebitApply[i]));
                    llDetail.addView(view);
                }
                break;
            case R.string.string_transaction_currency_carry_permit:
                detailSetWarrantGooutBean = (TransactionDetailSetWarrantGooutBean) returnObj;
                // For the carry permit, the bean's own status replaces the one set above from
                // mStatus, using the same success, unknown and failed codes.
                if ("0000000".equals(detailSetWarrantGooutBean.getTranStatus())) {
                    tvSuccess.setText(R.string.string_transaction_success);
                    Drawable img = getResources().getDrawable(R.drawable.foreign);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    tvSuccess.setCompoundDrawables(img, null, null, null);
                } else if ("9999999".equals(detailSetWarrantGooutBean.getTranStatus())) {
                    tvSuccess.setText(R.string.string_transaction_unknown);
                    Drawable img = getResources().getDrawable(R.drawable.img_detail_unknown);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    tvSuccess.setCompoundDrawables(img, null, null, null);
                } else {
                    tvSuccess.setText(R.string.string_transaction_failed);
                    Drawable img = getResources().getDrawable(R.drawable.img_detail_failure);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    tvSuccess.setCompoundDrawables(img, null, null, null);
                }
                for (int i = 0; i < detailWarrantGoout.length; i++) {
                    View view = initDetailView(detailWarrantGoout[i],
                            getDetailWarrantGoout().get(detailWarrantGoout[i]));
                    llDetail.addView(view);
                }
                break;
            case R.string.string_transaction_reservation_deposit:
                detailPredictDepositBean = (TransactionDetailPredictDepositBean) returnObj;
                for (int i = 0; i < detailPredictDeposit.length; i++) {
                    View view = initDetailView(detailPredictDeposit[i],
                            getDetailPredictDeposit().get(detailPredictDeposit[i]));
                    llDetail.addView(view);
                }
                break;
            case R.string.string_transaction_ticket_exchange:
                detailQueryModelBean = (TransactionDetailQueryModelBean) returnObj;
                for (int i = 0; i < detailModel.length; i++) {
                    View view = initDetailView(detailModel[i], getDetailModel().get(detailModel[i]));
                    llDetail.addView(view);
                }
                break;
            case R.string.string_transaction_currency_appointment:
                detailOofBespeakBean = (TransactionDetailOofBespeakBean) returnObj;
                for (int i = 0; i < detailOofBespeak.length; i++) {
                    View view = initDetailView(detailOofBespeak[i], getDetailOofBespeak().get(detailOofBespeak[i]));
                    llDetail.addView(view);
                }
                break;
            case R.string.string_transaction_visafee_collection:
                detailReplaceVisacostBean = (TransactionDetailReplaceVisacostBean) returnObj;
                for (int i = 0; i < detailReplaceVisacost.length; i++) {
                    View view = initDetailView(detailReplaceVisacost[i],
                            getDetailReplaceVisacost().get(detailReplaceVisacost[i]));
                    llDetail.addView(view);
                }
                break;
            case R.string.string_transaction_zybx:
                detailZybxBean = (TransactionZybxDetailBean) returnObj;
                // 状态的设定
                if ("1".equals(detailZybxBean.getTranState())) {
                    tvSuccess.setText(R.string.string_transaction_success);
                    Drawable img = getResources().getDrawable(R.drawable.foreign);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    tvSuccess.setCompoundDrawables(img, null, null, null);
                } else if ("2".equals(detailZybxBean.getTranState())) {
                    tvSuccess.setText(R.string.string_transaction_failed);
                    Drawable img = getResources().getDrawable(R.drawable.img_detail_failure);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    tvSuccess.setCompoundDrawables(img, null, null, null);
                } else if ("3".equals(detailZybxBean.getTranState())) {
                    tvSuccess.setText(R.string.string_transaction_unknown);
                    Drawable img = getResources().getDrawable(R.drawable.img_detail_unknown);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    tvSuccess.setCompoundDrawables(img, null, null, null);
                }

                for (int i = 0; i < detailZybx.length; i++) {
                    // Index 2 (the channel) is never shown.
                    if (i != 2) {
                        View view;
                        if (i == 4) {
                            // The plan name is appended to its label in the left column and the
                            // right column is left empty.
                            view = initDetailView(detailZybx[i] + getDetailZybx().get(detailZybx[i]), "");
                        } else if (i == 28 || i == 40) {// 居住地址显示在tv_gone中
                            view = initDetailViewForZybx(detailZybx[i], "", true, getDetailZybx().get(detailZybx[i]));
                        } else {
                            // 不开发票时不显示第14-17项
                            if (i >= 14 && i <= 17 && getDetailZybx().get(detailZybx[13]).equals("否")) {
                                continue;
                            } else {
                                view = initDetailView(detailZybx[i], getDetailZybx().get(detailZybx[i]));
                            }
                        }

                        // Divider rows are tinted with color_success_divider; their map values are
                        // "".
                        if (i == 3 || i == 8 || i == 18 || i == 29 || i == 41) {
                            view.setBackgroundColor(getResources().getColor(R.color.color_success_divider));
                        }

                        llDetail.addView(view);
                    }
                }
                break;
            case R.string.string_transaction_international_netpost:
                detailInternationalNetpostBean = (TransactionDetailInternationalNetpostBean) returnObj;
                for (int i = 0; i < detailInternationalNetpost.length; i++) {
                    View view = initDetailView(detailInternationalNetpost[i],
                            getInternationalNetpost().get(detailInternationalNetpost[i]));
                    // Same divider tint for the netpost section rows whose values are "".
                    if (i == 3 || i == 9 || i == 20) {
                        view.setBackgroundColor(getResources().getColor(R.color.color_success_divider));
                    }
                    llDetail.addView(view);
                }
                break;
            case R.string.string_transaction_instead_take_cost_jiangsu:// 江苏电子回单
                detailJiangsuBean = (TransactionJiangSuBean) returnObj;// 根据返回数据更改页面状态

                // Jiangsu status comes only from the bean: "0000000" is success and anything else
                // is failed, with no unknown state.
                if ("0000000".equals(detailJiangsuBean.getTranStatus())) {
                    tvSuccess.setText(R.string.string_transaction_success);
                    Drawable img = getResources().getDrawable(R.drawable.foreign);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    tvSuccess.setCompoundDrawables(img, null, null, null);
                } else {
                    tvSuccess.setText(R.string.string_transaction_failed);
                    Drawable img = getResources().getDrawable(R.drawable.img_detail_failure);
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    tvSuccess.setCompoundDrawables(img, null, null, null);
                }

                int num = detailJiangsu.length;
                for (int i = 0; i < num; i++) {
                    View view;
                    // Every row except the fee is a plain text pair.
                    if (i != 9) {
                        view = initDetailView(detailJiangsu[i], getDetailJiangsuMap().get(detailJiangsu[i]));
                    } else {
                        String str = getDetailJiangsuMap().get(detailJiangsu[i]);
                        SpannableString spanString = new SpannableString(str);
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(34);
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The 34-pixel span covers only the
                        // last character, the appended "元"; for "12.50元" (length 6) it spans 5 to
                        // 6.
                        spanString.setSpan(span, str.length() - 1, str.length(), 33);
                        view = initDetailView(detailJiangsu[i], spanString);
                    }
                    llDetail.addView(view);
                }

                break;
        }
    }

    @Override
    public void taskError(Object errorCode) {
        // A null error code is ignored; any other code is shown as its toString text.
        if (errorCode != null) {
            showLongText(errorCode.toString());
        }
    }

}
