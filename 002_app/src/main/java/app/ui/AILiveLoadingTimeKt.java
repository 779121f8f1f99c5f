/*
 * Returns a long setting, with a fallback of 120, times 1000, which gives 120000 by default.
 */
package app.ui;

public final class AILiveLoadingTimeKt {
	public static final long getDefaultLoadingTime() {
		return SettingsManager.getSettings().getLong(31744, 120L, "studio_ai_alive_default_loading_time", true) * 1000L;
	}
}
