/*
 * Shows the about screen. BaseActivity's hooks set the layout, and then setData sets the title and
 * writes the app name and installed version into the version text.
 */
package com.welmenix.bocaf.source.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;

/**
 * 关于我们: 应用名称和当前版本
 */
public class MineAboutUsActivity extends BaseActivity {

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_mine_about_us);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
	}

	@Override
	public void init() {
	}

	@Override
	public void setListener() {
	}

	@Override
	public void setData() {
		setTitle("关于我们");
		String versionName = "";
		try {
			// If the package lookup throws, versionName stays "", so the text shows the app name
			// followed by a bare " V".
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.app_name) + " V" + versionName);
	}
}
