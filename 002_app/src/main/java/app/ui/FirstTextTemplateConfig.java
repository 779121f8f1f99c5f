/*
 * Reads the boolean setting studio_default_apply_first_text_template through SettingsManager2 to
 * decide whether the first text template gets applied.
 */
package app.ui;

public final class FirstTextTemplateConfig {
    public static final boolean isApplyFirstTextTemplate() {
        SettingsManager2 manager = SettingsManager2.getInstance();
        boolean value = manager.getBoolean(31744, "studio_default_apply_first_text_template", true, false);
        return value;
    }
}
