/*
 * Reads the live_preview_pre_stream_tag boolean setting through getFlag. Its final argument is
 * true, where the other flag readers pass false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LivePreviewPreStreamTagExp extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return SettingsManager.getSettings()
                .getFlag(
                        31744,
                        "live_preview_pre_stream_tag",
                        true,
                        true);
    }

    public LivePreviewPreStreamTagExp() {
        super(0);
    }
}
