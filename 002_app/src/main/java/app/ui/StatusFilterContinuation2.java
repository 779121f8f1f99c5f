/*
 * Continuation for the second filter adapter's emit, with the same shape as the first one. On
 * resume it records the result, sets the sign bit of label while keeping its lower bits, and calls
 * emit on the same adapter with itself as the continuation. Its trace label differs only in the
 * filter index.
 */
package app.ui;

import X._03X3;
import X._03X5;

import app.lambda.StatusAdapter;

@CoroutineInfo(c = "com.ss.android.ugc.aweme.subscription.pgc.api.status.SubscriptionStatusFlow$collectIn$$inlined$filter$2$2", f = "SubscriptionStatusFlow.kt", l = 223, m = "emit")
public final class StatusFilterContinuation2 extends _03X5 {

    public Object result;
    public int label;

    public final StatusAdapter collectorHolder;

    public StatusFilterContinuation2(StatusAdapter collectorHolder, _03X3 continuation) {
        super(continuation);
        this.collectorHolder = collectorHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SubscriptionStatusFlow@d5d3.collectIn$$inlined$filter$2$2$1");
        this.result = result;
        // The lower bits of label, which hold the resume step, are left as they were.
        this.label |= Integer.MIN_VALUE;
        Object emitResult = collectorHolder.emit(null, this);
        TraceLogger.end("SubscriptionStatusFlow@d5d3.collectIn$$inlined$filter$2$2$1");
        return emitResult;
    }
}
