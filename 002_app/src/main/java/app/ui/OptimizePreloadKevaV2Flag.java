/*
 * Reads "optimize_preload_keva_v2" eagerly at class initialization, so the value stays fixed
 * afterwards.
 */
package app.ui;

public final class OptimizePreloadKevaV2Flag {
	public static final boolean value = SettingsManager2.getInstance().getBoolean(31744, "optimize_preload_keva_v2", true, false);
}
