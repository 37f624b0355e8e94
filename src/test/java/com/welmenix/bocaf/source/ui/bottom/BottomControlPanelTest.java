/*
 * Builds a BottomControlPanel on the bare application and checks its five buttons, among them ids
 * 4, 8 and 16. Calling initBottomPanel twice must not add buttons twice. A click reports the
 * button's id to the callback and moves the selection to that button. setBtnChecked moves the
 * selection without calling the callback.
 */
package com.welmenix.bocaf.source.ui.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomControlPanelTest {

	@Test
	public void pressedButtonIsReportedAndChecked() {
		BottomControlPanel panel = new BottomControlPanel(RuntimeEnvironment.getApplication());
		panel.initBottomPanel();
		panel.initBottomPanel(); // again on the next focus change: still five buttons
		assertEquals(5, panel.getChildCount());
		final List<Integer> ids = new ArrayList<Integer>();
		panel.setBottomCallback(new BottomControlPanel.BottomPanelCallback() {
			public void onBottomPanelClick(int resId) {
				ids.add(resId);
			}
		});
		// defaultBtnChecked selects the button with id 4.
		panel.defaultBtnChecked();
		assertTrue(panel.findViewById(4).isSelected());

		panel.findViewById(8).performClick();
		assertEquals("[8]", ids.toString());
		assertTrue(panel.findViewById(8).isSelected());
		assertFalse(panel.findViewById(4).isSelected());

		// setBtnChecked only changes the selection; ids still holds the single entry from the
		// earlier click.
		panel.setBtnChecked(16);
		assertTrue(panel.findViewById(16).isSelected());
		assertFalse(panel.findViewById(8).isSelected());
		assertEquals(1, ids.size());
	}
}
