/*
 * Starts the app from the splash twice. On the first start the guide screen opens; the test pages
 * it to the end and taps its begin button, which opens the main screen with the abroad tab
 * visible. Clicking each bottom-bar view in turn must show its fragment, mark the view selected
 * and hide the previous tab, all checked through MainActivity.lastFragment. On the second start
 * there is no guide, and the main screen opens only after the splash's delay.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.fragment.AbroadFragment;
import com.welmenix.bocaf.source.fragment.MineFragment;
import com.welmenix.bocaf.source.fragment.MsgMainFragment;
import com.welmenix.bocaf.source.fragment.StrategyFragment;
import com.welmenix.bocaf.source.fragment.TransactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Splash → guide on the first start → Main and its five tabs; Splash → Main on a later start. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

	@Test
	public void startGoesThroughGuideToMainWhoseBottomBarSwitchesTabs() throws Exception {
		// The servers are started before the splash is built.
		AppRunner.startServers();
		Robolectric.buildActivity(SplashActivity.class).setup();
		AppRunner.run(500);
		Activity guide = AppRunner.next();
		assertTrue(guide instanceof UseHelpActivity);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.use_help_activity_viewpager);
		// Jumps to the last page, index count minus one, where the begin button is tapped.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		AppRunner.run(300);
		guide.findViewById(R.id.use_help_fragment_begin_button).performClick();
		MainActivity main = (MainActivity) AppRunner.next();
		AppRunner.run(500);

		Fragment tab = MainActivity.lastFragment;
		assertEquals(AbroadFragment.class, tab.getClass());
		assertTrue(tab.isVisible());
		// ids[i] pairs with tabs[i]: view 1 shows TransactFragment, 2 StrategyFragment, 8
		// MsgMainFragment, 16 MineFragment and 4 AbroadFragment, which ends back on the first tab.
		int[] ids = {1, 2, 8, 16, 4};
		Class<?>[] tabs = {TransactFragment.class, StrategyFragment.class, MsgMainFragment.class,
				MineFragment.class, AbroadFragment.class};
		for (int i = 0; i < ids.length; i++) {
			Fragment before = tab;
			main.findViewById(ids[i]).performClick();
			AppRunner.run(500);
			tab = MainActivity.lastFragment;
			assertEquals(tabs[i], tab.getClass());
			assertTrue(tab.isVisible() && tab.getView().isShown());
			assertTrue(main.findViewById(ids[i]).isSelected());
			// The tab shown before the click must now be hidden.
			assertFalse(before.isVisible());
		}

		// a later start: no guide, Main after the splash's two seconds
		Robolectric.buildActivity(SplashActivity.class).setup();
		// At 1000 ms nothing has opened, and by 2500 ms the main screen's intent has been sent, so
		// the splash's delay falls between the two.
		AppRunner.run(1000);
		assertNull(AppRunner.next());
		AppRunner.run(1500);
		assertEquals(MainActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
	}
}
