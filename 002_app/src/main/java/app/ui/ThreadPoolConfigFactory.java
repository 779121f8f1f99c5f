/*
 * Builds player thread-pool configs from feature-flag values. The first method copies pool sizes,
 * vod and live thread priorities and the force-create flag from one config object, and takes the
 * enabled state from a separate flag. The V2 method copies idle counts, vod, live and controller
 * priorities, and the replenish count. Each builder is handed to its config constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.v3.MultimediaThreadPoolConfig;
import com.ss.android.ugc.aweme.player.sdk.v3.MultimediaThreadPoolConfigV2;

public final class ThreadPoolConfigFactory implements ThreadPoolConfigSource {
    public static final PlayerThreadPoolConfig createThreadPoolConfig() {
        // The flag value is cast and dereferenced directly, so a null value throws
        // NullPointerException at the first field read.
        MultimediaThreadPoolConfig multimediaThreadPoolConfig = (MultimediaThreadPoolConfig) FeatureFlags2.multimediaThreadPoolConfig.getValue();
        PlayerThreadPoolConfigBuilder builder = new PlayerThreadPoolConfigBuilder();
        int i = multimediaThreadPoolConfig.corePoolSize;
        builder.corePoolSize = i;
        builder.maxPoolSize = multimediaThreadPoolConfig.maxPoolSize;
        builder.vodThreadPriority = multimediaThreadPoolConfig.vodThreadPriority;
        builder.liveThreadPriority = multimediaThreadPoolConfig.liveThreadPriority;
        builder.forceCreateThread = multimediaThreadPoolConfig.forceCreateThread;
        // The enabled state comes from its own flag, not from the multimedia config object read
        // above.
        builder.threadPoolEnabled = (Boolean) FeatureFlags2.threadPoolEnabled.getValue();
        return new PlayerThreadPoolConfig(builder);
    }

    public static final PlayerThreadPoolConfigV2 createThreadPoolConfigV2() {
        MultimediaThreadPoolConfigV2 multimediaThreadPoolConfigV2 = (MultimediaThreadPoolConfigV2) FeatureFlags2.multimediaThreadPoolConfigV2.getValue();
        PlayerThreadPoolConfigV2Builder builder = new PlayerThreadPoolConfigV2Builder();
        builder.idleInitCnt = multimediaThreadPoolConfigV2.idleInitCnt;
        builder.maxIdleSize = multimediaThreadPoolConfigV2.maxIdleSize;
        builder.vodThreadPriority = multimediaThreadPoolConfigV2.vodThreadPriority;
        builder.liveThreadPriority = multimediaThreadPoolConfigV2.liveThreadPriority;
        builder.controllerThreadPriority = multimediaThreadPoolConfigV2.controllerThreadPriority;
        builder.replenishCount = multimediaThreadPoolConfigV2.replenishCount;
        return new PlayerThreadPoolConfigV2(builder);
    }
}
