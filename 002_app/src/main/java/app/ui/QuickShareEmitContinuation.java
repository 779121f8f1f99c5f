/*
 * Continuation for a suspended emit in the quick-share collector. It keeps the emitted value, the
 * resume result and a step label, and on resume re-enters the collector's handleQuickShareTrigger
 * with itself inside a trace section.
 */
package app.ui;

import Y.DispatchingCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem$onViewCreated$17$1", f = "QuickShareButtonAssem.kt", l = 346, m = "emit")
public final class QuickShareEmitContinuation extends ContinuationImpl {

    public Object emittedValue;

    public Object result;

    public int label;

    public final DispatchingCollector outer;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("QuickShareButtonAssem@fab9.onViewCreated$17$1$emit$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the step held in the lower
        // bits of label.
        this.label |= Integer.MIN_VALUE;
        Object result = outer.handleQuickShareTrigger(null, this);
        TraceLogger.endSection("QuickShareButtonAssem@fab9.onViewCreated$17$1$emit$1");
        return result;
    }

    public QuickShareEmitContinuation(DispatchingCollector outerRef, Continuation continuation) {
        super(continuation);
        this.outer = outerRef;
    }
}
