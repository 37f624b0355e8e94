/*
 * Shows a SWIFT code and the receiving bank's name and address passed in by the launching screen.
 * getIntentData reads the "swiftCode" string and the "findParameter" bean from the intent, and
 * init binds the three text views. setData then copies the values into them, so it relies on both
 * of those having run first. setListener attaches the confirm button handler.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.FindParameterResultBean;

/**
 * 功能：海外汇款SWIFTCODE查询结果页面
 */
public class SearchSwiftActivity extends BaseActivity {

    private TextView textview_swiftcode;
    private TextView textview_rece_bank_name;
    private TextView textview_rece_bank_adddr;
    private String swiftCode;

    FindParameterResultBean bean;
    public static final int REQUEST_CODE = 22;
    public static final int RESULT_CODE = 23;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_search_swift);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        bean = (FindParameterResultBean) getIntent().getSerializableExtra("findParameter");
        swiftCode = getIntent().getStringExtra("swiftCode");
    }

    @Override
    public void init() {
        textview_swiftcode = (TextView) findViewById(R.id.textview_swiftcode);
        textview_rece_bank_name = (TextView) findViewById(R.id.textview_rece_bank_name);
        textview_rece_bank_adddr = (TextView) findViewById(R.id.textview_rece_bank_adddr);

    }

    @Override
    public void setListener() {
        findViewById(R.id.button_confirm).setOnClickListener(new SearchSwiftConfirmClickListener(this));
    }

    @Override
    public void setData() {
        // Each view is written only when its value is non-empty, so a missing or empty extra
        // leaves the layout's default text.
        if (!TextUtils.isEmpty(swiftCode)) {
            textview_swiftcode.setText(swiftCode);
        }
        // bean is null when the intent carried no "findParameter" extra; both bank fields then
        // keep their layout text.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.fullname)) {
                textview_rece_bank_name.setText(bean.fullname);
            }
            if (!TextUtils.isEmpty(bean.busadd)) {
                textview_rece_bank_adddr.setText(bean.busadd);
            }
        }
    }





}
