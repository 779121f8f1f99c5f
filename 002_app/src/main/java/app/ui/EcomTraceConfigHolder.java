/*
 * Loads the trace configuration once, when the class loads, from the settings store under the key
 * ecom_trace_setting.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.trace.EcomTraceConfigModel;

public final class EcomTraceConfigHolder {
    public static final EcomTraceConfigModel traceConfig;

    static {
        EcomTraceConfigModel defaultConfig = new EcomTraceConfigModel();
        SettingsManager2 settingsManager = SettingsManager2.getInstance();
        EcomTraceConfigModel config =
                (EcomTraceConfigModel) settingsManager.getObject(
                        EcomTraceConfigModel.class,
                        defaultConfig, "ecom_trace_setting", true);
        // If the lookup gives null, the freshly built default model is kept, so traceConfig is
        // never null.
        traceConfig = config != null ? config : defaultConfig;
    }
}
