/*
 * Finishes the certificate activity on any broadcast it receives, whatever the intent's action or
 * extras.
 */
package com.welmenix.bocaf.source.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CertificateFinishReceiver extends BroadcastReceiver {
	CertificateActivity activity;
	
	CertificateFinishReceiver(CertificateActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
