/*
 * Reads the show_custom_feed_feature boolean setting on each invoke, and ExploreFeatureGate
 * combines it with the community flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CustomFeedFlagProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getSettings().getBoolean(31744, "show_custom_feed_feature", true, false));
    }

    public CustomFeedFlagProvider() {
        super(0);
    }
}
