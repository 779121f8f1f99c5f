/*
 * Loads the first-screen image downgrade settings once, at class initialization, from the settings
 * store under "image_downgrade_first_screen".
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.experiment.EcomImageDowngradeFirstScreenData;

public final class ImageDowngradeConfig {
    public static final EcomImageDowngradeFirstScreenData imageDowngradeConfig;

    static {
        // All-default instance. It is passed to the store as the fallback and also used when the
        // store returns null.
        EcomImageDowngradeFirstScreenData defaultData = new EcomImageDowngradeFirstScreenData(0, 0, null, null, 0, null, null, 127, null);
        EcomImageDowngradeFirstScreenData data = (EcomImageDowngradeFirstScreenData) SettingsStore.getInstance().getValue(EcomImageDowngradeFirstScreenData.class, defaultData, "image_downgrade_first_screen", true);
        imageDowngradeConfig = data != null ? data : defaultData;
    }
}
