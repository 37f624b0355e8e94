/*
 * Builds a confirmation dialog for third-party services whose layout, title image, highlighted
 * text and click behaviour depend on an integer type from 1 to 6. Types 1 and 6 keep check_txt
 * disabled until the user ticks tv_confirmation, and they offer an agreement link. Types 2 to 5
 * enable check_txt at once. Tapping an enabled check_txt starts AirTicketServiceActivity with a
 * shouldShow extra chosen by type and dismisses the dialog, while cancel_txt closes it. The
 * isCheck field carries the tick state between taps.
 */
package com.welmenix.bocaf.source.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AirTicketServiceActivity;
import com.welmenix.bocaf.source.app.IApplication;

/**
 * 第三方服务的提示dialog
 */
public class BOCLoadingDialogForThirdService implements View.OnClickListener {

	private Dialog dialog;
	private AnimationDrawable drawable;
	private TextView check_txt;
	/**
	 * Tick state of tv_confirmation; it starts unticked and flips on each tap.
	 */
	private boolean isCheck = false;
	private TextView tv_confirmation;
	private Activity mActivity;
	/**
	 * Selects the layout, title, highlighted text and shouldShow extra; the handled values are 1
	 * to 6.
	 */
	private int type;

	@SuppressWarnings("deprecation")
	public BOCLoadingDialogForThirdService(Activity activity,
			String isShowClose, int type) {
		super();
		try {
			mActivity = activity;
			this.type = type;
			dialog = new Dialog(mActivity, R.style.loading_dialog);
			// The back key does not cancel the dialog; only cancel_txt, check_txt or close dismiss
			// it here.
			dialog.setCancelable(false);

			// Types 1 and 6 use the ticket-style layout and 2 to 5 share the hire layout. Any
			// other type leaves view null, so the next findViewById throws, and the catch below
			// logs that exception.
			View view = null;
			if (type == 1) {
				view = LinearLayout.inflate(mActivity,
						R.layout.loading_rockets_ticket_style, null);
			} else if (type == 2) {
				view = LinearLayout.inflate(mActivity,
						R.layout.loading_rockets_hz_hire, null);
			} else if (type == 3) {
				view = LinearLayout.inflate(mActivity,
						R.layout.loading_rockets_hz_hire, null);
			} else if (type == 4) {
				view = LinearLayout.inflate(mActivity,
						R.layout.loading_rockets_hz_hire, null);
			} else if (type == 5) {
				view = LinearLayout.inflate(mActivity,
						R.layout.loading_rockets_hz_hire, null);
			} else if (type ==6) {
				view = LinearLayout.inflate(mActivity,
						R.layout.loading_rockets_ticket_style, null);
			}
			ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
			TextView rocket_text = (TextView) view.findViewById(R.id.rocket_text);

			check_txt = (TextView) view.findViewById(R.id.check_txt);

			// cancel_txt and check_txt are wired for every type; tv_confirmation and tv_agreement
			// are wired only for types 1 and 6.
			View cancel_txt = view.findViewById(R.id.cancel_txt);
			cancel_txt.setOnClickListener(this);
			check_txt.setOnClickListener(this);
			if (type == 1) {
				img_title.setBackgroundResource(R.drawable.yxhj_title);
				SpannableString content = new SpannableString(mActivity.getString(R.string.string_rocket_uhouzz_content));
				// Bold and colour cover characters 5 to 8 of the string, because the end index 9
				// is exclusive.
				content.setSpan(new StyleSpan(Typeface.BOLD),5,9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.btm_select)), 5,9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				rocket_text.setText(content);
				tv_confirmation = (TextView) view.findViewById(R.id.tv_confirmation);
				tv_confirmation.setOnClickListener(this);
				View tv_agreement = view.findViewById(R.id.tv_agreement);
				tv_agreement.setOnClickListener(this);
				// check_txt starts disabled and grey until setCheck(true) enables it; a disabled
				// view receives no clicks.
				check_txt.setEnabled(false);
				check_txt.setFocusable(false);
				check_txt.setTextColor(mActivity.getResources().getColor(R.color.text_gray));

			} else if (type == 2) {
				img_title.setBackgroundResource(R.drawable.hz_title);
				SpannableString content = new SpannableString(mActivity.getString(R.string.string_rocket_hzhire_content));
				// Colours characters 4 to 9 of the string.
				content.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.btm_select)), 4,10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				rocket_text.setText(content);
				// No tick is needed for this type, so check_txt is enabled from the start.
				check_txt.setEnabled(true);
				check_txt.setFocusable(true);
				check_txt.setTextColor(mActivity.getResources().getColor(R.color.btm_select));
			} else if (type == 3) {
				img_title.setBackgroundResource(R.drawable.hyd_title);
				SpannableString content = new SpannableString(mActivity.getString(R.string.string_rocket_jdyd_content));
				// Colours characters 4 to 7 of the string.
				content.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.btm_select)), 4,8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				rocket_text.setText(content);
				check_txt.setEnabled(true);
				check_txt.setFocusable(true);
				check_txt.setTextColor(mActivity.getResources().getColor(R.color.btm_select));
			} else if (type == 4) {
				img_title.setBackgroundResource(R.drawable.zzc_title);
				SpannableString content = new SpannableString(mActivity.getString(R.string.string_rocket_zzc_content));
				// Colours characters 5 to 7 of the string.
				content.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.btm_select)), 5,8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				rocket_text.setText(content);
				check_txt.setEnabled(true);
				check_txt.setFocusable(true);
				check_txt.setTextColor(mActivity.getResources().getColor(R.color.btm_select));
			} else if (type == 5) {
				img_title.setBackgroundResource(R.drawable.myjpyd_title);
				SpannableString content = new SpannableString(mActivity.getString(R.string.string_rocket_myjpyd_content));
				// Colours characters 5 and 6 of the string.
				content.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.btm_select)), 5,7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				rocket_text.setText(content);
				check_txt.setEnabled(true);
				check_txt.setFocusable(true);
				check_txt.setTextColor(mActivity.getResources().getColor(R.color.btm_select));
			}else if (type == 6) {
				img_title.setBackgroundResource(R.drawable.hwzf_title);
				// Uses the same string and span range as type 1; only the title image differs.
				SpannableString content = new SpannableString(mActivity.getString(R.string.string_rocket_uhouzz_content));
				content.setSpan(new StyleSpan(Typeface.BOLD),5,9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.btm_select)), 5,9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				rocket_text.setText(content);
				tv_confirmation = (TextView) view.findViewById(R.id.tv_confirmation);
				tv_confirmation.setOnClickListener(this);
				View tv_agreement = view.findViewById(R.id.tv_agreement);
				tv_agreement.setOnClickListener(this);
				check_txt.setEnabled(false);
				check_txt.setFocusable(false);
				check_txt.setTextColor(mActivity.getResources().getColor(R.color.text_gray));
			}

			WindowManager wm = (WindowManager) mActivity
					.getSystemService(Context.WINDOW_SERVICE);
			Display dis = wm.getDefaultDisplay();
			int width = (int) (dis.getWidth() * 0.9);
			// The content takes 90% of the display width and 45% of its height; a 1080x1920
			// display gives 972x864.
			int height = (int) (dis.getHeight() * 0.45);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					width, height);
			lp.leftMargin = IApplication.margin * 2;
			lp.rightMargin = IApplication.margin * 2;
			dialog.setContentView(view, lp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BOCLoadingDialogForThirdService(Activity activity,int type) {
		this(activity, null,type);
		mActivity = activity;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_confirmation:
			// Flips the stored state, then restyles check_txt and the tick drawable to match. Only
			// types 1 and 6 register this click, so tv_confirmation is set whenever this runs.
			isCheck=!isCheck;
			setCheck(isCheck);
			break;
		// Goes through close, which skips dismissing when the activity is finishing.
		case R.id.cancel_txt:
			close();
			break;
		case R.id.check_txt:
			// Types 1 and 6 also test isCheck, so a tap without the tick does nothing.
			if (type == 1) {
				if (isCheck){
					Intent intent=new Intent(mActivity,AirTicketServiceActivity.class);
					intent.putExtra("shouldShow",1);
					mActivity.startActivity(intent);
					dialog.dismiss();
				}
			}else if (type == 2) {
				// The shouldShow extra by type is 1 to 1, 2 to 3, 3 to 9, 4 to 10, 5 to 11 and 6
				// to 12; the agreement link uses 2.
				Intent intent=new Intent(mActivity,AirTicketServiceActivity.class);
				intent.putExtra("shouldShow",3);
				mActivity.startActivity(intent);
				dialog.dismiss();
			}else if (type == 3) {
				Intent intent=new Intent(mActivity,AirTicketServiceActivity.class);
				intent.putExtra("shouldShow",9);
				mActivity.startActivity(intent);
				dialog.dismiss();
			}else if (type == 4) {
				Intent intent=new Intent(mActivity,AirTicketServiceActivity.class);
				intent.putExtra("shouldShow",10);
				mActivity.startActivity(intent);
				dialog.dismiss();
			}else if (type == 5) {
				Intent intent=new Intent(mActivity,AirTicketServiceActivity.class);
				intent.putExtra("shouldShow",11);
				mActivity.startActivity(intent);
				dialog.dismiss();
			} else if (type == 6) {
            if (isCheck) {
                Intent intent = new Intent(mActivity, AirTicketServiceActivity.class);
                intent.putExtra("shouldShow", 12);
                mActivity.startActivity(intent);
                dialog.dismiss();
            }
        }
			break;
		case R.id.tv_agreement:
			// Opens the agreement screen with shouldShow 2 and leaves the dialog showing.
			Intent intent = new Intent();
			intent.setClass(mActivity, AirTicketServiceActivity.class);
			intent.putExtra("shouldShow", 2);
			mActivity.startActivity(intent);
			break;
		}
	}

	/**
	 * Sets check_txt's enabled, focusable and text colour state, then places the matching checkbox
	 * drawable on tv_confirmation. It is reached only for types 1 and 6, where tv_confirmation is
	 * assigned.
	 */
	private void setCheck(boolean isCheck) {
		check_txt.setEnabled(isCheck);
		check_txt.setFocusable(isCheck);
		int xml;
		if (!isCheck) {
			check_txt.setTextColor(mActivity.getResources().getColor(R.color.text_gray));
			xml = R.drawable.cb_uhouzz_normal;
		} else {
			check_txt.setTextColor(mActivity.getResources().getColor(R.color.btm_select));
			xml = R.drawable.cb_uhouzz_selected;
		}
		Drawable drawable = mActivity.getResources().getDrawable(xml);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable .getMinimumHeight());
		// setCompoundDrawables draws using the bounds set on the previous line; the slot order is
		// left, top, right, bottom, so the box sits to the left of the text.
		tv_confirmation.setCompoundDrawables(drawable, null, null, null);
	}

	public void show() {
		// Does nothing while the activity is finishing or when the dialog is already showing.
		if (!mActivity.isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void close() {
		if (drawable != null && drawable.isRunning()) {
			drawable.stop();
		}
		// Dismisses only a showing dialog on a live activity, so repeated close calls have no
		// further effect.
		if (!mActivity.isFinishing() && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public boolean isShow() {
		return dialog.isShowing();
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		dialog.setOnCancelListener(onCancelListener);
	}
}
