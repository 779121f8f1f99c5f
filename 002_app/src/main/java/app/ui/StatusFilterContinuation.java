/*
 * Continuation object for the first filter adapter's emit. When resumed, it stores the incoming
 * result, sets the high bit of label and calls emit on the same adapter, passing itself as the
 * continuation. The work sits between begin and end trace markers, and emit's return value is
 * returned unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;

import app.lambda.StatusAdapter;

/**
 * Continuation for the emit of the first status flow filter.
 */
@CoroutineInfo(c = "com.ss.android.ugc.aweme.subscription.pgc.api.status.SubscriptionStatusFlow$collectIn$$inlined$filter$1$2", f = "SubscriptionStatusFlow.kt", l = 223, m = "emit")
public final class StatusFilterContinuation extends _03X5 {

    /**
     * Holds the value delivered on resume, for emit to read from this continuation.
     */
    public Object result;
    public int label;

    public final StatusAdapter collectorHolder;

    public StatusFilterContinuation(StatusAdapter collectorHolder, _03X3 continuation) {
        super(continuation);
        this.collectorHolder = collectorHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SubscriptionStatusFlow@d5d3.collectIn$$inlined$filter$1$2$1");
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits, which
        // record the step to resume at.
        this.label |= Integer.MIN_VALUE;
        // Passing this as the continuation lets emit find the stored result and label.
        Object emitResult = collectorHolder.emit(null, this);
        TraceLogger.end("SubscriptionStatusFlow@d5d3.collectIn$$inlined$filter$1$2$1");
        return emitResult;
    }
}
