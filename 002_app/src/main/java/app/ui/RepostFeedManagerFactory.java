/*
 * Builds, when invoked, a background executor from a serial thread-pool config that has one thread
 * named for the repost feed manager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RepostFeedManagerFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        ThreadPoolConfigBuilder builder = ThreadPoolConfig.newBuilder(ThreadPoolType.SERIAL);
        builder.threadCount = 1;
        builder.name = "RepostFeedManager";
        return BackgroundExecutor.create(builder.build());
    }

    public RepostFeedManagerFactory() {
        super(0);
    }
}
