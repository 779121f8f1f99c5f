/*
 * Reads the boolean setting photo_search_camera_config_opt from the settings manager, passing
 * 31744, true and false as given, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoSearchCameraConfigOptFlag extends LambdaBase implements Function0<Boolean> {
    public PhotoSearchCameraConfigOptFlag() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(SettingsManager2.getInstance().getBoolean(31744, "photo_search_camera_config_opt", true, false));
    }
}
