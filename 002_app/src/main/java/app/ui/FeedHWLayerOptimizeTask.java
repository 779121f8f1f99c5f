/*
 * Adapts a FeedOptimizationAction to Runnable: run invokes it inside a trace section and filters
 * throwables through ExceptionFilter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedHWLayerOptimizeTask implements Runnable {

    /**
     * Assigned from a FeedOptimizationAction, so that type must implement Function0; the value
     * invoke returns is discarded.
     */
    public final Function0 action;

    public FeedHWLayerOptimizeTask(FeedOptimizationAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedHWLayerOptimizeExperimentKt@40c0.sam$java_lang_Runnable$0");
        try {
            action.invoke();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("FeedHWLayerOptimizeExperimentKt@40c0.sam$java_lang_Runnable$0");
    }
}
