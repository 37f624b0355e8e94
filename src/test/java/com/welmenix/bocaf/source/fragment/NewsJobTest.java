/*
 * Opens the 资讯 tab and checks the study-abroad news list. It expects a first page of 10 of 13
 * items, the remaining 3 after a pull-up, and an article loaded into the web view. The article's
 * PDF link must be downloaded and handed to ReadPDFActivity. Row counts subtract the list's header
 * and footer views, so only news items are counted.
 */
package com.welmenix.bocaf.source.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.artifex.mupdfdemo.ReadPDFActivity;
import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.InfoSteps;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.activity.MessageDetailNewActivity;
import com.welmenix.bocaf.source.net.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The 资讯 tab lists news of a category and city, pages on pull-up, opens an article and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

	@Test
	public void listPageOpenAndDownloadPdf() throws Exception {
		MainActivity main = InfoSteps.tab(8);
		MsgMainFragment msg = (MsgMainFragment) InfoSteps.fragment("资讯");
		MsgAboardFragment aboard = (MsgAboardFragment) msg.getChildFragmentManager().findFragmentByTag("MsgAboardFragment");
		ListView list = aboard.plvMsg.getRefreshableView();
		// 出国留学, nationwide: 13 items, the first page of 10 (+ slideshow header and pull footers)
		assertEquals(10, InfoSteps.rows(list) - list.getHeaderViewsCount() - list.getFooterViewsCount());
		assertEquals(13, aboard.totalSize);

		aboard.loadMoreData(); // pull up
		AppRunner.run(2000);
		assertEquals(13, InfoSteps.rows(list) - list.getHeaderViewsCount() - list.getFooterViewsCount());
		assertEquals("加载成功", InfoSteps.toast());

		// Clicks the first view after the headers, which is the first news item.
		list.getChildAt(list.getHeaderViewsCount()).performClick();
		MessageDetailNewActivity detail = (MessageDetailNewActivity) AppRunner.next();
		assertEquals(View.GONE, detail.findViewById(R.id.news_font_popview).getVisibility());
		AppRunner.run(2000);
		// The article HTML is read back from the last loadDataWithBaseURL call recorded by the web
		// view's shadow.
		String html = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("留学资讯第1期") && html.contains("/newsPdf?id=S1"));

		// the article's PDF link: the web view hands the download over, a tap on its name fetches it
		detail.onDownloadStart(Constants.SERVER + "/newsPdf?id=S1", "", null, "application/pdf", 0);
		AppRunner.run(200);
		TextView name = (TextView) detail.findViewById(R.id.tv_pdf_title);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pdf).getVisibility());
		name.performClick();
		Intent open = null;
		// The download finishes asynchronously, so the started activity is polled for up to 40
		// rounds of 100; open stays null if nothing starts.
		for (int i = 0; i < 40 && open == null; i++) {
			AppRunner.run(100);
			open = shadowOf(detail).getNextStartedActivity();
		}
		assertEquals(ReadPDFActivity.class.getName(), open.getComponent().getClassName());
		File pdf = new File(open.getData().getPath());
		// The file handed to ReadPDFActivity must be a non-empty .pdf, and the progress text must
		// show the download as complete.
		assertTrue(pdf.getName(), pdf.getName().endsWith(".pdf") && pdf.length() > 0);
		assertEquals("100.00%", ((TextView) detail.findViewById(R.id.tv_progress)).getText().toString());
	}
}
