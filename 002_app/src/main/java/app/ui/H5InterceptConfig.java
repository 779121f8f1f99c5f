/*
 * Reads the "ecom_h5_intercept_channel" setting once at class initialization; later setting
 * changes are never seen.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

// H5 intercept configuration
public final class H5InterceptConfig {
    public static final String interceptChannel;

    static {
        interceptChannel = SettingsManager.getInstance().getStringValue("ecom_h5_intercept_channel", "");
    }
}
