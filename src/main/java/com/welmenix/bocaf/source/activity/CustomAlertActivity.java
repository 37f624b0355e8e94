/*
 * Shows an alert screen whose icon, message text and optional cancel button all come from intent
 * extras. The OK and cancel clicks are handled by separate listener objects, each built with this
 * activity. setData picks one of four ways to render the message, depending on its exact text.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * Alert 弹出类
 */

public class CustomAlertActivity extends BaseActivity {

    private int drawableId;
    String msg;
    int indexCode;
    private boolean isCancel;
    private boolean isCanBack;
    private ImageView imageView;
    private TextView textView_msg;
    private Button button_cancel;
    public final static int DEF_CODE = 5000;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_gsbk_alert);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // Each extra has a fallback: -1 for the drawable and code, no cancel button, and back
        // allowed. A missing "msg" stays null and reaches the last branch of setData.
        drawableId = getIntent().getIntExtra("drawableID",-1);
        msg = getIntent().getStringExtra("msg");
        indexCode = getIntent().getIntExtra("code", -1);
        isCancel = getIntent().getBooleanExtra("isCancel",false);
        isCanBack = getIntent().getBooleanExtra("isCanBack",true);
    }

    @Override
    public void init() {
        imageView = (ImageView) findViewById(R.id.imageView);
        textView_msg = (TextView) findViewById(R.id.textView_msg);
        button_cancel = (Button) findViewById(R.id.button_cancel);
        // The cancel button is only ever made visible here, so without the "isCancel" extra it
        // keeps its layout visibility.
        if(isCancel){
            button_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.button_ok).setOnClickListener(
                new CustomAlertConfirmListener(this));
        button_cancel.setOnClickListener(new CustomAlertCloseListener(this));
    }

    @Override
    public void setData() {
        imageView.setBackgroundResource(drawableId);
        // Three literal messages get special rendering. Any other text, including null, is run
        // through StringUtil.getFormateStr and wrapped in the same red-highlighted HTML sentence
        // as the first case.
        if("全免".equals(msg)){
            textView_msg.setText(Html.fromHtml("强!跨境汇款手续费<font color='#A32E41'>" + msg + "!</font>"));
        }else if("结售汇".equals(msg)){
            textView_msg.setText(getResources().getString(R.string.jie_gou_concession));
        }else if("您尚未实名认证，请前去签约新卡！".equals(msg)) {
            textView_msg.setText(Html.fromHtml("<font color='#A32E41'>" + msg + "</font>"));
        }else{
            textView_msg.setText(Html.fromHtml("强!跨境汇款手续费<font color='#A32E41'>" + StringUtil.getFormateStr(msg) + "!</font>"));
        }
    }

    @Override
    public void onBackPressed() {
        if (!isCanBack){
            // 不能返回
        }
    }
}
