/*
 * Central store read by the self-kill code. paramsLazy yields the parameters, and the other lazies
 * derive their values from them through getParameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.LowMemoryKillParameters;

/**
 * Low memory self-kill parameters and values derived from them.
 */
public final class LowMemoryKillConfig {

    /**
     * Default parameters used when no setting is present.
     */
    public static final LowMemoryKillParameters defaultParameters =
            new LowMemoryKillParameters(0, 4, 4, 4, 60L,
                    6, 3, 600L, 60L, 0L, false, false, true);

    public static final LazyValue paramsLazy = LazyFactory.create(new LowMemoryKillParamsProvider());

    /**
     * True only when checkIntervalLazy, type and minAudioTimes are all positive; initStrategies
     * returns early otherwise.
     */
    public static final LazyValue selfKillEnabledLazy = LazyFactory.create(new SelfKillEnabledProvider());

    /**
     * totalCheckSec divided by checkTimes, or 0 when checkTimes is not positive.
     */
    public static final LazyValue checkIntervalLazy = LazyFactory.create(new SelfKillCheckIntervalProvider());

    public static final LazyValue minLaunchMs = LazyFactory.create(new MinLaunchMsProvider());

    public static final LazyValue minBgMs = LazyFactory.create(new MinBgMsProvider());

    /**
     * minKillHour times 3600000, so 1 hour gives 3600000 ms.
     */
    public static final LazyValue minKillIntervalMs = LazyFactory.create(new MinKillIntervalMsProvider());

    public static final LowMemoryKillParameters getParameters() {
        return (LowMemoryKillParameters) paramsLazy.getValue();
    }
}
