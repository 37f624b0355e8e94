/*
 * Opens the 攻略 tab, taps the process entry, and checks that the guide screen shows the US study
 * guide's title and more than one content block. Tapping the favourite bar then stores the guide
 * in CollectionDao under the key us_abroad_with_east. The final check reads that key back through
 * a new DAO.
 */
package com.welmenix.bocaf.source.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.InfoSteps;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.database.CollectionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 攻略 tab opens a guide article, which can be kept as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class StrategyJobTest {

	@Test
	public void guideArticleAndFavourite() throws Exception {
		MainActivity main = InfoSteps.tab(2);
		StrategyFragment strategy = (StrategyFragment) InfoSteps.fragment("攻略");
		strategy.getView().findViewById(R.id.process).performClick();
		Activity article = AppRunner.next();
		assertTrue(article instanceof BookrackStrategyInfoActivity);
		AppRunner.run(300);
		assertEquals("美国留学全攻略", ((TextView) article.findViewById(R.id.bookrack_strategy_info_title)).getText().toString());
		assertTrue(((LinearLayout) article.findViewById(R.id.lay_tvs_content)).getChildCount() > 1);

		article.findViewById(R.id.lay_bottomfav).performClick();
		// Runs briefly after the tap so the favourite is stored before it is queried.
		AppRunner.run(300);
		assertNotNull(new CollectionDao(article).queryCollection("us_abroad_with_east"));
	}
}
