/*
 * Reads the studio template setting on every isEnabled call instead of caching it like the lazy
 * flag holders.
 */
package app.ui;

public final class StudioTemplateAnchorFlag {
    static {
        new StudioTemplateAnchorFlag();
    }

    public static final boolean isEnabled() {
        return SettingsManager2.getInstance().getBoolean(31744, "studio_enable_template_publish_and_anchor_optimization", true, false);
    }
}
