/*
 * Formats the current SKU routing configuration as one line of space-separated key=value pairs:
 * enabled, global threshold, per-session and per-day show limits, and the
 * ignore-frequency-for-test flag. A single instance is created when the class loads, while
 * describe is static and reads a fresh config value on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingConfig;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingConfigSetting;

/* Describes the current SKU routing configuration as a single line. */
public final class RoutingConfigDescriber {
    public static final RoutingConfigDescriber instance;

    static {
        RoutingConfigDescriber describer = new RoutingConfigDescriber();
        instance = describer;
    }

    public static String describe() {
        ServiceSkuRoutingConfig value = ServiceSkuRoutingConfigSetting.INSTANCE.getValue();
        // With values such as these, the output is: enabled=true global_threshold=0.5
        // max_show_per_session=1 max_show_per_day=3 ignore_frequency_for_test=false.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("enabled=").append(value.getEnabled()).append(" global_threshold=")
                .append(value.getGlobalThreshold()).append(" max_show_per_session=")
                .append(value.getMaxShowPerSession()).append(" max_show_per_day=").append(value.getMaxShowPerDay())
                .append(" ignore_frequency_for_test=").append(value.getIgnoreFrequencyForTest()));
    }
}
