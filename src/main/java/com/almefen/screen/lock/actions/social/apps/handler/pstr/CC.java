package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import java.util.Random;

/**
 * Ad pacing: Splash shows one interstitial per launch (flag), the lock
 * screen one every min..max opens, the choosers one every minBig..maxBig taps.
 */
public class CC {
	public static boolean flag = true;
	public static int startAd = 0;
	public static int min = 3, max = 6;
	public static int minBig = 2, maxBig = 4;

	private static final Random random = new Random();

	/** A random int from min to max, both included. */
	public static int randInt(int min, int max) {
		return random.nextInt((max - min) + 1) + min;
	}
}
