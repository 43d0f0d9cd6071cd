// Stand-in for the ad service's AdManager, which is not rebuilt here: init only takes the settings.
package net.youmi.android;

public class AdManager {
	/**
	 * Ignores every argument here; the real init configures the ad service.
	 */
	public static void init(String appId, String appSecret, int interval, boolean testMode, double version) {
	}
}
