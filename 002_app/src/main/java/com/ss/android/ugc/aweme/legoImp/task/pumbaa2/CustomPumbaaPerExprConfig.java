/*
 * Supplies the Pumbaa performance-experiment switches, each a boolean field of the one
 * PerformanceExprSwitchConfig that getSwitchConfig returns. The construction-time value of
 * FeatureFlags52.performanceExprFlags picks the source. A negative value sends every read through
 * a lazy value built by ConfigFactory. Otherwise a mask from the APK's asset config is parsed on
 * first use and kept in cachedConfig. getInstance prefers an instance registered with
 * ServiceLocator2 and otherwise falls back to one shared instance created on first use.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2;

import app.ui.ApkAssetsConfigReader;
import app.ui.AppContextHolder3;
import app.ui.ConfigFactory;
import app.ui.ConfigParser;
import app.ui.FeatureFlags52;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ServiceLocator2;
import app.ui.StringBuilderUtils;

import com.bytedance.pumbaa.base2.performance.IPerformanceExprSwitch;
import com.bytedance.pumbaa.utility.settings.PerformanceExprSwitchConfig;

public final class CustomPumbaaPerExprConfig implements IPerformanceExprSwitch {
    /**
     * Built only when flags is negative and null otherwise, so only the negative-flag path may
     * read it.
     */
    public final LazyValue<PerformanceExprSwitchConfig> lazyConfig;
    public final int flags;
    public PerformanceExprSwitchConfig cachedConfig;

    public CustomPumbaaPerExprConfig() {
        // Read once here, so the choice of config source stays fixed for this object's life even
        // if the flag later changes.
        flags = FeatureFlags52.performanceExprFlags;
        LazyValue<PerformanceExprSwitchConfig> tmp = null;
        if (flags < 0) {
            tmp = LazyFactory.lazy(new ConfigFactory());
        }
        this.lazyConfig = tmp;
    }

    /**
     * A registered static entry wins. The double-checked lock on the interface class lets
     * concurrent first calls create only one fallback instance.
     */
    public static IPerformanceExprSwitch getInstance() {
        Object entry = ServiceLocator2.getStaticEntry(IPerformanceExprSwitch.class, false);

        if (entry != null) {
            return (IPerformanceExprSwitch) entry;
        }

        if (ServiceLocator2.perfExprSwitch == null) {
            synchronized (IPerformanceExprSwitch.class) {
                if (ServiceLocator2.perfExprSwitch == null) {
                    ServiceLocator2.perfExprSwitch = new CustomPumbaaPerExprConfig();
                }
            }
        }

        return ServiceLocator2.perfExprSwitch;
    }

    @Override
    public final boolean isGlobalInitEnable() {
        return getSwitchConfig().globalInitEnable;
    }

    @Override
    public final boolean isUtilityEnable() {
        return getSwitchConfig().utilityEnable;
    }

    @Override
    public final boolean isEngineEnable() {
        return getSwitchConfig().engineEnable;
    }

    @Override
    public final boolean isNetworkEnable() {
        return getSwitchConfig().networkEnable;
    }

    @Override
    public final boolean isPermissionPopUpEnable() {
        return getSwitchConfig().permissionPopUpEnable;
    }

    @Override
    public final boolean isApiCacheEnable() {
        return getSwitchConfig().apiCacheEnable;
    }

    @Override
    public final boolean isApp2appEnable() {
        return getSwitchConfig().app2appEnable;
    }

    @Override
    public final boolean isSystemApiEnable() {
        return getSwitchConfig().systemApiEnable;
    }

    @Override
    public final boolean isHybridEnable() {
        return getSwitchConfig().hybridEnable;
    }

    @Override
    public final boolean isUserInputEnable() {
        return getSwitchConfig().userInputEnable;
    }

    @Override
    public final boolean isSdkEnable() {
        return getSwitchConfig().sdkEnable;
    }

    /**
     * Every is*Enable method goes through here, so on the mask path the first of them pays for
     * reading, parsing and logging the mask.
     */
    public final PerformanceExprSwitchConfig getSwitchConfig() {
        if (flags < 0) {
            return this.lazyConfig.getValue();
        }

        PerformanceExprSwitchConfig config = this.cachedConfig;
        if (config == null) {
            final long start = System.nanoTime();
            // With no stored value the mask defaults to Long.MAX_VALUE, which has every bit set
            // except the sign bit.
            final long enableMask = ApkAssetsConfigReader.getLong(
                    AppContextHolder3.getContext(),
                    "PumbaaPerfExprMask",
                    Long.MAX_VALUE
            );
            config = ConfigParser.parse(enableMask);

            // Divides nanoseconds down to microseconds, so 2,500,000 ns elapsed logs as 2500 us.
            // The mask is logged in base 2, so a mask of 5 shows as 101.
            final long cost = (System.nanoTime() - start) / 1000;
            StringBuilderUtils.finish(
                    StringBuilderUtils.obtain()
                            .append("[CustomPumbaaPerExprConfig]get performance expr switch cost ")
                            .append(cost)
                            .append(" us , mask:")
                            .append(Long.toString(enableMask, 2))
                            .append("  config:")
                            .append(config)
            );
            // Later calls return this cached object and skip the read, parse and log.
            this.cachedConfig = config;
        }
        return config;
    }
}
