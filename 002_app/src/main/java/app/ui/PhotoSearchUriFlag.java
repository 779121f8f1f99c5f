/*
 * Reads the "ecom_photo_search_uri_first_enable" boolean setting, which defaults to true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PhotoSearchUriFlag {
    public static boolean isPhotoSearchUriFirstEnabled() {
        Object obj;
        try {
            SettingsManager.getInstance();
            obj = SettingsManager.getBooleanValue("ecom_photo_search_uri_first_enable", true);
            Outcome.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new OutcomeFailure(e);
            Outcome.constructor_impl(obj);
        }
        // A failed read maps to null, and the null check then falls back to true, the same value
        // as the default.
        Boolean value = (Boolean) (Outcome.isFailure_impl(obj) ? null : obj);
        if (value != null) {
            return value.booleanValue();
        }
        return true;
    }
}
