/*
 * Shows the result page after a lost-card or reissue request, filling its fields from the card
 * info, post address, lrTag and end date passed in the intent. Credit cards (15- or 16-character
 * accno) get the combined type text and, when one is given, the post address row. Other cards get
 * the validity label and a text chosen by lrTag and enddate.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;

/**
 * 挂失/补卡申请成功页面（借记卡，信用卡页面合一）
 */
public class GsSuccessActivity extends BaseActivity {
	private AppFindUserInfoResultBean userBean; // 当前用户卡的信息
	private String enddate;
	private String postAddr; // 邮寄补卡地址
	private LinearLayout linearLayout_postaddr;
	private TextView textView_postaddr;
	private int lrTag;
	private TextView textView_cardno;
	private TextView textView_card_alias;
	private TextView textView_account_type;
	private TextView textView_gs_type;
	private TextView textView_gs_yxq_or_type;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_gs_succ_info);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		userBean = (AppFindUserInfoResultBean) getIntent().getSerializableExtra("curBean");
		enddate = getIntent().getStringExtra("enddate");
		postAddr = getIntent().getStringExtra("postAddr");
		// Defaults to 1 when the extra is missing, so such a debit entry takes the end-date
		// branch.
		lrTag = getIntent().getIntExtra("lrTag", 1);
	}

	@Override
	public void init() {
		textView_cardno = (TextView) findViewById(R.id.textView_cardno);
		textView_card_alias = (TextView) findViewById(R.id.textView_card_alias);
		textView_account_type = (TextView) findViewById(R.id.textView_account_type);
		textView_gs_type = (TextView) findViewById(R.id.textView_gs_type);
		textView_gs_yxq_or_type = (TextView) findViewById(R.id.textView_gs_yxq_or_type);
		linearLayout_postaddr = (LinearLayout) findViewById(R.id.linearLayout_postaddr);
		textView_postaddr = (TextView) findViewById(R.id.textView_postaddr);
	}

	@Override
	public void setListener() {
	}

	@Override
	public void setData() {
		// Starts the animation on the anim layout with an offset scaled from IApplication.margin.
		BocCommonMethod.setPrinterAnimation((LinearLayout) findViewById(R.id.linearLayout_anim), -IApplication.margin * 29);
		if (userBean != null) {
			textView_cardno.setText(userBean.accno);
			// The alias is set only when it differs from the card number; an alias equal to accno
			// leaves that view untouched.
			if (userBean.accno != null && !userBean.accno.equals(userBean.alias)) {
				textView_card_alias.setText(userBean.alias);// 别名
			}
			textView_account_type.setText(BocCommonMethod.getCardKind(userBean.accno.length(), mActivity));
			if (userBean.accno.length() == 15 || userBean.accno.length() == 16) {
				textView_gs_type.setText(getResources().getString(R.string.string_guashi_type_guashi_and_buka));
				// The address row becomes visible only for a non-empty postAddr; otherwise it
				// keeps its layout visibility.
				if (!TextUtils.isEmpty(postAddr)) {
					linearLayout_postaddr.setVisibility(View.VISIBLE);
					textView_postaddr.setText(postAddr);
				}
			} else {
				textView_gs_yxq_or_type.setText(getResources().getString(R.string.string_gs_succ_yxq));
				// lrTag 1 passes the end date through getFormaterDate into the end-date message,
				// and lrTag 2 shows the fixed long-time text. Both write an empty string when
				// enddate is null. Any other lrTag leaves the view as laid out.
				if (lrTag == 1) {
					textView_gs_type.setText(enddate == null ? "" : String.format(getResources().getString(R.string.string_gs_ver_code_enddate),
							BocCommonMethod.getFormaterDate(enddate)));
				} else if (lrTag == 2) {
					textView_gs_type.setText(enddate == null ? "" : getResources().getString(R.string.string_guashi_type_long_time));
				}
			}
		}
	}
}
