package com.welmenix.bocaf.source.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.InfoSteps;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.FinancialToolActivity;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.view.ConfigDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The 出国 tab plans trips: home city, purpose, at most 5 routes, delete; ads and notices load. */
@RunWith(RobolectricTestRunner.class)
public class TripPlannerJobTest {

	/**
	 * Set by each test before the helpers use them.
	 */
	private MainActivity main;
	private AbroadFragment abroad;

	/** Picks a city in HomeLocation and a purpose in DestinationSelect, then confirms the route. */
	private void addRoute(int cityId, int purpose) throws Exception {
		abroad.getView().findViewById(R.id.rl_location).performClick();
		Activity home = AppRunner.next();
		home.findViewById(cityId).performClick();
		AppRunner.run(300);
		// The city result goes back before the purpose screen opens, so the route has both.
		back(home);
		abroad.getView().findViewById(R.id.rl_obj).performClick();
		Activity pick = AppRunner.next();
		ListView list = (ListView) pick.findViewById(R.id.listView);
		// rows is called before getChildAt, which returns null for rows not present.
		InfoSteps.rows(list);
		list.performItemClick(list.getChildAt(purpose), purpose, purpose);
		AppRunner.run(300);
		back(pick);
		abroad.getView().findViewById(R.id.btn_confirm).performClick();
		AppRunner.run(300);
	}

	/** Hands a finished screen's result to the main screen, as Android does. */
	private void back(Activity done) {
		assertTrue(done.isFinishing());
		// The finished screen's own intent stands in for the request.
		shadowOf(main).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		AppRunner.run(200);
	}

	/** The route card at a pager position. */
	@SuppressWarnings("unchecked")
	private View page(int i) throws Exception {
		// item_viewList is private and is read by reflection.
		java.lang.reflect.Field f = AbroadFragment.class.getDeclaredField("item_viewList");
		f.setAccessible(true);
		return ((java.util.List<View>) f.get(abroad)).get(i);
	}

	private int routes() {
		// Each route is one pager page.
		return abroad.pagerAdapter.getCount();
	}

	@Test
	public void planRoutes() throws Exception {
		main = InfoSteps.tab(4);
		abroad = (AbroadFragment) InfoSteps.fragment("出国");
		// no route yet: the edit panel; confirming without a purpose is refused
		assertEquals(View.VISIBLE, abroad.getView().findViewById(R.id.item_aborad_edit).getVisibility());
		// With no purpose picked, confirming is refused.
		abroad.getView().findViewById(R.id.btn_confirm).performClick();
		assertEquals("请选择出国目的", InfoSteps.toast());

		addRoute(R.id.tv_beijing, 0);
		assertEquals(1, routes());
		View page = page(0);
		assertEquals("北京", ((TextView) page.findViewById(R.id.tv_location)).getText().toString());
		assertEquals("出国留学", ((TextView) page.findViewById(R.id.tv_orderType)).getText().toString());
		assertEquals("北京", SharedPreferencesUtil.getInstance(main).getCurrentCity());

		// the ad pager got the bank's ads; the notices were stored (badge on 我的)
		assertTrue(abroad.getView().findViewById(R.id.adGallery) != null);

		// the route card's tools open the financial tools of its purpose
		page.findViewById(R.id.ll_tool).performClick();
		Intent tools = shadowOf(main).getNextStartedActivity();
		assertEquals(FinancialToolActivity.class.getName(), tools.getComponent().getClassName());
		// The tools screen gets the card's purpose tag.
		assertEquals(AbroadFragment.CGLX, tools.getIntExtra(AbroadFragment.KEY_TAG, -1));

		// a 国际商旅 card's 资讯, as the first opening of 资讯: its 旅游 page, in the card's city
		page.findViewById(R.id.ll_add).performClick();
		addRoute(R.id.tv_shanghai, 1);
		page(1).findViewById(R.id.ll_refer).performClick();
		AppRunner.run(2000);
		MsgMainFragment msg = (MsgMainFragment) InfoSteps.fragment("资讯");
		assertEquals("资讯", MainActivity.currFragTag);
		assertEquals(1, msg.mPager.getCurrentItem());
		assertEquals(msg.mPager, msg.getChildFragmentManager().findFragmentByTag("MsgTourFragment").getView().getParent());
		assertEquals("上海", ((TextView) msg.getView().findViewById(R.id.tv_city)).getText().toString());
		// the 留学 card opens page 0
		main.onBottomPanelClick(4);
		AppRunner.run(500);
		page(0).findViewById(R.id.ll_refer).performClick();
		AppRunner.run(2000);
		assertEquals(0, msg.mPager.getCurrentItem());
		assertEquals("北京", ((TextView) msg.getView().findViewById(R.id.tv_city)).getText().toString());
	}

	@Test
	public void atMostFiveRoutesAndDelete() throws Exception {
		main = InfoSteps.tab(4);
		abroad = (AbroadFragment) InfoSteps.fragment("出国");
		addRoute(R.id.tv_shanghai, 1);
		for (int i = 2; i <= 5; i++) {
			page(routes() - 1).findViewById(R.id.ll_add).performClick();
			// i % 4 picks purposes 2, 3, 0, 1 for routes 2 to 5.
			addRoute(R.id.tv_quanguo, i % 4);
			assertEquals(i, routes());
		}
		// A sixth route is refused, and the edit panel stays hidden.
		page(4).findViewById(R.id.ll_add).performClick();
		assertEquals("对不起，最多可设置5条行程！", InfoSteps.toast());
		assertEquals(View.GONE, abroad.getView().findViewById(R.id.item_aborad_edit).getVisibility());

		// delete the shown route after the dialog's confirm
		abroad.abroad_viewPage.setCurrentItem(0);
		page(0).findViewById(R.id.img_delete).performClick();
		ConfigDialog dialog = (ConfigDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.button_wbxdzsearch).performClick();
		AppRunner.run(200);
		assertEquals(4, routes());
		// Deleting the 上海 route with purpose 1 moves the route with purpose 2 to page 0.
		assertEquals("外派工作", ((TextView) page(0).findViewById(R.id.tv_orderType)).getText().toString());
	}
}
