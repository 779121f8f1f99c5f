/*
 * Reads the video_capture_green_screen_anchor boolean from SettingsManager2 and returns it boxed,
 * backing GreenScreenAnchorFlag and so enableGreenScreenAnchor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GreenScreenAnchorFlagSupplier extends LambdaBase implements Function0 {
    public GreenScreenAnchorFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getInstance().getBoolean(31744, "video_capture_green_screen_anchor", true, false));
    }
}
