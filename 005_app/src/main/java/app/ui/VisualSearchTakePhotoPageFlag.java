/*
 * Reads the boolean setting visual_search_refactor_take_photo_page from the settings manager,
 * passing 31744, true and false as given, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VisualSearchTakePhotoPageFlag extends LambdaBase implements Function0<Boolean> {
    public VisualSearchTakePhotoPageFlag() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(SettingsManager2.getInstance().getBoolean(31744, "visual_search_refactor_take_photo_page", true, false));
    }
}
