/*
 * Starts AddCardActivity for a result from the adapter's activity, so the reply arrives in that
 * activity's onActivityResult and not in the adapter.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.activity.AddCardActivity;

/**
 * 解绑: 卡的绑定和解绑都在银行的绑卡页面办理, 返回后卡列表重新加载 (与添加卡同一请求码 777).
 */
class UnbindClickListener implements View.OnClickListener {
	final CardListAdapter adapter;

	UnbindClickListener(CardListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.myActivity.startActivityForResult(new Intent(adapter.myActivity, AddCardActivity.class), 777);
	}
}
