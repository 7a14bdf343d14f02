package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The background and word choosers, the lock screen they set, and their ad pacing. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {
	private Context app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The choosers and the lock screen share SettingPreference, where select_back and word_no
		// hold the chosen number.
		prefs = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
	}

	private static Object image(android.app.Activity screen, int id) {
		return ((ImageView) screen.findViewById(id)).getDrawable();
	}

	@Test
	public void backgroundChooserMarksSavesAndSetsTheLockScreen() {
		prefs.edit().putInt("select_back", 3).commit();
		SelectBackground chooser = Robolectric.buildActivity(SelectBackground.class).setup().get();
		// Only the saved choice, 3, carries a mark; the other images have no drawable.
		assertNotNull(image(chooser, R.id.t3));
		assertNull(image(chooser, R.id.t1));

		chooser.findViewById(R.id.t7).performClick();
		assertEquals(7, prefs.getInt("select_back", 1));
		assertEquals("Background Selected", ShadowToast.getTextOfLatestToast());
		assertTrue(chooser.isFinishing());

		// A fresh lock screen reads the saved 7 and must show background7.
		StartActivity lock = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(((ColorDrawable) app.getDrawable(R.drawable.background7)).getColor(),
				((ColorDrawable) lock.findViewById(R.id.mainback).getBackground()).getColor());
	}

	@Test
	public void wordChooserMarksSavesAndTheLockScreenUnlocksOnIt() {
		prefs.edit().putInt("word_no", 4).commit();
		Selectword chooser = Robolectric.buildActivity(Selectword.class).setup().get();
		assertNotNull(image(chooser, R.id.word4));
		assertNull(image(chooser, R.id.word1));
		// Idling delivers the stub banner's deferred onAdLoaded, which is what makes adBar
		// visible.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, chooser.adBar.getVisibility());

		chooser.findViewById(R.id.word10).performClick();
		assertEquals(10, prefs.getInt("word_no", 1));
		assertEquals("Unlock", prefs.getString("word", ""));
		assertEquals("Selected=Unlock", ShadowToast.getTextOfLatestToast());

		// The saved word Unlock is expected to match the spoken "unlock" regardless of case, and
		// other words must not unlock.
		assertTrue(LockScreenTest.speak("unlock").isFinishing());
		assertFalse(LockScreenTest.speak("okay").isFinishing());
	}

	@Test
	public void interstitialsShowOnlyWhenTheirCountComesRound() {
		// startAd is static and so outlives a test; it is set first. A click that brings it to
		// maxBig resets it to 0 and loads an interstitial, as maxBig-1 plus one click shows.
		CC.startAd = 0;
		SelectBackground early = Robolectric.buildActivity(SelectBackground.class).setup().get();
		early.findViewById(R.id.t2).performClick();
		assertEquals(1, CC.startAd);
		assertNull(early.interstitialAd);

		CC.startAd = CC.maxBig - 1;
		Selectword due = Robolectric.buildActivity(Selectword.class).setup().get();
		due.findViewById(R.id.word2).performClick();
		assertEquals(0, CC.startAd);
		assertNotNull(due.interstitialAd);

		// The lock screen keeps its own count under StartActivity, raised on each open and reset
		// to 0 with an interstitial when it reaches max.
		SharedPreferences lockCount = app.getSharedPreferences("StartActivity", Context.MODE_PRIVATE);
		StartActivity lock = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertNull(lock.interstitialAd);
		assertEquals(1, lockCount.getInt("clickedForAD", -1));
		lockCount.edit().putInt("clickedForAD", CC.max - 1).commit();
		lock = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertNotNull(lock.interstitialAd);
		assertEquals(0, lockCount.getInt("clickedForAD", -1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, lock.adBar.getVisibility());
	}
}
