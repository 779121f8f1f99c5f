/*
 * Runnable that makes sure the ad service's evaluator is available, within a trace section. When
 * the service's debug flag is set, it also measures the check's own cost and the total time since
 * startTime, a holder the caller passes in.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.api.SmartFeedAdUIService;
import com.ss.android.ugc.aweme.ml.impl.SmartFeedAdUIServiceImpl;

public final class SmartFeedAdEvaluatorCheckTask implements Runnable {
    public final SmartFeedAdUIServiceImpl impl;
    public final LongRef startTime;

    public SmartFeedAdEvaluatorCheckTask(SmartFeedAdUIServiceImpl impl, LongRef startTime) {
        this.impl = impl;
        this.startTime = startTime;
    }

    public final void checkEvaluator() {
        boolean debug = SmartFeedAdUIService.debug;
        // The clock is read only in debug mode; otherwise start stays 0 and is not used.
        long start = debug ? System.currentTimeMillis() : 0L;
        SmartFeedAdUIServiceImpl i = impl;
        i.ensureEvaluatorAvailable();
        if (debug) {
            long cost = System.currentTimeMillis() - start;
            // Example: with startTime 1000, start 1030 and an end at 1050, cost is 20 and total is
            // 50. The extra 30 is time spent waiting before the task ran.
            long total = System.currentTimeMillis() - startTime.element;
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("checkAndEnsureEvaluatorAvailable called cost:").append(cost).append(" costTotal:").append(total));
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SmartFeedAdUIServiceImpl@b7a3.checkAndEnsureEvaluatorAvailable$1");
        try {
            checkEvaluator();
        } catch (Throwable t) {
            // Filtered failures are swallowed and the section closes; other failures are rethrown.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("SmartFeedAdUIServiceImpl@b7a3.checkAndEnsureEvaluatorAvailable$1");
    }
}
