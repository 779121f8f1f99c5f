/*
 * Adapts a FeatureProducerAction to Runnable: run invokes it inside a trace section and filters
 * its throwables through ExceptionFilter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BaseFeatureProducerTask implements Runnable {

    /**
     * Typed as Function0, so FeatureProducerAction must be a Function0 subtype for the constructor
     * to compile; the result of invoke is discarded.
     */
    public final Function0 action;

    public BaseFeatureProducerTask(FeatureProducerAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("BaseTTMFeatureProducer@1403.sam$java_lang_Runnable$0");
        try {
            action.invoke();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("BaseTTMFeatureProducer@1403.sam$java_lang_Runnable$0");
    }
}
