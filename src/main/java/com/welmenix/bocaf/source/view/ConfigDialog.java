/*
 * A styled confirmation dialog with a message, an OK button and an optional cancel button whose
 * texts can come from the constructor. Button clicks go to two listener objects built with this
 * dialog. Text and visibility settings are applied in onCreate, because the views do not exist
 * before it.
 */
package com.welmenix.bocaf.source.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

public class ConfigDialog extends Dialog {
	/**
	 * Created with the dialog as their argument, so the listeners can act on it when a button is
	 * pressed.
	 */
	private View.OnClickListener clickListenerCancle = new ConfigCancelListener(this);
	private View.OnClickListener clickListenerOk = new ConfigSuccessListener(this);
	Context context;
	
	private TextView textView_msg;
	private Button button_ok;
	private Button button_cancle;
	private View v_line4;
	/**
	 * Remembers a request to hide the cancel button until onCreate can apply it.
	 */
	private boolean cancelGone;
	
	private String showMsg;
	private String rightbtnMsg;
	private String leftbtnMsg;
	
	OnDialogClickListener onDialogClickListener;
	
	public static int CONFIG_SUCCESS_CODE = 0x435;//成功返回的值
	public static int CONFIG_CANCLE_CODE = 0x436;
	
	public interface OnDialogClickListener{
		public void onItemClick(int which);
	}
	
	public ConfigDialog(Context context) {
		super(context, R.style.dialog_config);
		this.context = context;
	}
	
	
	public ConfigDialog(Context context, String showMsg, String rightbtnMsg) {
		super(context, R.style.dialog_config);
		this.context = context;
		this.showMsg = showMsg;
		this.rightbtnMsg = rightbtnMsg;
	}

	
	public ConfigDialog(Context context,String showMsg, String leftbtnMsg, String rightbtnMsg) {
		super(context, R.style.dialog_config);
		this.context = context;
		this.showMsg = showMsg;
		this.rightbtnMsg = rightbtnMsg;
		this.leftbtnMsg = leftbtnMsg;
	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views exist only after onCreate, which runs on the first show(). A call to
		// setCancelGone before that is remembered and applied here.
		setContentView(R.layout.activity_exit_alert);

		textView_msg = (TextView) findViewById(R.id.textView_wbxdz_title);//文本
		button_ok = (Button) findViewById(R.id.button_wbxdzsearch);//确定
		button_cancle = (Button) findViewById(R.id.button_wbxdzcancel);//取消
		v_line4 = findViewById(R.id.v_line4);
		
		button_ok.setOnClickListener(clickListenerOk);
		button_cancle.setOnClickListener(clickListenerCancle);
		if (cancelGone) {
			setCancelGone();
		}

		// A null or empty message keeps the text from the layout.
		if (!TextUtils.isEmpty(showMsg)) {
			textView_msg.setText(showMsg);
		}
		
		//根据显示内容的多少设置字号各不同
		if(showMsg!= null && showMsg.length()>30){
			// Longer messages get smaller text: more than 30 characters gives 14, 21 to 30 gives
			// 16, and a null message or one of up to 20 gives 18.
			textView_msg.setTextSize(14);
		}else if(showMsg!=null && showMsg.length()>20){
			textView_msg.setTextSize(16);
		}else{
			textView_msg.setTextSize(18);
		}
		
		// Empty button texts keep the labels from the layout.
		if (!TextUtils.isEmpty(rightbtnMsg)) {
			button_ok.setText(rightbtnMsg);
		}
		
		if(!TextUtils.isEmpty(leftbtnMsg)){
			button_cancle.setText(leftbtnMsg);
		}
	}
	
	
	/**
	 * Sets the flag first, so a call made before the first show is not lost. After onCreate, it
	 * hides the cancel button and the divider v_line4 at once.
	 */
	public void setCancelGone(){
		cancelGone = true;
		if (button_cancle == null) {
			return;
		}
		button_cancle.setVisibility(View.GONE);
		v_line4.setVisibility(View.GONE);
	}
	
	public void setPlaneShow(boolean showFlag){
	}
	
	
	
	public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener){
		this.onDialogClickListener=onDialogClickListener;
	}
}
