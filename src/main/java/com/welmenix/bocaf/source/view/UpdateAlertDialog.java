/*
 * Dialog in the dialog_config style with a title, a message, a container for a custom view, and up
 * to two buttons. The constructor caches these views and stops outside touches from cancelling the
 * dialog. setMessage and the button setters make their views visible. Each button setter also
 * shows view_split and attaches a Positive- or NegativeButtonClickListener, which either dismisses
 * the dialog or forwards the click.
 */
package com.welmenix.bocaf.source.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

/**
 * @ClassName: UpdateAlertDialog
 * 
 */
public class UpdateAlertDialog extends Dialog {

	private TextView tv_title, tv_message;
	private FrameLayout fl_container;
	private Button btn_cancel, btn_confirm;
	private View view_split;

	public UpdateAlertDialog(Context context) {
		super(context, R.style.dialog_config);
		setContentView(R.layout.dialog_pt_alert);
		setCanceledOnTouchOutside(false);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_message = (TextView) findViewById(R.id.tv_message);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		view_split = findViewById(R.id.view_split);
	}

	/**
	 * Writes into the layout's tv_title instead of the platform title bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		tv_title.setText(title);
	}

	@Override
	public void setTitle(int title) {
		tv_title.setText(title);
	}
	
	public void setTitleBackgroundResource(int resid) {
		tv_title.setBackgroundResource(resid);
	}

	public void setMessage(CharSequence msg) {
		tv_message.setVisibility(View.VISIBLE);
		tv_message.setText(msg);
	}


	public void setMessage(int msg) {
		setMessage(getContext().getResources().getText(msg));
	}

	/**
	 * Adds to fl_container without clearing it, so calling this twice stacks both views.
	 */
	public void setView(View msg) {
		fl_container.addView(msg);
	}

	public void setPositiveButton(DialogInterface.OnClickListener listener) {
		setPositiveButton(null, listener);
	}

	/**
	 * -1 means "no text": the button keeps its current label. Any other value is loaded as a
	 * string resource, so it must be a valid id.
	 */
	public void setPositiveButton(int text, DialogInterface.OnClickListener listener) {
		setPositiveButton(text != -1 ? getContext().getText(text) : null,
				listener);
	}

	/**
	 * An empty or null text keeps the current label. Calling this again replaces the click
	 * listener.
	 */
	public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		view_split.setVisibility(View.VISIBLE);
		btn_confirm.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(text))
			btn_confirm.setText(text);
		btn_confirm.setOnClickListener(new PositiveButtonClickListener(this, listener));
	}

	public void setNegativeButton(DialogInterface.OnClickListener listener) {
		setNegativeButton(null, listener);
	}

	/**
	 * As for the confirm button, -1 keeps the current label; any other value must be a valid
	 * string id.
	 */
	public void setNegativeButton(int text, DialogInterface.OnClickListener listener) {
		setNegativeButton(text != -1 ? getContext().getText(text) : null,
				listener);
	}

	public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		view_split.setVisibility(View.VISIBLE);
		btn_cancel.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(text))
			btn_cancel.setText(text);
		btn_cancel.setOnClickListener(new NegativeButtonClickListener(this, listener));
	}
	
	@Override
	public void show() {
		super.show();
	}
}
