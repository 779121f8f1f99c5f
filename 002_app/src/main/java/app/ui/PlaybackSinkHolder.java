/*
 * Holds one shared Lazy built from PlaybackSinkSettingLoader in a static final field.
 */
package app.ui;

public final class PlaybackSinkHolder {
    public static final Lazy sinkEventBusSetting = LazyKt.lazy(new PlaybackSinkSettingLoader());
}
