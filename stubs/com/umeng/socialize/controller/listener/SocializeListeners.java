// Stand-in for the Umeng share SDK (com.umeng.socialize.controller.listener.SocializeListeners),
// not on Maven Central. SnsPostListener carries both method shapes the app's listeners are
// written against (the obfuscated a()/a(g, int, m) and the plain onStart()/onComplete(...)), all
// as no-op defaults, so each listener overrides only its own pair.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.bean.m;

public class SocializeListeners {

	public interface SnsPostListener {

		/** Before sharing starts. */
		default void onStart() {
		}

		/** After sharing: status 200-299 is success, 40000 is cancel. */
		default void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
		}

		/** onStart in the obfuscated SDK build. */
		default void a() {
		}

		/** onComplete in the obfuscated SDK build. */
		default void a(g platform, int status, m entity) {
		}
	}
}
