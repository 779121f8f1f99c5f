/*
 * Reads the optimize_delay_main_page_frag_assem flag once, at class initialization, into a
 * constant.
 */
package app.ui;

public final class OptimizeDelayMainPageFragAssem {
    public static final boolean ENABLED = SettingsManager2.getInstance().getBoolean(
            31744,
            2,
            "optimize_delay_main_page_frag_assem",
            true,
            false);
}
