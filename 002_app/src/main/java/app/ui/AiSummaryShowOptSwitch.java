/*
 * Setting read once at class initialization; later changes to it are not seen.
 */
package app.ui;

public final class AiSummaryShowOptSwitch {

    public static final boolean enabled = SettingsManager2.get().getBoolean(31744, "live_highlight_aisummary_show_opt", true, false);
}
