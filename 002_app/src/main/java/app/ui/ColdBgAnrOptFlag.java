/*
 * Reads the boolean "cold_bg_anr_opt" eagerly during class initialization, so every later access
 * sees that one stored value.
 */
package app.ui;

public final class ColdBgAnrOptFlag {
	public static final boolean value = SettingsManager2.getInstance().getBooleanWithMode(31744, 2, "cold_bg_anr_opt", true, false);
}
