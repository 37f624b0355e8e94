package com.welmenix.bocaf.source;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welmenix.bocaf.source.activity.SplashActivity;
import com.welmenix.bocaf.source.activity.UseHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on its host: starts the stand-in servers, launches SplashActivity through the
 * real IApplication, lets the splash run, follows each screen the app starts, prints their names
 * and saves a PNG of each to target/screens/. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		AppRunner.startServers();
		AppRunner.startPush();
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		int n = 0;
		while (screen != null && n < 10) {
			AppRunner.run(6000);
			System.out.println("screen " + (++n) + ": " + screen.getClass().getName());
			save(screen, n);
			Activity next = AppRunner.next();
			if (next == null && screen instanceof UseHelpActivity) {
				// the first-run guide waits for the user: swipe to its last page and tap begin
				ViewPager pager = (ViewPager) screen.findViewById(R.id.use_help_activity_viewpager);
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				AppRunner.run(500);
				screen.findViewById(R.id.use_help_fragment_begin_button).performClick();
				AppRunner.run(500);
				next = AppRunner.next();
			}
			screen = next;
		}
	}

	private static void save(Activity activity, int n) throws Exception {
		View root = activity.getWindow().getDecorView();
		if (root.getWidth() == 0 || root.getHeight() == 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
