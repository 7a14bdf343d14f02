package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.gcm.GCMRegistrar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/** Splash registers the device with the registration server stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
	private static Process server;
	private static File serverLog;
	private static String serverUrl;
	private Application app;

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		// Port 0 picks a free port, which is closed again so the server process can bind it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		serverUrl = "http://127.0.0.1:" + port + "/new_gcm/register.php";
		serverLog = File.createTempFile("registration-server", ".log");
		serverLog.deleteOnExit();
		// The stub runs in its own JVM from source, and its path is relative to the working
		// directory.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/RegistrationServer.java", String.valueOf(port))
				.redirectErrorStream(true).redirectOutput(serverLog).start();
		// Waits up to 30 seconds (300 × 100 ms) for the ready line before any test posts.
		for (int i = 0; i < 300 && !serverLog().contains("listening"); i++)
			Thread.sleep(100);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	private static String serverLog() throws Exception {
		return new String(Files.readAllBytes(serverLog.toPath()), "UTF-8");
	}

	private static int posts() throws Exception {
		// The split limit -1 keeps trailing empty pieces, so n registrations give n+1 pieces; two
		// give 3, so the result is 2.
		return serverLog().split("registered regId=", -1).length - 1;
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(AccountManager.get(app)).addAccount(new Account("owner@example.com", "com.google"));
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		// AsyncTasks run inline, so any post has finished by the time startSplash returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// ServerUtilities.register reads this property, so posts go to the local stub.
		System.setProperty("server.url", serverUrl);
	}

	private void startSplash() {
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		splash.destroy();
		// Destroy must unregister every receiver for DISPLAY_MESSAGE_ACTION.
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers())
			assertFalse(wrapper.getIntentFilter().hasAction(CommonUtilities.DISPLAY_MESSAGE_ACTION));
	}

	@Test
	public void splashRegistersOnceAndTheMessageWakesTheScreen() throws Exception {
		int before = posts();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// While offline, Splash must not obtain a registration id at all.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		startSplash();
		assertEquals("", GCMRegistrar.getRegistrationId(app));

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// The first online start only obtains an id; the post comes on the next start, so the
		// count is unchanged.
		startSplash();
		String regId = GCMRegistrar.getRegistrationId(app);
		assertTrue(regId.startsWith("YOUR_GCM_SENDER_ID"));
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertEquals(before, posts());

		startSplash();
		assertTrue(serverLog().contains("registered regId=" + regId + " name=" + app.getString(R.string.app_name)
				+ " email=owner@example.com"));
		// No log line may carry the email, the device id or the regId.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg.contains("owner@example.com") || item.msg.contains("356938035643809")
					|| item.msg.contains(regId));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		// The message woke the screen, and the lock was released afterwards.
		assertNotNull(ShadowPowerManager.getLatestWakeLock());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		// Already registered on the server, so this start posts nothing more.
		startSplash();
		assertEquals(before + 1, posts());
	}

	@Test
	public void failedPostLeavesTheDeviceUnregisteredSoTheNextStartPostsAgain() throws Exception {
		// An id already exists, so the next start goes straight to posting.
		GCMRegistrar.register(app, "sender");
		int before = posts();
		// The stub has no context for missing.php, so the post gets a 404; register then logs it
		// and leaves the flag unset, and no wake lock is taken.
		System.setProperty("server.url", serverUrl.replace("register.php", "missing.php"));
		startSplash();
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertNull(ShadowPowerManager.getLatestWakeLock());

		System.setProperty("server.url", serverUrl);
		startSplash();
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		assertEquals(before + 1, posts());
	}
}
