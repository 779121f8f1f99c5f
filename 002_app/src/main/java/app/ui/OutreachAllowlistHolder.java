/*
 * Holds the default drop allowlist string, read from settings once when the class is initialized.
 */
package app.ui;

public final class OutreachAllowlistHolder {
    public static final String DEFAULT_DROP_ALLOWLIST;

    static {
        String value = SettingsManager.getInstance().getString(31744, "outreach_dispersion_default_drop_allowlist", "", true);
        // A null setting becomes the empty string, so readers of DEFAULT_DROP_ALLOWLIST never see
        // null.
        DEFAULT_DROP_ALLOWLIST = value != null ? value : "";
    }
}
