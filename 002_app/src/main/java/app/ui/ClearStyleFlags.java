/*
 * Reports whether an experiment setting read from ExperimentSettings equals one.
 */
package app.ui;

public final class ClearStyleFlags {

    public static boolean isEnabled() {
        return ExperimentSettings.getInstance().getInt(31744, 0, "clear_style_unify_effect_filter_panel", true) == 1;
    }
}
