package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.InfoSteps;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The branch finder lists branches near the located place, finds one by name, opens the map. */
@RunWith(RobolectricTestRunner.class)
public class BranchFinderJobTest {

	@Test
	public void nearbyThenByNameThenMap() throws Exception {
		AppRunner.startServers();
		IApplication.locationBean = null; // not located yet: the screen asks the location stand-in
		// nothing in the app starts this screen (see the report); it is opened as a screen of its own
		BocNetStationActivity station = Robolectric.buildActivity(BocNetStationActivity.class).setup().get();
		AppRunner.run(2000);
		ListView list = (ListView) station.findViewById(R.id.listView);
		// 3 branches taking reservations within 10 km of the fix, nearest first
		assertEquals(3, (InfoSteps.rows(list) - list.getHeaderViewsCount() - list.getFooterViewsCount()));
		assertEquals("中国银行北京东长安街支行", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_boc_name)).getText().toString());

		EditText search = (EditText) station.findViewById(R.id.et_search);
		shadowOf(station).setCurrentFocus(search); // the user taps the box and types
		search.setText("西单");
		station.onEditorAction(search, EditorInfo.IME_ACTION_SEARCH, null);
		AppRunner.run(2000);
		assertEquals(1, (InfoSteps.rows(list) - list.getHeaderViewsCount() - list.getFooterViewsCount()));
		assertEquals("北京市西城区西单北大街110号", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_boc_addr)).getText().toString());

		station.findViewById(R.id.ll_title_map).performClick();
		Intent map = shadowOf(station).getNextStartedActivity();
		assertEquals(BocNetStationSelectActivity.class.getName(), map.getComponent().getClassName());
		AppRunner.open(map);
		AppRunner.run(500);
	}
}
