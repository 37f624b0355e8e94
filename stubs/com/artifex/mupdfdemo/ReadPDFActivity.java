// Stand-in for MuPDF's viewer screen (com.artifex.mupdfdemo.ReadPDFActivity): MuPDF is native
// code and not on Maven Central, so no page is rendered. The screen shows which document it was
// asked for (the "item" extra, or the intent's file) and a note that the viewer is absent.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ReadPDFActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String document = getIntent().getStringExtra("item");
		Uri data = getIntent().getData();
		if (document == null && data != null) {
			document = data.getLastPathSegment();
		}
		TextView textView = new TextView(this);
		textView.setGravity(Gravity.CENTER);
		textView.setText("PDF: " + (document == null ? "" : document) + "\n(无法显示文档内容)");
		setContentView(textView);
	}
}
