/*
 * Drives the coupon list reached from the signed-in "mine" screen against the in-process bank
 * state. couponList signs in, replaces every coupon in the state with one coupon for the test
 * user, and opens the list through the rl_yhq row. Each test clicks the list's cards and pops the
 * next started activity from the application shadow to learn where each card leads. The first test
 * answers the expired card's delete prompt by handing its intent back as a result. The second test
 * opens the claimed coupon's detail page and reads its texts.
 */
package com.welmenix.bocaf.source.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AlertActivity;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.activity.MineSteps;
import com.welmenix.bocaf.source.privilege.view.PrivilegeGotDetailActivity;
import com.welmenix.bocaf.source.privilege.view.YhqUngetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BankState;

/** 我的 → 优惠券: four cards; unclaimed ones open their page; the expired one is deleted after the prompt. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

	/** zhangsan's 优惠券 list, holding the one coupon given. */
	private static YhqListShowActivity couponList(String pmtCode, String start, String end) throws Exception {
		// Signing in first makes the test user's entry exist, so the coupon can be bound to it,
		// and gives the main screen the list is opened from.
		MainActivity main = MineSteps.signedInMine("zhangsan", "abc12345");
		BankState state = AppRunner.bank().state();
		// Clearing before adding leaves exactly one coupon in the state, so the emptiness check in
		// the first test proves that this coupon was the one deleted.
		state.coupons.clear();
		state.coupon(state.users.get("zhangsan"), pmtCode, start, end);
		return (YhqListShowActivity) MineSteps.open(main, R.id.rl_yhq);
	}

	@Test
	public void deleteExpiredAndOpenUnclaimed() throws Exception {
		YhqListShowActivity yhq = couponList("160628100051", "2016-01-01", "2016-12-31");
		BankState state = AppRunner.bank().state();
		LinearLayout cards = (LinearLayout) yhq.findViewById(R.id.ll_content);
		// The list shows four cards even though the state holds one coupon; only one of them is
		// backed by the coupon just added.
		assertEquals(4, cards.getChildCount());

		// the three unclaimed cards open their page, the expired 沙沙 asks to delete it
		Intent alert = null;
		int unclaimed = 0;
		for (int i = 0; i < 4; i++) {
			cards.getChildAt(i).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is read exactly
			// once. A card that starts nothing gives null, and the class check below would then
			// throw.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (AlertActivity.class.getName().equals(next.getComponent().getClassName())) {
				alert = next;
			} else if (YhqUngetActivity.class.getName().equals(next.getComponent().getClassName())) {
				unclaimed++;
			}
		}
		assertEquals(3, unclaimed);
		assertTrue(alert.getStringExtra("msg").contains("删除"));
		// Feeds the prompt's intent back with result code 5, which the list answers by deleting
		// the expired coupon and showing a toast.
		shadowOf(yhq).receiveResult(alert, 5, null);
		// Lets the delete request and the toast complete before the state and toast are checked.
		AppRunner.run(2000);
		assertEquals("成功删除已过期优惠券", ShadowToast.getTextOfLatestToast());
		assertTrue(state.coupons.isEmpty());
		// The card count is still four after the delete, so the card stays on screen and only the
		// state loses the coupon.
		assertEquals(4, cards.getChildCount());
	}

	@Test
	public void claimedCouponShowsItsNameAndDates() throws Exception {
		// The validity range here has not ended yet, unlike the first test's, so one card leads to
		// the claimed-coupon detail page.
		YhqListShowActivity yhq = couponList("160628100052", "2026-01-02", "2099-10-01");
		LinearLayout cards = (LinearLayout) yhq.findViewById(R.id.ll_content);
		Intent got = null;
		for (int i = 0; i < cards.getChildCount(); i++) {
			cards.getChildAt(i).performClick();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Keeps the last intent aimed at the detail page and ignores the others. If no card
			// opens it, got stays null and opening it fails.
			got = PrivilegeGotDetailActivity.class.getName().equals(next.getComponent().getClassName()) ? next : got;
		}
		Activity detail = AppRunner.open(got);
		AppRunner.run(1000);
		assertEquals("ISA优惠券", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
		// The range is shown with the month unpadded, the day as two digits, and the two ends
		// joined by 至.
		assertEquals("2026年1月02日至2099年10月01日", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
	}
}
