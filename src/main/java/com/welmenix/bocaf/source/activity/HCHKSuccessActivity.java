/*
 * Shows the confirmation step of an outbound remittance and lets the user save the payee details
 * as a reusable template. getIntentData reads the extras that setData then uses to fill the
 * summary views. setData also decides whether the template area is hidden, offered as an update,
 * or offered as a new save, by comparing the incoming template bean with the template details the
 * page was opened from. Tapping the save button completes templateAddBean and starts
 * AddTemplateTask or UpdateTemplateTask. The isUsed flag together with originalModname chooses
 * which task runs, and both tasks read the shared templateAddBean, modno and templateName fields
 * in the background. setData needs init to have bound the views and getIntentData to have read the
 * extras.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.HchkConfirmHKBundleBean;
import com.welmenix.bocaf.source.bean.TemplateAddOrUpdateResultBean;
import com.welmenix.bocaf.source.bean.TemplateDetailsResultBean;
import com.welmenix.bocaf.source.bean.req.TemplateAddBean;
import com.welmenix.bocaf.source.bean.req.TemplateUpdateBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.listview_a_z.CountryModel;

/**
 * 汇出汇款 第二部确认页面
 */
public class HCHKSuccessActivity extends BaseActivity implements View.OnClickListener {
    /* 汇款金额 **/
    private TextView text_hkinfo_moeny;
    /* 款项用途 **/
    private TextView text_hkinfo_moeny_use;
    /* 手续费 **/
    private TextView text_hkinfo_charge_money;
    /* 转账优惠 **/
    private TextView text_hkinfo_discount;

    /* 付款卡号-4位 **/
    private TextView text_hkinfo_kk_cardno;
    /* 付款账户名称 **/
    private TextView text_hkinfo_kk_name;

    /* 收款人账号 **/
    private TextView text_hkinfo_rece_cardno;
    /* 收款人账户名称 **/
    private TextView text_hkinfo_rece_name;

    /**
     * Shows the TT code taken from the intent extra.
     */
    private TextView text_tt;
    private TextView tv_template_alert_info;// 模板保存提示信息

    /* 保存为模板功能 */
    private CheckBox checkBox_save_template;
    LinearLayout ll_save_container;
    /** 模板名称 **/
    EditText edittext_template_name;
    ScrollView scrollview;
    private TextView textView_trans;

    int mLen = 50;
    int start;
    int end;
    // 模板名称
    private String templateName;
    // 模板保存按钮
    private Button btn_save;
    // 判断模板是否已经使用
    private boolean isUsed;
    // 模板bean类
    private TemplateAddBean templateAddBean;
    /**
     * Kept so each new tap can cancel the earlier request of the same kind before starting
     * another.
     */
    private AddTemplateTask addTemplateAsyncTask;
    private UpdateTemplateTask updateTemplateAsyncTask;
    // 接收上个页面传过来的模板编号
    private String modno;
    // 用于判断编辑页面传过来的模板名称是否跟输入框的模板名称一致
    String originalModname;
    // 判断模板是否修改，如果修改那么进入模板确认界面，否则隐藏保存模板功能
    private TemplateDetailsResultBean originalTemplateBean;

    // 点确定按钮 跳到结果显示界面的hkInfoBean
    private HchkConfirmHKBundleBean hkInfoBean;
    private String ttCode = "";// TT

    /**
     * 跳转至第二页，传递第一页面的显示数据
     **/
    private String hkamt;

    /**
     * Written once into templateAddBean.hkaddr after the literal " POSTCODE" when the user saves;
     * zipCodeAppended guards against repeats.
     */
    private String remitZipCode = "";// 地址编码
    // 地址编码是否已添加到地址中
    private boolean zipCodeAppended;

    public void loadXml() {
        setContentView(R.layout.activity_hchk_info);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // templateAddBean and hkInfoBean are dereferenced a few lines below, so the calling page
        // must always supply both extras.
        hkInfoBean = (HchkConfirmHKBundleBean) getIntent()
                .getSerializableExtra("hkInfobundleBean");
        hkamt = getIntent().getStringExtra("hkamt");
        templateAddBean = (TemplateAddBean) getIntent().getSerializableExtra(
                "templateAddBean");
        // 调用转账，设置收款行行号,设置款项用 途 val("traremak1"),需要在固定的值转为保存模板时间的值
        // 转账与汇款时 因为 自定义客户协议编号和保存时的名称不同
        templateAddBean.skbankcode = hkInfoBean.dueBankLine;
        templateAddBean.traremak1 = hkInfoBean.remitUse;

        // modno is non-empty only when the page was reached from an existing template. setData
        // uses it with originalTemplateBean to choose update or add mode, and UpdateTemplateTask
        // sends it as the key of the template to overwrite.
        modno = getIntent().getStringExtra("modno");
        ttCode = getIntent().getStringExtra("ttCode");
        // 请求模板详情的网络实体类
        originalTemplateBean = (TemplateDetailsResultBean) getIntent()
                .getSerializableExtra("originalTemplateBean");
        remitZipCode = getIntent().getStringExtra("remitZipCode");// 地址编码
    }

    @Override
    public void init() {
        // Binds every view that setData and onClick use, so it must run before either of them.
        text_hkinfo_moeny_use = (TextView) findViewById(R.id.text_hkinfo_moeny_use);

        text_hkinfo_kk_cardno = (TextView) findViewById(R.id.text_hkinfo_kk_cardno);

        text_hkinfo_kk_name = (TextView) findViewById(R.id.text_hkinfo_kk_name);

        text_hkinfo_rece_cardno = (TextView) findViewById(R.id.text_hkinfo_rece_cardno);

        text_hkinfo_rece_name = (TextView) findViewById(R.id.text_hkinfo_rece_name);

        text_hkinfo_moeny = (TextView) findViewById(R.id.text_hkinfo_moeny);

        text_hkinfo_moeny_use = (TextView) findViewById(R.id.text_hkinfo_moeny_use);

        text_hkinfo_charge_money = (TextView) findViewById(R.id.text_hkinfo_charge_money);

        text_hkinfo_discount = (TextView) findViewById(R.id.text_hkinfo_discount);

        checkBox_save_template = (CheckBox) findViewById(R.id.checkBox_save_template);
        ll_save_container = (LinearLayout) findViewById(R.id.ll_save_container);
        edittext_template_name = (EditText) findViewById(R.id.edittext_template_name);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        tv_template_alert_info = (TextView) findViewById(R.id.tv_template_alert_info);

        text_tt = (TextView) findViewById(R.id.text_tt);
        btn_save = (Button) findViewById(R.id.btn_save);
    }

    @Override
    public void setListener() {
        // Only the save button routes to onClick; the checkbox listener and the text watcher get
        // this activity so they can work on its template views.
        btn_save.setOnClickListener(this);
        // 监听模板是否已经保存
        checkBox_save_template
                .setOnCheckedChangeListener(new HCHKSuccessCheckedListener(
                        this));
        edittext_template_name.addTextChangedListener(new TemplateNameTextWatcher(this));
    }

    @Override
    public void setData() {
        // The template decision is made first, then the transfer summary is filled, then the
        // animation starts.
        IApplication.activities.add(this);

        // 判断模板是否为空，或者用户是点击编辑跳转过来的还是正常跳转过来的 如果点击编辑过来的隐藏该功能、
        // 如果模板详情和第二页传递过来的模板bean全部字段都一致，那么隐藏此次功能
        if (!TextUtils.isEmpty(modno) && originalTemplateBean != null
                && templateAddBean != null) {
            // All thirteen compared fields must match for the whole template area to be hidden.
            // One differing field, for example a changed skperaddr, switches the page to update
            // mode with the old name prefilled. Each equals call is made on the original bean's
            // field, so those fields must be non-null.
            if (originalTemplateBean.aimno.equals(templateAddBean.aimno)
                    && originalTemplateBean.hkname
                    .equals(templateAddBean.hkname)
                    && originalTemplateBean.hkaddr
                    .equals(templateAddBean.hkaddr)
                    && originalTemplateBean.skbank
                    .equals(templateAddBean.skbank)
                    && originalTemplateBean.skbankname
                    .equals(templateAddBean.skbankname)
                    && originalTemplateBean.skbankaddr
                    .equals(templateAddBean.skbankaddr)
                    && originalTemplateBean.skperaccno
                    .equals(templateAddBean.skperaccno)
                    && originalTemplateBean.skpername
                    .equals(templateAddBean.skpername)
                    && originalTemplateBean.skperaddr
                    .equals(templateAddBean.skperaddr)
                    && originalTemplateBean.remark
                    .equals(templateAddBean.remark)
                    && originalTemplateBean.addrname
                    .equals(templateAddBean.addrname)
                    && originalTemplateBean.tracode1
                    .equals(templateAddBean.tracode1)
                    && originalTemplateBean.custelnum
                    .equals(templateAddBean.custelnum)
                    ) {
                findViewById(R.id.rl_template).setVisibility(View.GONE);
            } else {
                // originalModname is kept so onClick can tell whether the user kept this name
                // (update) or typed a new one (save as new).
                originalModname = originalTemplateBean.modname;
                // 显示模板名称
                edittext_template_name.setText(originalModname);
                // 提示用用户是否需要更新模板
                tv_template_alert_info.setText("该模板已修改,是否更新该模板或保存为新模板");
                // 将按钮设置为更新状态
                setButtonUpdate();
            }

        } else {
            // Reached when there is no modno or either bean is missing, so the page offers a plain
            // save.
            tv_template_alert_info.setText("可将本次交易保存为模板,以便下一次快速汇款");
            // 将按钮设置为添加状态
            setButtonAdd();
        }

        if (hkInfoBean != null) {
            // Only the last four characters of the paying account are shown, so accno must be at
            // least four long; for example "...12345678" shows "5678".
            text_hkinfo_kk_cardno.setText(hkInfoBean.accno.substring(hkInfoBean.accno.length()
                    - 4));

            text_hkinfo_kk_name.setText(hkInfoBean.paymentName);

            text_hkinfo_rece_cardno.setText(hkInfoBean.receAccount);

            text_hkinfo_rece_name.setText(hkInfoBean.receName);

            // The raw amount string from the first page is formatted for its currency by
            // BocCommonMethod.inputMoenyFormat, and the currency code is added after a space.
            text_hkinfo_moeny.setText(BocCommonMethod.inputMoenyFormat(
                    hkInfoBean.hkMoneyKind, hkamt)
                    + " " + hkInfoBean.hkMoneyKind);

            text_hkinfo_moeny_use.setText(hkInfoBean.hkUse);

            text_hkinfo_charge_money.setText(hkInfoBean.charge + " "
                    + hkInfoBean.chargeMoneyKind);

            text_tt.setText(ttCode);

            // A missing rate code or rate name, or a rate of 100 or 100%, shows "无" (none). A rate
            // of 0 or 0% shows "全免" (fully waived). Any other value, for example "80%", goes
            // through StringUtil.getFormateStr.
            if (TextUtils.isEmpty(hkInfoBean.rateCode) || TextUtils.isEmpty(hkInfoBean.rateName) || "100".equals(hkInfoBean.rateName) || "100%".equals(hkInfoBean.rateName)) {
                text_hkinfo_discount.setText("无");
            } else {
                String rateName = ("0".equals(hkInfoBean.rateName) || "0%".equals(hkInfoBean.rateName)) ? "全免" : StringUtil.getFormateStr(hkInfoBean.rateName);
                text_hkinfo_discount.setText(rateName);
            }
        }

        BocCommonMethod.setPrinterAnimation(
                (LinearLayout) findViewById(R.id.linearLayout_anim),
                -IApplication.margin * 29);
    }

    /**
     * In add mode onClick always saves a new template, whatever name is typed.
     */
    final void setButtonAdd() {
        btn_save.setText("保  存");
        isUsed = false;
    }

    /**
     * In update mode onClick updates the existing template only while the typed name equals
     * originalModname; any other name saves a new template.
     */
    final void setButtonUpdate() {
        btn_save.setText("更  新");
        isUsed = true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of a back press calls destoryActivity. The event is still passed
        // to the superclass afterwards, so the default back handling also runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                IApplication.destoryActivity();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_save:
                // Trimmed, so a name made only of spaces counts as empty and shows the prompt
                // instead of sending a request.
                templateName = edittext_template_name.getText().toString().trim();
                if (TextUtils.isEmpty(templateName)) {
                    showShortText(R.string.string_gjhchk_template_alert);
                } else {
                    if (templateAddBean != null) {
                        // 添加地址编码
                        if (!zipCodeAppended) {
                            // The flag stops repeated taps, for example after a failed request,
                            // from adding " POSTCODE" and the code to hkaddr again. The update
                            // task copies that same hkaddr.
                            templateAddBean.hkaddr += " POSTCODE" + remitZipCode;
                            zipCodeAppended = true;
                        }
                        // 根据国家/地区名称得到国家/地区代码
                        templateAddBean.addrcode = CountryModel.getCode4CountryName(templateAddBean.addrname);
                        // 保存为模板时skbank 保存为复本行行号，dlaccno保存为收款行行号
                        templateAddBean.dlaccno = templateAddBean.skbankcode;
                    }
                    // Example: the page was opened from template "Home" in update mode. Typing
                    // "Home" runs updateTemplate, while typing "Home2" runs addTemplate to save a
                    // second template.
                    if (!isUsed) {
                        addTemplate();
                    } else {
                        if (templateName.equals(originalModname)) {
                            // 模板更新
                            updateTemplate();
                        } else {
                            // 模板保存
                            addTemplate();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void updateTemplate() {
        // Cancels any earlier update task before starting a new one. The task reads its data from
        // the activity's fields, not from the empty argument array.
        if (updateTemplateAsyncTask != null) {
            updateTemplateAsyncTask.cancel(true);
        }
        updateTemplateAsyncTask = new UpdateTemplateTask(mActivity);
        updateTemplateAsyncTask.execute(new String[0]);
    }

    /**
     * 请求网络保存模板
     */
    private void addTemplate() {
        // Only the add path writes the typed name into templateAddBean; the update path carries
        // templateName in TemplateUpdateBean instead.
        if (templateAddBean != null) {
            templateAddBean.modname = templateName;
        }
        if (addTemplateAsyncTask != null) {
            addTemplateAsyncTask.cancel(true);
        }
        addTemplateAsyncTask = new AddTemplateTask(mActivity);
        addTemplateAsyncTask.execute(new String[0]);
    }

    /**
     * 保存模板
     */
    private class AddTemplateTask extends BOCAsyncTask {

        /**
         * Runs requestSave in the background, and onPostExecute passes its result to
         * handleSaveResult.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return requestSave((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleSaveResult((TemplateAddOrUpdateResultBean) result);
        }

        public AddTemplateTask(Activity activity) {
            super(activity);
        }

        /**
         * Sends templateAddBean in the state onClick left it. A non-empty return message becomes
         * the error text. Any exception, including one raised while reading a missing result, sets
         * the generic network error instead.
         */
        protected TemplateAddOrUpdateResultBean requestSave(String... params) {
            TemplateAddOrUpdateResultBean resultBean = null;
            try {
                resultBean = netLib.saveTemplate(templateAddBean);
                if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
                    exception = resultBean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return resultBean;
        }

        protected void handleSaveResult(TemplateAddOrUpdateResultBean resultBean) {
            // The base class's post-execute handling runs first. Message code 93M0014 replaces the
            // server text with an "already added" notice. Success is reported only when no error
            // was set and the result carries a new modno. The dialog is given 5000, the same
            // number onActivityResult checks.
            super.onPostExecute(resultBean);
            if (!StringUtil.isNullOrEmpty(exception)) {
                if (resultBean != null && "93M0014".equals(resultBean.getMsgcde())) {
                    showLongText("该模板已添加,请勿重复操作");
                } else {
                    showLongText(exception);
                }
            } else {
                if (resultBean != null && !TextUtils.isEmpty(resultBean.modno)) {
                    alertDialog(mActivity, true, "模板添加成功", 5000);
                }
            }
        }

    }

    /**
     * Follows the same flow as AddTemplateTask, but sends a TemplateUpdateBean keyed by modno.
     */
    private class UpdateTemplateTask extends BOCAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestUpdate((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleUpdateResult((TemplateAddOrUpdateResultBean) result);
        }

        public UpdateTemplateTask(Activity activity) {
            super(activity);
        }

        protected TemplateAddOrUpdateResultBean requestUpdate(String... params) {
            TemplateAddOrUpdateResultBean resultBean = null;
            // Copies the template fields into an update request keyed by the intent's modno and
            // named with the typed templateName. Without a templateAddBean no request is sent and
            // the result stays null, which sets the "模板修改失败" error.
            try {
                if (templateAddBean != null) {
                    // 更新模板
                    TemplateUpdateBean updateBean = new TemplateUpdateBean();
                    updateBean.modno = modno;
                    updateBean.currency = templateAddBean.currency;
                    updateBean.userid = templateAddBean.userid;
                    updateBean.accrem = templateAddBean.accrem;
                    updateBean.aimno = templateAddBean.aimno;
                    updateBean.hkname = templateAddBean.hkname;
                    updateBean.hkaddr = templateAddBean.hkaddr;
                    updateBean.skbank = templateAddBean.skbank;
                    updateBean.skbankname = templateAddBean.skbankname;
                    updateBean.skbankaddr = templateAddBean.skbankaddr;
                    updateBean.skperaccno = templateAddBean.skperaccno;
                    updateBean.skpername = templateAddBean.skpername;
                    updateBean.skperaddr = templateAddBean.skperaddr;
                    updateBean.remark = templateAddBean.remark;
                    updateBean.cdfy = templateAddBean.cdfy;
                    updateBean.addrname = templateAddBean.addrname;
                    updateBean.addrcode = templateAddBean.addrcode;
                    updateBean.tracode1 = templateAddBean.tracode1;
                    updateBean.custelnum = templateAddBean.custelnum;
                    updateBean.iscovmod = "1"; // 是否替换相同户口（0，否 1是）
                    updateBean.custname = templateAddBean.custname;
                    updateBean.modname = templateName;
                    resultBean = netLib.updateTemplate(updateBean);
                } else {
                    resultBean = null;
                }

                if (resultBean == null) {
                    exception = "模板修改失败";
                } else {
                    if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
                        exception = resultBean.getRtnmsg();
                    }
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return resultBean;
        }

        protected void handleUpdateResult(TemplateAddOrUpdateResultBean resultBean) {
            super.onPostExecute(resultBean);
            // Unlike handleSaveResult, the success check below sits outside the error branch. A
            // result with both a return message and a modno therefore shows the message and then
            // the success dialog. Code 93M0014 shows an "already modified" notice instead of the
            // server text.
            if (!StringUtil.isNullOrEmpty(exception)) {
                if (resultBean != null && "93M0014".equals(resultBean.getMsgcde())) {
                    showLongText("该模板已修改,请勿重复操作");
                } else {
                    showLongText(exception);
                }
            }
            if (resultBean != null && !TextUtils.isEmpty(resultBean.modno)) {
                alertDialog(mActivity, true, "模板修改成功", 5000);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5000 makes the same IApplication.destoryActivity() call as the back key.
        if (resultCode == 5000) {
            IApplication.destoryActivity();
        }
    }
}
