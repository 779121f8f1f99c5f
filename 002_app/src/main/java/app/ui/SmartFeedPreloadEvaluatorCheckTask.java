/*
 * Runnable that ensures the preload service's evaluator is available, within a trace section. When
 * that service's debug flag is on, it also times the check itself and the span since the
 * caller-supplied startTime.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.api.SmartFeedPreloadService;
import com.ss.android.ugc.aweme.ml.impl.SmartFeedPreloadServiceImpl;

public final class SmartFeedPreloadEvaluatorCheckTask implements Runnable {
    public final SmartFeedPreloadServiceImpl impl;
    public final LongRef startTime;

    public SmartFeedPreloadEvaluatorCheckTask(SmartFeedPreloadServiceImpl impl, LongRef startTime) {
        this.impl = impl;
        this.startTime = startTime;
    }

    public final void checkEvaluator() {
        boolean debug = SmartFeedPreloadService.debug;
        // Outside debug mode no clock is read and start remains 0.
        long start = debug ? System.currentTimeMillis() : 0L;
        SmartFeedPreloadServiceImpl i = impl;
        i.ensureEvaluatorAvailable();
        if (debug) {
            long cost = System.currentTimeMillis() - start;
            // Example: startTime 2000, start 2010 and an end at 2040 give a cost of 30 and a total
            // of 40, which includes the 10 spent waiting to run.
            long total = System.currentTimeMillis() - startTime.element;
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("checkAndEnsureEvaluatorAvailable called cost:").append(cost).append(" costTotal:").append(total));
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SmartFeedPreloadServiceImpl@bf36.checkAndEnsureEvaluatorAvailable$1");
        try {
            checkEvaluator();
        } catch (Throwable t) {
            // Failures the filter accepts are swallowed; others are rethrown.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("SmartFeedPreloadServiceImpl@bf36.checkAndEnsureEvaluatorAvailable$1");
    }
}
