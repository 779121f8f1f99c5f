/*
 * Reads the cross-app publish reporting flag once, during class initialization, with true as the
 * default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CrossAppPublishConfig {
    public static final boolean reportCrossAppPublish;

    static {
        SettingsManager.getInstance();
        reportCrossAppPublish = SettingsManager.getBooleanValue("report_cross_app_publish_event", true);
    }
}
