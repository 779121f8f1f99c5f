/*
 * For a given ViewStateConfig, returns the ViewStateConfig.copy result with VisibilityState.SHOW,
 * the stored enabled flag, text, animation flag and dismiss flag, and the float argument fixed at
 * 0.0f.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Lambda updater: copies a ViewStateConfig with the SHOW state and the given values.
 */
public final class ShowLoadingUpdater extends LambdaBase implements Function1 {

    public final boolean enabled;
    public final String text;
    public final boolean animated;
    public final boolean hideOnDismiss;

    public ShowLoadingUpdater(boolean isEnabled, String newText, boolean isAnimated, boolean isHideOnDismiss) {
        super(1);
        this.enabled = isEnabled;
        this.text = newText;
        this.animated = isAnimated;
        this.hideOnDismiss = isHideOnDismiss;
    }

    @Override
    public final Object invoke(Object config) {
        ViewStateConfig original = (ViewStateConfig) config;
        // The float position is always 0.0f here, unlike FloatValueUpdater, which passes its own
        // value.
        return ViewStateConfig.copy(original, VisibilityState.SHOW, enabled, 0.0f, text, animated, null, hideOnDismiss, 32);
    }
}
