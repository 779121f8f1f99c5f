/*
 * Reads "optimize_keva_sp_lazy_init" eagerly at class initialization, so the value stays fixed
 * afterwards.
 */
package app.ui;

public final class OptimizeKevaSpLazyInitFlag {
	public static final boolean value = SettingsManager2.getInstance().getBoolean(31744, "optimize_keva_sp_lazy_init", true, false);
}
