/*
 * Reads the live_opt_delay_release_surface_exp boolean setting through getFlag. Its final argument
 * is false, where LivePreviewPreStreamTagExp passes true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LiveOptDelayReleaseSurfaceExp extends LambdaBase implements Function0 {
    public LiveOptDelayReleaseSurfaceExp() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SettingsManager.getSettings()
                .getFlag(
                        31744,
                        "live_opt_delay_release_surface_exp",
                        true,
                        false
                );
    }
}
