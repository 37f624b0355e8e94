/*
 * When run, returns a selected station's mode, currency and geo-info bean to the caller. It puts
 * them in an Intent under those three keys, sets result code 10012 and finishes the station
 * activity.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;

import com.welmenix.bocaf.source.bean.QueryGeoInfoItemResultBean;

 class BocNetStationResultRunnable implements Runnable{
	BocNetStationActivity activity;
	final String mode;
	final String currency;
	final QueryGeoInfoItemResultBean bean;

	 BocNetStationResultRunnable(BocNetStationActivity newStation, String mode, String currency, QueryGeoInfoItemResultBean bean) {
		this.activity=newStation;
		this.mode=mode;
		this.currency=currency;
		this.bean=bean;
	}
	 public void run(){
		 Intent intent =new Intent();
			intent.putExtra("mode", mode);
			intent.putExtra("currency", currency);
			intent.putExtra("queryGeoInfoItemResultBean", bean);
			activity.setResult(10012,intent);
			activity.finish();
	 }
}
