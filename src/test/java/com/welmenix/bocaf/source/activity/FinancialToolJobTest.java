/*
 * Opens the financial tools screen for study abroad with no signed-in user and checks that the
 * pager and gallery stay in step. It opens the first tile's article and checks its layout. It then
 * shows that the deal button sends the user to sign-in, carrying the deal screen's name.
 * AppRunner.next and shadowOf take the started screens in the order they were started.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.InfoSteps;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.fragment.AbroadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The financial tools of a travel purpose: pages in step with the gallery, a tile's article, its deal. */
@RunWith(RobolectricTestRunner.class)
public class FinancialToolJobTest {

	@Test
	public void studyToolsToArticleToDeal() throws Exception {
		AppRunner.startServers();
		// An empty userid means not signed in, which routes 立即交易 to sign-in.
		IApplication.userid = "";
		Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FinancialToolActivity.class);
		start.putExtra(AbroadFragment.KEY_TAG, AbroadFragment.CGLX); // as the 出国 route card sends it
		FinancialToolActivity tools = (FinancialToolActivity) AppRunner.open(start);
		assertEquals("出国留学", ((TextView) tools.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(5, tools.vpFinancial.getAdapter().getCount());

		tools.vpFinancial.setCurrentItem(1);
		AppRunner.run(500);
		// Moving the pager to page 1 moves the gallery selection to 1 once the run lets it settle.
		assertEquals(1, tools.glFinancial.getSelectedItemPosition());

		View page = ((FragmentPagerAdapter) tools.vpFinancial.getAdapter()).getItem(1).getView();
		GridView grid = (GridView) page.findViewById(R.id.gv_item);
		// Tapping grid position 0 with a null view opens that tile's article.
		grid.performItemClick(null, 0, 0);
		Activity article = AppRunner.next();
		assertTrue(article instanceof BookrackStrategyInfoActivity);
		AppRunner.run(300);
		// First content block: its heading and prefix flag share one row layout, and its image is
		// hidden.
		LinearLayout contents = (LinearLayout) article.findViewById(R.id.lay_tvs_content);
		TextView heading = (TextView) contents.getChildAt(0).findViewById(R.id.strategy_detail_content_textview);
		assertEquals("个人购汇", heading.getText().toString());
		View row = contents.getChildAt(0).findViewById(R.id.strategy_detail_content_text_layout); // the prefix, then the text
		assertTrue(row == heading.getParent() && row == contents.getChildAt(0).findViewById(R.id.strategy_detail_flag_textview).getParent());
		assertEquals(View.GONE, contents.getChildAt(0).findViewById(R.id.strategy_detail_content_imageview).getVisibility());
		// The font-size popup starts hidden when the article opens.
		assertEquals(View.GONE, article.findViewById(R.id.news_font_popview).getVisibility());

		// 立即交易 without sign-in goes to sign-in, which then opens the deal (购汇)
		View deal = article.findViewById(R.id.bookrack_info_activity_bottom_button);
		assertEquals(View.VISIBLE, deal.getVisibility());
		assertEquals("立即交易", ((TextView) deal).getText().toString());
		deal.performClick();
		// The sign-in intent names GouHuiActivity in activityName, the screen sign-in opens
		// afterwards.
		Intent login = shadowOf(article).getNextStartedActivity();
		assertEquals(LoginOrRegisterActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(GouHuiActivity.class.getName(), login.getStringExtra("activityName"));
	}
}
