/*
 * Reads the main_activity_resume_sink_event_bus integer setting from SettingsManager2 on each
 * invoke and returns it boxed, since invoke's return type is Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaybackSinkSettingLoader
        extends Lambda implements Function0 {
    public PlaybackSinkSettingLoader() {
        super(0);
    }

    @Override
    final public Object invoke() {
        return SettingsManager2.getSettings().getInt(
                31744,
                1,
                "main_activity_resume_sink_event_bus",
                true);
    }
}
