/*
 * Records a memory-limiter metric for the captured params, level and callback through
 * MemoryLimiterHelper.recordMetric. run wraps runMetric in a trace section, and errors are
 * rethrown unless ExceptionFilter swallows them. When ToggleConfig is enabled, runMetric also
 * times the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryLimiterMetricParams;

public final class MemoryLimiterMetricRunnable implements Runnable {
    public final int level;
    public final MemoryLimiterMetricParams params;
    public final MemoryLimiterCallback listener;

    public MemoryLimiterMetricRunnable(
            MemoryLimiterMetricParams memoryLimiterMetricParams,
            int i,
            MemoryLimiterCallback memoryLimiterCallback) {
        this.params = memoryLimiterMetricParams;
        this.level = i;
        this.listener = memoryLimiterCallback;
    }

    public final void runMetric() {
        if (ToggleConfig.isEnabled()) {
            MemoryLimiterMetricParams memoryLimiterMetricParams = this.params;
            int i = this.level;
            MemoryLimiterCallback memoryLimiterCallback = this.listener;
            // Timing takes System.currentTimeMillis before and after recordMetric. For a start of
            // 1000 and an end of 1012, the builder receives "cost:12".
            long startTime = System.currentTimeMillis();
            MemoryLimiterHelper.recordMetric(memoryLimiterMetricParams, i, memoryLimiterCallback);
            long cost = System.currentTimeMillis() - startTime;
            StringBuilder append = StringBuilderUtils.acquire()
                    .append("cost:");
            // The pooled builder is released right after the cost is appended; the text is not
            // used further here.
            StringBuilderUtils.release(append.append(cost));
        } else {
            // When the toggle is off, the same call is made without timing.
            MemoryLimiterMetricParams memoryLimiterMetricParams = this.params;
            int i = this.level;
            MemoryLimiterCallback memoryLimiterCallback = this.listener;
            MemoryLimiterHelper.recordMetric(memoryLimiterMetricParams, i, memoryLimiterCallback);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("MemoryLimiterMetric@459e.start$1");
        try {
            this.runMetric();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MemoryLimiterMetric@459e.start$1");
    }
}
