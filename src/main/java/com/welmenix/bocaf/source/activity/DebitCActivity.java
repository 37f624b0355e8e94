/*
 * Collects the applicant's name, ID, address, contact, job and salary details for an electronic
 * debit card application. It then hands them as a DebitcReqBean to DebitcSelectServiceActivity.
 * The ID type, job and address type rows each open TypeSelectActivity for a result, and
 * onActivityResult stores the returned codes in idTypeCode and jobCode. When a user id is set,
 * UserInfoTask loads the user's profile and prefills the phone, ID and name fields. validate runs
 * its checks in a fixed order and stops at the first failure with a message. The ID field's length
 * limit depends on idTypeCode, so it is reapplied whenever that code can change.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.req.DebitcReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.ActivityUtils;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.ConvertLetterTextWatcher;
import com.welmenix.bocaf.source.utils.EditTextLengthTextWatcher;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.util.regex.Pattern;

/**
 * 长城电子借记卡
 */

public class DebitCActivity extends BaseActivity implements View.OnClickListener {

    /* textWatcher监听 */
    private MoneyKindTextWatcher moneyKindTextWatcher;

    private EditText edittext_firstname; // 中文姓
    private EditText edittext_secondname;// 中文名
    private EditText edittext_firstname_py; // 姓的拼音
    private EditText edittext_secondname_py;// 名的拼音
    private TextView textview_idcard; // 证件类型
    private EditText edittext_idcard; // 证件号码
    private EditText edittext_senddep; // 证件发行机关
    private EditText edittext_nation; // 国籍
    private EditText edittext_province; // 地址所在省/自治区/直辖市
    private EditText edittext_city;// 地址所在市/区/县
    private EditText edittext_street;// 详细街道
    private EditText edittext_postcode; // 邮编
    private EditText edittext_home_tel;// 家宅电话
    private EditText editetxt_tel;// 手机号
    private TextView text_job;// 职业
    private EditText edittext_salary; // 月薪
    /**
     * Holds the address type name returned by TypeSelectActivity; getAddrType turns this displayed
     * text into the code sent in the request.
     */
    private TextView text_addrType;

    /**
     * Starts as "01", one of the two codes that get the 18-character ID limit. It is replaced by
     * the code part of a TypeSelectActivity result, or by the profile's idtype.
     */
    private String idTypeCode = "01";// 证件类型代码
    /**
     * Stays null until a job is picked; it is copied into the request bean as is.
     */
    private String jobCode; // 职业代码
    /**
     * Last "code:name" result split on ':', where index 0 is the code and index 1 the display
     * label.
     */
    private String[] arr;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_debitc);
    }

    /**
     * Reads no extras, so the form starts empty apart from any profile prefill.
     */
    @Override
    public void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void init() {
        edittext_firstname = (EditText) findViewById(R.id.edittext_firstname);
        edittext_secondname = (EditText) findViewById(R.id.edittext_secondname);
        edittext_firstname_py = (EditText) findViewById(R.id.edittext_firstname_py);
        edittext_secondname_py = (EditText) findViewById(R.id.edittext_secondname_py);
        textview_idcard = (TextView) findViewById(R.id.textview_idcard);
        edittext_idcard = (EditText) findViewById(R.id.edittext_idcard);
        edittext_senddep = (EditText) findViewById(R.id.edittext_senddep);
        edittext_nation = (EditText) findViewById(R.id.edittext_nation);
        edittext_province = (EditText) findViewById(R.id.edittext_province);
        edittext_city = (EditText) findViewById(R.id.edittext_city);
        edittext_street = (EditText) findViewById(R.id.edittext_street);
        edittext_postcode = (EditText) findViewById(R.id.edittext_postcode);
        edittext_home_tel = (EditText) findViewById(R.id.edittext_home_tel);
        editetxt_tel = (EditText) findViewById(R.id.editetxt_tel);
        text_job = (TextView) findViewById(R.id.text_job);
        edittext_salary = (EditText) findViewById(R.id.edittext_salary);
        text_addrType = (TextView) findViewById(R.id.text_addrType);

    }

    /**
     * All four clickable rows go to onClick. The pinyin fields get letter-converting watchers, and
     * the name, issuing authority, nation, address and street fields get length watchers. Name,
     * issuing authority and street limits are written as multiples of 3, while nation, province
     * and city use a plain 20.
     */
    @Override
    public void setListener() {
        findViewById(R.id.button_next).setOnClickListener(this);
        findViewById(R.id.rl_addrType).setOnClickListener(this);
        findViewById(R.id.relativeLayout_papers_type).setOnClickListener(this);
        findViewById(R.id.relativeLayout_job).setOnClickListener(this);
        edittext_firstname_py.addTextChangedListener(new ConvertLetterTextWatcher(edittext_firstname_py));
        edittext_secondname_py.addTextChangedListener(new ConvertLetterTextWatcher(edittext_secondname_py));
        edittext_firstname.addTextChangedListener(new EditTextLengthTextWatcher(edittext_firstname, 12 * 3));
        edittext_secondname.addTextChangedListener(new EditTextLengthTextWatcher(edittext_secondname, 12 * 3));
        edittext_senddep.addTextChangedListener(new EditTextLengthTextWatcher(edittext_senddep, 20 * 3));
        edittext_nation.addTextChangedListener(new EditTextLengthTextWatcher(edittext_nation, 20));
        edittext_province.addTextChangedListener(new EditTextLengthTextWatcher(edittext_province, 20));
        edittext_city.addTextChangedListener(new EditTextLengthTextWatcher(edittext_city, 20));
        edittext_street.addTextChangedListener(new EditTextLengthTextWatcher(edittext_street, 40 * 3));
    }

    /**
     * Registers this screen in the application-wide activity list and attaches the salary money
     * watcher. It fetches the profile only for a logged-in user, then applies the ID length limit
     * for the current type, which is 18 for the default "01".
     */
    @Override
    public void setData() {
        // activity添加到全局
        IApplication.activities.add(this);
        moneyKindTextWatcher = new MoneyKindTextWatcher(mActivity,
                -1, edittext_salary);
        edittext_salary.addTextChangedListener(moneyKindTextWatcher);
        if (!StringUtil.isNullOrEmpty(IApplication.userid)) {
            new UserInfoTask(mActivity).execute(new String[0]);
        }
        setEditTextFilters();
    }

    /**
     * 设置证件号码输入框限制
     */
    private void setEditTextFilters() {
        // setFilters replaces every filter on the field with this single length filter. For
        // example, choosing a type whose code is "03" raises the limit from 18 to 30, and
        // switching back to "01" lowers it again.
        edittext_idcard
                .setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        ("01".equals(idTypeCode) || "02".equals(idTypeCode)) ? 18
                                : 30) });
    }

    /**
     * The three selection rows open the same TypeSelectActivity with the same request code. Only
     * the "tag" extra differs, and the result carries that tag back so onActivityResult knows
     * which field to fill.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.relativeLayout_papers_type:// 证件类型
            Bundle bundle0 = new Bundle();
            bundle0.putInt("tag", TypeSelectActivity.PAPERS_TYPE_TAG);
            ActivityUtils.startNextActivity(mActivity,
                    TypeSelectActivity.class, bundle0, false,
                    ActivityUtils.MODE_FOR_RESULT, TypeSelectActivity.REQUEST_CODE);
            break;
        // 选择地址类型
        case R.id.rl_addrType:
            Bundle bundle3 = new Bundle();
            bundle3.putInt("tag", TypeSelectActivity.ADDR_TYPE_TAG);
            ActivityUtils.startNextActivity(mActivity,
                    TypeSelectActivity.class, bundle3, false, ActivityUtils.MODE_FOR_RESULT, TypeSelectActivity.REQUEST_CODE);
            break;
        case R.id.relativeLayout_job:// 职业
            Bundle bundle1 = new Bundle();
            bundle1.putInt("tag", TypeSelectActivity.JOBS_TAG);
            ActivityUtils.startNextActivity(mActivity,
                    TypeSelectActivity.class, bundle1, false,
                    ActivityUtils.MODE_FOR_RESULT, TypeSelectActivity.REQUEST_CODE);
            break;
        case R.id.button_next:// 下一步
            // The request is built only after every check in validate passes; otherwise validate
            // has already shown why it failed.
            if (validate()) {
                Bundle bundle2 = new Bundle();
                DebitcReqBean debitcABean = new DebitcReqBean();
                // The bean's lastName comes from the given-name box and its firstName from the
                // surname box, as the field comments name them; the pinyin fields follow the same
                // mapping.
                debitcABean.lastName = edittext_secondname.getText().toString().trim();
                debitcABean.firstName = edittext_firstname.getText().toString().trim();
                debitcABean.lastpName = edittext_secondname_py.getText().toString().trim();
                debitcABean.firstpName = edittext_firstname_py.getText().toString().trim();
                debitcABean.idType = idTypeCode;
                debitcABean.idNo = edittext_idcard.getText().toString().trim();
                debitcABean.sendDep = edittext_senddep.getText().toString().trim();
                debitcABean.nation = edittext_nation.getText().toString().trim();
                debitcABean.provice = edittext_province.getText().toString().trim();
                debitcABean.city = edittext_city.getText().toString().trim();
                debitcABean.area = edittext_street.getText().toString().trim();
                debitcABean.zipCde = edittext_postcode.getText().toString().trim();
                debitcABean.phoneNum = edittext_home_tel.getText().toString().trim();
                debitcABean.phoneNo = editetxt_tel.getText().toString().trim();
                debitcABean.job = jobCode;
                // A salary of exactly "0" leaves the bean's salary unset. Any other value is
                // passed through BocCommonMethod.formatMoeny before being stored.
                String salary = edittext_salary.getText().toString().trim();
                if (!"0".equals(salary)) {
                    debitcABean.salary = BocCommonMethod.formatMoeny(salary, true, 3);
                }
                debitcABean.addrType = getAddrType();
                // The constant "1" is always sent in this field from this screen.
                debitcABean.creditCad = "1";
                bundle2.putSerializable("debitcABean", debitcABean);
                ActivityUtils.startNextActivity(mActivity,
                        DebitcSelectServiceActivity.class, bundle2, false);
            }
            break;
        }
    }

    /**
     * 地址类型代码：第一种地址类型为"1"，其余为"2"
     */
    private String getAddrType() {
        if (TypeSelectActivity.addrTypes[0].equals(text_addrType.getText()
                .toString().trim())) {
            return "1";
        } else {
            return "2";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests, or with a different result code, are ignored. A cancelled
        // selection therefore keeps the previous values.
        if (requestCode == TypeSelectActivity.REQUEST_CODE && TypeSelectActivity.RESULT_CODE == resultCode) {
            String name = data.getStringExtra("name");
            // Papers and job results must have the form "code:name". For example, "A:B" shows
            // label "B" and stores code "A".
            arr = name.split(":");
            switch (data.getIntExtra("tag", -1)) {
            case TypeSelectActivity.PAPERS_TYPE_TAG:
                textview_idcard.setText(arr[1]);
                idTypeCode = arr[0];
                // The new ID type may change the allowed ID length between 18 and 30, so the
                // filter is rebuilt at once.
                setEditTextFilters();
                break;
            case TypeSelectActivity.JOBS_TAG:
                text_job.setText(arr[1]);
                jobCode = arr[0];
                break;
             //地址类型
            case TypeSelectActivity.ADDR_TYPE_TAG:
                // For the address type the whole returned name is shown unsplit, because
                // getAddrType compares this exact text.
                text_addrType.setText(name);
                break;
 
            }
        }
    }

    /**
     * 验证
     */
    public boolean validate() {
        String firstname = edittext_firstname.getText().toString().trim();
        String lastname = edittext_secondname.getText().toString().trim();
        String firstname_py = edittext_firstname_py.getText().toString().trim();
        String lastname_py = edittext_secondname_py.getText().toString().trim();
        String idType = textview_idcard.getText().toString().trim();
        String idNum = edittext_idcard.getText().toString().trim();
        String sendDep = edittext_senddep.getText().toString().trim();
        String nation = edittext_nation.getText().toString().trim();
        String province = edittext_province.getText().toString().trim();
        String city = edittext_city.getText().toString().trim();
        String street = edittext_street.getText().toString().trim();
        String postCode = edittext_postcode.getText().toString().trim();
        String home_tel = edittext_home_tel.getText().toString().trim();
        String phone_tel = editetxt_tel.getText().toString().trim();

        Pattern check = null;
        if (StringUtil.isNullOrEmpty(firstname)) {
            ToastAlone.showToast(mActivity, "请输入姓", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(lastname)) {
            ToastAlone.showToast(mActivity, "请输入名", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(firstname_py)) {
            ToastAlone.showToast(mActivity, "请输入姓的拼音", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(lastname_py)) {
            ToastAlone.showToast(mActivity, "请输入名的拼音", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(idType)) {
            ToastAlone.showToast(mActivity, "请选择证件类型", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(idNum)) {
            ToastAlone.showToast(mActivity, "请输入有效证件号码", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(sendDep)) {
            ToastAlone.showToast(mActivity, "请输入发证机关", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(nation)) {
            ToastAlone.showToast(mActivity, "请输入国家", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(province)) {
            ToastAlone.showToast(mActivity, "请输入省/自治区/直辖市", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(city)) {
            ToastAlone.showToast(mActivity, "请输入市/区/县", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(street)) {
            ToastAlone.showToast(mActivity, "请输入街道", 0);
            return false;
        }
        // 地址类型
        if (StringUtil.isNullOrEmpty(text_addrType.getText().toString().trim())){
            ToastAlone.showToast(mActivity,"请选择地址类型",0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(postCode)) {
            ToastAlone.showToast(mActivity, "请输入邮编", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(phone_tel)) {
            ToastAlone.showToast(mActivity, "请输入手机号码", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(text_job.getText().toString().trim())) {
            ToastAlone.showToast(mActivity, "请选择职业", 0);
            return false;
        }

        if (StringUtil.isNullOrEmpty(edittext_salary.getText().toString()
                .trim())) {
            ToastAlone.showToast(mActivity, "请输入薪水", 0);
            return false;
        }
        check = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");
        if (!check.matcher(firstname).matches()
                || !check.matcher(lastname).matches()) {
            ToastAlone.showToast(mActivity, "中文姓、名,只能输入汉字和字母", 0);
            return false;
        }
        check = Pattern.compile("[a-zA-Z]+");
        // Both pinyin fields are already known to be non-empty at this point, so the condition
        // requires both to be letters only.
        if ((!StringUtil.isNullOrEmpty(firstname_py) || !StringUtil
                .isNullOrEmpty(lastname_py))
                && (!check.matcher(firstname_py).matches() || !check.matcher(
                        lastname_py).matches())) {
            ToastAlone.showToast(mActivity, "拼音姓、名,只能输入字母", 0);
            return false;
        }
        // Reapplies the ID length filter for the current idTypeCode before the ID length is
        // checked.
        setEditTextFilters();
        // Only types "01" and "02" need exactly 18 characters made of letters and digits. Every
        // other type accepts any non-empty ID up to the 30-character filter.
        if (("01".equals(idTypeCode) || "02".equals(idTypeCode))
                && idNum.length() != 18) {
            showShortText("请输入有效证件号码");
            return false;
        }

        check = Pattern.compile("[a-zA-Z0-9]+");
        if (("01".equals(idTypeCode) || "02".equals(idTypeCode))
                && !check.matcher(idNum).matches()) {
            showShortText("请输入有效证件号码");
            return false;
        }
        // 家宅电话
        if (!StringUtil.isNullOrEmpty(home_tel)) {
            if (!BocCommonMethod.validateTelNum(home_tel)) {
                showShortText("请输入正确的家庭电话");
                return false;
            }
        }
        // 手机号
        if (!BocCommonMethod.validateTelNum(phone_tel)) {
            showShortText("请输入正确的手机号码");
            return false;
        }

        // Only the length is checked here, so any six characters pass.
        if (postCode.length() != 6) {
            showShortText("请输入正确的邮编");
            return false;
        }

        return true;
    }

    /**
     * 设置用户补充信息
     *
     * @param reBean 用户补充信息
     */
    private void setUserExtraInfos(UserAdditionalInfoBean reBean) {
        editetxt_tel.setText(reBean.mobileno);
        editetxt_tel.setSelection(editetxt_tel.getText().length());

        if (!StringUtil.isNullOrEmpty(reBean.idtype)) {
            textview_idcard.setText(TypeSelectActivity.getNameByCode(
                    TypeSelectActivity.PAPERS_TYPE_TAG, reBean.idtype));
            idTypeCode = reBean.idtype;
        }
        // 证件号码
        edittext_idcard.setText(reBean.idno);
        edittext_idcard.setSelection(edittext_idcard.getText().length());
        String name = reBean.cusname;
        if (!StringUtil.isNullOrEmpty(name)) {
            // With a dot, the part after the first dot fills the surname box and the part before
            // fills the given-name box, so "ABC.XYZ" gives surname "XYZ" and given name "ABC".
            // Without a dot, the first character is the surname and the rest the given name, so a
            // one-character name leaves the given name empty.
            int t = name.indexOf(".");

            if (t != -1) {// 外文名
                edittext_firstname.setText(name.substring(t + 1, name.length()));
                edittext_secondname.setText(name.substring(0, t));
            } else {//中文名
                edittext_firstname.setText(name.substring(0, 1));
                edittext_secondname.setText(name.substring(1, name.length()));
            }
            edittext_firstname.setSelection(edittext_firstname.getText()
                    .length());
            edittext_secondname.setSelection(edittext_secondname.getText()
                    .length());
        }
    }

    // 用户信息
    private class UserInfoTask extends BOCAsyncTask {

        public UserInfoTask(Activity mActivity) {
            super(mActivity, true, true);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return requestUserInfo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onUserInfoLoaded((UserAdditionalInfoBean) result);
        }

        /**
         * A non-empty return message from the server is kept as the error. If the call throws,
         * including when it returns null and getRtnmsg is then called, the network-error text from
         * resources is used instead.
         */
        protected UserAdditionalInfoBean requestUserInfo(String... params) {
            UserAdditionalInfoBean result = null;
            try {
                result = DebitCActivity.this.netLib.useradditionalinfo();
                if (!StringUtil.isNullOrEmpty(result.getRtnmsg())) {
                    exception = result.getRtnmsg();
                }
            } catch (Exception e) {
                exception = DebitCActivity.this.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Runs the base class's post-execute step first, since onPostExecute above passes straight
         * here. An error message is shown instead of filling the form, and a result without a
         * userid is ignored.
         */
        protected void onUserInfoLoaded(UserAdditionalInfoBean result) {
            super.onPostExecute(result);
            if (null != exception) {
                DebitCActivity.this.showLongText(exception);
            } else if (result != null
                    && !StringUtil.isNullOrEmpty(result.userid)) {// 获取到了用户信息
                DebitCActivity.this.setUserExtraInfos(result);
            }
        }
    }
}
