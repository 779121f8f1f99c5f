/*
 * Builds the executor used for adaptive strategy work, together with one rule chain, one command
 * chain and a metrics object, all created once with the holder.
 */
package app.ui;

import com.ss.android.ugc.playerkit.exp.model.ThreadPoolMergeConfig;

import java.util.concurrent.ScheduledExecutorService;

/** Holds the adaptive scheduler together with the rule and command chains. */
public final class AdaptiveSchedulerHolder {
    public final ScheduledExecutorService executor;
    public final RuleHolder ruleHolder = new RuleHolder();
    public final CommandChainHolder commandChainHolder = new CommandChainHolder();
    public final AdaptiveMetrics metrics = new AdaptiveMetrics();

    public AdaptiveSchedulerHolder() {
        ThreadPoolMergeConfig threadPoolMergeConfig = FeatureFlags2.getThreadPoolMergeConfig();
        // When the merge config is present and enables merging, the pooled scheduler from
        // HandlerThreadPool is reused; otherwise a separate executor is built with 3 and
        // AdaptiveThreadFactory.
        if (threadPoolMergeConfig != null && threadPoolMergeConfig.enableAdaptiveSchedulerMerge) {
            this.executor = HandlerThreadPool.INSTANCE.getScheduler();
        } else {
            this.executor = ViewUtils.createScheduledExecutor(3, new AdaptiveThreadFactory());
        }
    }
}
