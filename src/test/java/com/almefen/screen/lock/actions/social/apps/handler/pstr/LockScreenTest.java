package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Arming, boot, the lock screen and voice unlock. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private Application app;
	private ShadowApplication shadowApp;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(app);
	}

	/**
	 * Idling runs the receivers; without it, the assertions would read before any receiver has
	 * run.
	 */
	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void setLock(boolean on) {
		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit()
				.putBoolean("checkboxPref", on).commit();
	}

	@Test
	public void screenOffOpensTheLockScreenOnlyWhileTheServiceRuns() {
		// create() alone must register the screen-off receiver, and destroy() must unregister it,
		// or the second broadcast would open another lock screen.
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		broadcast(Intent.ACTION_SCREEN_OFF);
		Intent lock = shadowApp.getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), lock.getComponent().getClassName());
		// NEW_TASK is required when an activity is started from a context that is not an activity.
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		service.destroy();
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowApp.getNextStartedActivity());
	}

	@Test
	public void bootStartsTheServiceOnlyWhenTheLockIsOn() {
		setLock(true);
		// The boot receiver decides from checkboxPref alone.
		broadcast(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(LockScreenService.class.getName(),
				shadowApp.getNextStartedService().getComponent().getClassName());

		setLock(false);
		broadcast(Intent.ACTION_BOOT_COMPLETED);
		assertNull(shadowApp.getNextStartedService());
	}

	@Test
	public void lockScreenIgnoresBackAndClosesOnCallsAndHome() {
		// A select_back of 12 is expected to show background1.
		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit()
				.putInt("select_back", 12).commit();
		StartActivity lock = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertTrue(shadowOf(lock.getWindow()).getFlag(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertEquals(((ColorDrawable) app.getDrawable(R.drawable.background1)).getColor(),
				((ColorDrawable) lock.findViewById(R.id.mainback).getBackground()).getColor());
		// Back must leave the lock screen up; only Home and calls close it.
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
		lock.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
		assertTrue(lock.isFinishing());

		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		for (int state : new int[] {TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK}) {
			// Each pass opens the screen with the line idle; a ringing or off-hook change after
			// that must close it.
			shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
			StartActivity call = Robolectric.buildActivity(StartActivity.class).setup().get();
			shadowOf(telephony).setCallState(state);
			assertTrue(call.isFinishing());
		}
	}

	/** Speaks into a new lock screen; answers the recogniser with the words, or cancels when none. */
	static StartActivity speak(String... words) {
		StartActivity lock = Robolectric.buildActivity(StartActivity.class).setup().get();
		lock.findViewById(R.id.btnSpeak).performClick();
		ShadowActivity shadowLock = shadowOf(lock);
		// Robolectric records startActivityForResult instead of launching anything, so the test
		// answers the request itself.
		Intent ask = shadowLock.getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
		assertEquals(lock.getString(R.string.speech_prompt), ask.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList(words)));
		// No words gives a cancelled result with null data, as when the recogniser is dismissed.
		shadowLock.receiveResult(ask, words.length == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
				words.length == 0 ? null : answer);
		return lock;
	}

	@Test
	public void voiceUnlocksOnTheWordOrOpensTheNamedApp() {
		// With no word saved, OKAY unlocks and is echoed exactly as it was spoken.
		StartActivity lock = speak("OKAY");
		assertEquals("OKAY", ((TextView) lock.findViewById(R.id.txtSpeechInput)).getText().toString());
		assertTrue(lock.isFinishing());

		// An unknown word and a cancelled recognition must both leave the screen up.
		assertFalse(speak("banana").isFinishing());
		StartActivity cancelled = speak();
		assertEquals("", ((TextView) cancelled.findViewById(R.id.txtSpeechInput)).getText().toString());
		assertFalse(cancelled.isFinishing());

		// Installs an app labelled Camera with a launcher activity; saying its label in lower case
		// must open that activity and close the lock.
		PackageInfo camera = new PackageInfo();
		camera.packageName = "com.example.camera";
		camera.applicationInfo = new ApplicationInfo();
		camera.applicationInfo.packageName = camera.packageName;
		camera.applicationInfo.nonLocalizedLabel = "Camera";
		shadowOf(app.getPackageManager()).installPackage(camera);
		ComponentName main = new ComponentName(camera.packageName, "com.example.camera.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
		StartActivity opened = speak("camera");
		assertTrue(opened.isFinishing());
		assertEquals(main, shadowOf(opened).getNextStartedActivity().getComponent());
	}

	@Test
	public void missingRecogniserShowsTheNotSupportedToast() {
		// Makes startActivity throw when nothing resolves the intent, as on a device without a
		// speech recogniser.
		shadowApp.checkActivities(true);
		StartActivity lock = Robolectric.buildActivity(StartActivity.class).setup().get();
		lock.findViewById(R.id.btnSpeak).performClick();
		assertEquals(lock.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
	}
}
