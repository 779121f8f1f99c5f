/*
 * Loads the "ecom_image_fps_opt" settings object once, when the class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageFpsOptData;

public final class EcomImageFpsOptHolder {
    public static final EcomImageFpsOptData fpsOptData;

    static {
        EcomImageFpsOptData data = new EcomImageFpsOptData(true, 200);
        EcomImageFpsOptData retrievedData = (EcomImageFpsOptData) SettingsManager.getSettings().getObject(
                EcomImageFpsOptData.class,
                data,
                "ecom_image_fps_opt",
                true);

        // A null lookup falls back to the local (true, 200) instance, so fpsOptData is never null.
        fpsOptData = retrievedData != null ? retrievedData : data;
    }
}
