/*
 * Records a boolean in the shared preferences helper when the add-account popup closes. The setter
 * is chosen by the selected item view's type and, for type 0, by the activity's account type.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.AddAccountInfoPopupView;

class AddAccountDismissListener implements AddAccountInfoPopupView.DismissAddAccountPopupView{
	AddAccountInfoActivity.AccountItemClickListener itemClickListener;
	
	AddAccountDismissListener(AddAccountInfoActivity.AccountItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onPopupViewDismissed(boolean returningData) {
		// If type is 0 and accountType is neither 1 nor 2, nothing is written. Types other than 0,
		// 1 and 2 also write nothing.
		switch(itemClickListener.activity.selectItemView.getType()){
		case 0:
			if(itemClickListener.activity.accountType==1){
				AddAccountInfoActivity.spUtile.setDepositCertifyAccountNumHuoqi(returningData);
			}else if(itemClickListener.activity.accountType==2){
				AddAccountInfoActivity.spUtile.setDepositCertifyAccountNum(returningData);
			}
			break;
		case 1:
			AddAccountInfoActivity.spUtile.setDepositCertifyVolumeNum(returningData);
			break;
		case 2:
			AddAccountInfoActivity.spUtile.setDepositCertifySerialNum(returningData);
			break;
		}	
	}
}
