package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.AddAccountInfoPopupView;

class AddAccountDismissListener implements AddAccountInfoPopupView.DismissAddAccountPopupView{
	AddAccountInfoActivity.AccountItemClickListener context;
	
	AddAccountDismissListener(AddAccountInfoActivity.AccountItemClickListener context) {
		this.context = context;
	}

	@Override
	public void onPopupViewDismissed(boolean returningData) {
		// Item type picks which preference flag gets the popup result; types other than 0, 1 or 2
		// change nothing.
		switch(context.activity.selectItemView.getType()){
		case 0:
			// For type 0, account types other than 1 or 2 store nothing.
			if(context.activity.accountType==1){
				AddAccountInfoActivity.spUtile.setDepositCertifyAccountNumHuoqi(returningData);
			}else if(context.activity.accountType==2){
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
