/*
 * Holds one shared config item whose two constructor values are both Long.MAX_VALUE.
 */
package app.ui;

import com.bytedance.libcore.perfconfig.ScalpelPerfConfigItem;

public final class PerfConfigs {
    public static final ScalpelPerfConfigItem UNLIMITED_PERF_CONFIG = 
        new ScalpelPerfConfigItem(
            Long.MAX_VALUE,
            Long.MAX_VALUE
        );
}
