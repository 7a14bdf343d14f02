package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The settings screen, and the screens that its rows and back open. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private Application app;
	private ShadowApplication shadowApp;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(app);
	}

	/**
	 * Pops the next started activity; it throws NullPointerException when none was started.
	 */
	private String nextActivity() {
		return shadowApp.getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void lockSwitchIsOnByDefaultAndStartsOrStopsTheService() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		CheckBox lock = splash.findViewById(R.id.checkBox1);
		// With no saved checkboxPref, the lock is on and Splash starts the service at once.
		assertTrue(lock.isChecked());
		assertEquals(LockScreenService.class.getName(),
				shadowApp.getNextStartedService().getComponent().getClassName());

		// Each click flips checkboxPref and stops or starts the service to match.
		lock.performClick();
		assertFalse(app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE)
				.getBoolean("checkboxPref", true));
		// Taking the stopped intent removes it from the queue, so each later check sees only newer
		// actions.
		Intent stopped = shadowApp.getNextStoppedService();
		assertEquals(LockScreenService.class.getName(), stopped.getComponent().getClassName());

		lock.performClick();
		assertTrue(app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE)
				.getBoolean("checkboxPref", false));
		assertEquals(LockScreenService.class.getName(),
				shadowApp.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void rowsOpenTheChoosersAndTheStorePage() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.findViewById(R.id.themeselect).performClick();
		assertEquals(SelectBackground.class.getName(), nextActivity());
		splash.findViewById(R.id.selcteword).performClick();
		assertEquals(Selectword.class.getName(), nextActivity());
		splash.findViewById(R.id.moreapp).performClick();
		Intent store = shadowApp.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"), store.getData());
	}

	@Test
	public void backOpensTheExitScreenWhoseButtonsLeaveOrReturn() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Back finishes Splash and opens Exitapp rather than leaving directly.
		splash.onBackPressed();
		assertTrue(splash.isFinishing());
		assertEquals(Exitapp.class.getName(), nextActivity());

		Exitapp stay = Robolectric.buildActivity(Exitapp.class).setup().get();
		stay.findViewById(R.id.exit_no).performClick();
		assertTrue(stay.isFinishing());
		assertEquals(Splash.class.getName(), nextActivity());

		Exitapp leave = Robolectric.buildActivity(Exitapp.class).setup().get();
		leave.findViewById(R.id.exit_yes).performClick();
		assertTrue(leave.isFinishing());
		// exit_yes only finishes and starts nothing.
		assertNull(shadowApp.getNextStartedActivity());
	}

	@Test
	public void bannerShowsWhenLoadedAndOneInterstitialPerLaunch() {
		// flag is static, so it is set here; the first Splash is expected to clear it, which
		// leaves a second launch without an interstitial.
		CC.flag = true;
		// Only create() is run, so the banner stays GONE until the looper idles and the stub's
		// deferred onAdLoaded arrives.
		Splash first = Robolectric.buildActivity(Splash.class).create().get();
		assertEquals(View.GONE, first.adBar.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, first.adBar.getVisibility());
		assertTrue(first.interstitialAd.isLoaded());

		assertNull(Robolectric.buildActivity(Splash.class).setup().get().interstitialAd);
	}
}
