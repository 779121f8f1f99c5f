/*
 * Loads the widget load priority config from settings for
 * EcWidgetLoadPriorityConfigHolder.lazyConfig, falling back to the holder's default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.config.EcWidgetLoadPriorityConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EcWidgetLoadPriorityConfigLoader extends Lambda implements Function0 {

    public EcWidgetLoadPriorityConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 instance = SettingsManager2.getInstance();
        Class<EcWidgetLoadPriorityConfig> cls = EcWidgetLoadPriorityConfig.class;
        EcWidgetLoadPriorityConfig config = EcWidgetLoadPriorityConfigHolder.defaultConfig;

        // Reads the key ec_widget_load_priority_config with the default passed in; a null result
        // still falls back to that default below, so this method never returns null.
        Object value = instance.getValue(cls, config, "ec_widget_load_priority_config", true);
        if (value != null) {
            return value;
        }
        return config;
    }
}
