/*
 * Reads the dm_private_video_viewholder_optimization boolean, defaulting to true, from the
 * settings manager each time it is invoked; FeatureFlags13 wraps it in a lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DmPrivateVideoFlagProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getSettings().getBoolean(
            31744,
            0,
            "dm_private_video_viewholder_optimization",
            true
        );
    }

    public DmPrivateVideoFlagProvider() {
        super(0);
    }
}
