package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The ad SDK's click, audio completion and load task. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
	private Context context;
	private AdController controller;
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		controller = new AdController(context);
		// Records callbacks in order, so each test asserts the exact sequence that fired.
		controller.adListener = new AdListener() {
			public void onAdLoaded() {
				events.add("loaded");
			}

			public void onAdCached() {
				events.add("cached");
			}
		};
	}

	@Test
	public void clickOpensTheAdsUrl() {
		new AdClickListener(controller).onClick(null);
		assertEquals(1, controller.urlClicks);
	}

	@Test
	public void audioAdEndRestoresVolumeAndClearsTheAd() {
		// Volume starts at 1 and previousVolume is 5, so reading 5 afterwards shows that
		// completion restored it.
		controller.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		controller.previousVolume = 5;
		controller.mediaPlayer = new MediaPlayer();
		controller.finishListener = new AdFinishListener() {
			public void onAdFinished() {
				events.add("finished");
			}
		};
		controller.adView = new View(context);

		new AdCompletionListener(controller).onCompletion(controller.mediaPlayer);
		assertEquals(5, controller.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Robolectric puts a released player in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.mediaPlayer).getState());
		assertEquals("[finished]", events.toString());
		assertNull(controller.adView);
	}

	@Test
	public void loadTaskStampsTheCacheInCacheMode() {
		controller.cacheMode = true;
		controller.cacheKey = "banner";
		new AdLoadTask(controller).run();
		// The preference name and the key, SD_CACHE_TIME_ plus cacheKey, must match what
		// AdLoadTask writes; the default 0 means nothing was stamped.
		assertTrue(context.getSharedPreferences("Preference", 0).getLong("SD_CACHE_TIME_banner", 0) > 0);
		assertTrue(controller.cached);
		assertEquals("[cached]", events.toString());
	}

	@Test
	public void loadTaskReportsLoadedAndRestartsTheRefresh() {
		// Both flags start true so the test sees the task clear them.
		controller.loading = true;
		controller.loadRequested = true;
		new AdLoadTask(controller).run();
		assertEquals("[loaded]", events.toString());
		assertFalse(controller.loading);
		assertTrue(controller.refreshTimerStarted);
		assertFalse(controller.loadRequested);
	}
}
