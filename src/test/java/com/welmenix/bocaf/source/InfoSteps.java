package com.welmenix.bocaf.source;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.fragment.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The steps the information jobs' tests share: the main screen on a tab, lists and toasts. */
public final class InfoSteps {

	private InfoSteps() {
	}

	/** The main screen (no sign-in: these jobs are open) switched to a tab (4 出国, 2 攻略, 8 资讯). */
	public static MainActivity tab(int button) throws Exception {
		AppRunner.startServers();
		// a new start of the app: no tab fragments kept from an earlier test's main screen
		for (java.lang.reflect.Field f : BaseFragment.class.getDeclaredFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && BaseFragment.class.isAssignableFrom(f.getType())) {
				f.setAccessible(true);
				f.set(null, null);
			}
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRunner.run(1000);
		while (AppRunner.next() != null) {
			// screens the start opened on its own (guide, ads)
		}
		main.onBottomPanelClick(button);
		AppRunner.run(2000);
		return main;
	}

	/** The tab's fragment by its tag, e.g. "资讯". */
	public static Fragment fragment(String tag) {
		return BaseFragment.newInstance(tag);
	}

	/** Lays a list out so that its rows exist, and returns how many rows its adapter has. */
	public static int rows(ListView list) {
		list.measure(480, 4000);
		list.layout(0, 0, 480, 4000);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
