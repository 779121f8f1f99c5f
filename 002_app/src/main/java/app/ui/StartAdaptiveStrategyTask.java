/*
 * Traced task that schedules the adaptive strategy job on the shared adaptive scheduler with a
 * fixed delay from config; exceptions are rethrown unless the filter swallows them.
 */
package app.ui;

import Y.ARunnableS134S0100000_38_I1;

import java.util.concurrent.TimeUnit;

/** 启动自适应策略的周期调度。 */
public final class StartAdaptiveStrategyTask implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("StrategyCenterService@9e57.startAdaptiveStrategy$1");
        try {
            AdaptiveSchedulerHolder scheduler = AdaptiveSchedulerSingleton.INSTANCE;
            long intervalSeconds = ConfigHolder.INSTANCE.service.getAdaptiveRuleConfig().pollIntervalSeconds;
            // The interval serves as both first delay and gap: with 30, the first run starts after
            // 30 s and each next one 30 s after the previous run ends.
            scheduler.executor.scheduleWithFixedDelay(new ARunnableS134S0100000_38_I1(scheduler, 115), intervalSeconds, intervalSeconds, TimeUnit.SECONDS);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("StrategyCenterService@9e57.startAdaptiveStrategy$1");
    }
}
