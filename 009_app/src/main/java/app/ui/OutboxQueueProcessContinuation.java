/*
 * Holds the suspended state of OutboxQueue.processOperation and re-enters that method on
 * resumption. It stores the incoming result first and wraps the call in a TraceLogger section.
 */
package app.ui;

/* compiled from: OutboxQueue.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.callroom.adapter.OutboxQueue", f = "OutboxQueue.kt", l = {212}, m = "processOperation")
public final class OutboxQueueProcessContinuation extends ContinuationBase {
    public Object operationResult;
    public Object result;
    public int label;
    public final OutboxQueue queue;

    public OutboxQueueProcessContinuation(OutboxQueue queue, ContinuationHandle<? super OutboxQueueProcessContinuation> continuation) {
        super(continuation);
        this.queue = queue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "OutboxQueue@d096.processOperation$1";
        TraceLogger.beginSection(str);
        this.result = obj;
        // the sign bit marks this call as a resumption of the suspended operation
        this.label |= Integer.MIN_VALUE;
        // Unlike the execute variant, the outcome is returned as it is, with no ResultWrapper
        // boxing. That applies whether it is the suspend marker or a finished value.
        Object outcome = this.queue.processOperation(null, this);
        TraceLogger.endSection(str);
        return outcome;
    }
}
