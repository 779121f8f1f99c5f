/*
 * Reads editing_effect_enable_anchor once, at class initialization, and keeps that value.
 */
package app.ui;

public final class EditingEffectAnchorFlag {
    public static final boolean enabled = SettingsManager2.getInstance().getBoolean(31744, "editing_effect_enable_anchor", true, false);
}
