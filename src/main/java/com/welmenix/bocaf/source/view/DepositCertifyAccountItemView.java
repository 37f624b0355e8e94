/*
 * A single account row for a deposit certificate list. It inflates its own layout and fills it
 * from a DepositAccountBean. The header image, account type and currency text are picked by the
 * bean's codes. The optional badge, volume number and serial number are hidden when their value is
 * missing. Data can be given in the constructor or later through setAccountBean, which redraws the
 * row each time.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.DepositAccountBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

public class DepositCertifyAccountItemView extends LinearLayout {

	private Activity context;
	private View containerView;
	private ImageView headerImage;
	private TextView cardNumTextView;
	private ImageView minImage;
	private TextView volumeNumTextView;
	private TextView serialNumTextView;
	private TextView accountTypeTextView;
	private TextView currencyTextView;
	private TextView countMoneyTextView;
	
	private DepositAccountBean accountBean;

	/**
	 * Builds an empty row; nothing is shown until setAccountBean is called.
	 */
	public DepositCertifyAccountItemView(Activity context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public DepositCertifyAccountItemView(Activity context,DepositAccountBean accountBean) {
		super(context);
		this.context = context;
		this.accountBean = accountBean;
		initView();
		initViewDatas();
	}

	/**
	 * Used when the view is declared in a layout file; inflates the row so setAccountBean can fill it.
	 */
	public DepositCertifyAccountItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast needs the layout to be inflated in an Activity; any other Context type throws a
		// ClassCastException here.
		this.context = (Activity) context;
		initView();
	}
	
	public void setAccountBean(DepositAccountBean accountBean) {
		this.accountBean = accountBean;
		initViewDatas();
	}

	private void initView() {
		// Because this view is passed as the root, the inflated children are attached directly to
		// this LinearLayout.
		containerView = LayoutInflater.from(context).inflate(R.layout.deposit_certify_account_item_layout, this);
		headerImage = (ImageView) containerView.findViewById(R.id.deposit_certify_account_item_header_img);
		cardNumTextView = (TextView) containerView.findViewById(R.id.deposit_certify_account_item_tail_num);
		
		minImage = (ImageView) containerView.findViewById(R.id.deposit_certify_account_item_min_img);
		volumeNumTextView = (TextView) containerView.findViewById(R.id.deposit_certify_account_item_cehao);
		serialNumTextView = (TextView) containerView.findViewById(R.id.deposit_certify_account_item_xuhao);
		
		accountTypeTextView = (TextView) containerView.findViewById(R.id.deposit_certify_account_item_type);
		currencyTextView = (TextView) containerView.findViewById(R.id.deposit_certify_account_item_currency);
		countMoneyTextView = (TextView) containerView.findViewById(R.id.deposit_certify_account_item_money);
	}
	
	private void initViewDatas(){
		// A null bean leaves the views as they are.
		if (accountBean != null) {
			headerImage.setImageResource(getHeaderImageResIdByType(accountBean.getAccountType()));
			// Only the last four characters of the account number are shown, through a format
			// string. For example, a number ending in 1234 shows 1234.
			cardNumTextView.setText(context.getString(R.string.deposit_certify_account_number_before_text,accountBean.getAccountNum().substring(accountBean.getAccountNum().length()-4)));
			setMinImageByDebitType(accountBean.getDebitType());
			setVolumeNum(accountBean.getVolumeNum());
			seSerialNum(accountBean.getSerialNum());
			accountTypeTextView.setText(StringUtil.null2Blank(getAccountType(accountBean.getAccountType())));
			currencyTextView.setText(StringUtil.null2Blank(BocCommonMethod.getCurcdeNameByCode(accountBean.getCurrency(),context)));
			countMoneyTextView.setText(BocCommonMethod.inputMoenyFormat(accountBean.getCurrency(), accountBean.getMoney()));
		}
	}
	
	/**
	 * Codes 1, 2 and 3 have their own images. Code 0, and any other value, falls back to the image
	 * set before the switch.
	 */
	private int getHeaderImageResIdByType(int accountType){
		int imgResId = R.drawable.img_deposit_certify_account_jiejika;
		switch (accountType) {
		case 1:
			imgResId = R.drawable.img_deposit_certify_account_huoqicunkuan;
			break;
		case 2:
			imgResId = R.drawable.img_deposit_certify_account_dingqicunkuan;
			break;
		case 3:
			imgResId = R.drawable.img_deposit_certify_account_cundan;
			break;
		default:
			break;
		}
		return imgResId;
	}
	
	private void setMinImageByDebitType(String debitType){
		// A code of 1 shows one badge and 2 shows the other. A null or any other code hides the
		// badge, so a reused row loses a badge left from an earlier bean.
		if (debitType != null && "1".equals(debitType)) {
			minImage.setVisibility(VISIBLE);
			minImage.setImageResource(R.drawable.icn_cunkuanzhengming_chao);
		}else if (debitType != null && "2".equals(debitType)) {
			minImage.setVisibility(VISIBLE);
			minImage.setImageResource(R.drawable.icn_cunkuanzhengming_hui);
		}else{
			minImage.setVisibility(GONE);
		}
	}
	
	private void setVolumeNum(String volumeNum){
		// Hidden when empty, so rows without a volume number do not show a blank label; the same
		// rule holds for the serial number below.
		if (StringUtil.isEmpty(volumeNum)) {
			volumeNumTextView.setVisibility(GONE);
		}else{
			volumeNumTextView.setVisibility(VISIBLE);
			volumeNumTextView.setText(context.getString(R.string.deposit_certify_account_item_volume_number_text, volumeNum));
		}
	}
	
	private void seSerialNum(String serialNum){
		if (StringUtil.isEmpty(serialNum)) {
			serialNumTextView.setVisibility(GONE);
		}else{
			serialNumTextView.setVisibility(VISIBLE);
			serialNumTextView.setText(context.getString(R.string.deposit_certify_account_item_serial_number_text, serialNum));
		}
	}
	
	/**
	 * Same codes as the header image: 1, 2 and 3 have their own text, and 0 or any unknown code
	 * gets the same text as 0.
	 */
	private String getAccountType(int accountType) {
		String typeText ;
		switch (accountType) {
		case 0:
			typeText = context.getString(R.string.add_deposit_account_text_jiejika);
			break;

		case 1:
			typeText = context.getString(R.string.add_deposit_account_text_huoqicunzhe);
			break;

		case 2:
			typeText = context.getString(R.string.add_deposit_account_text_dingqicunzhe);
			break;
			
		case 3:
			typeText = context.getString(R.string.add_deposit_account_text_cundan);
			break;

		default:
			typeText = context.getString(R.string.add_deposit_account_text_jiejika);
			break;
		}
		
		return typeText;

	}

}
