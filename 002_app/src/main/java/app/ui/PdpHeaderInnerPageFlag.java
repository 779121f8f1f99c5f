/*
 * Reads the header inner page switch from the settings manager under its setting key.
 */
package app.ui;

public final class PdpHeaderInnerPageFlag {
    public static final boolean isHeaderInnerPageEnabled() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "ec_pdp_header_inner_page_control", true, false);
    }
}
