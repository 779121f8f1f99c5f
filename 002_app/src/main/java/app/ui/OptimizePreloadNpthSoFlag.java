/*
 * Reads "optimize_preloadnpthso" eagerly at class initialization, so the value stays fixed
 * afterwards.
 */
package app.ui;

public final class OptimizePreloadNpthSoFlag {
	public static final boolean value = SettingsManager2.getInstance().getBoolean(31744, "optimize_preloadnpthso", true, false);
}
