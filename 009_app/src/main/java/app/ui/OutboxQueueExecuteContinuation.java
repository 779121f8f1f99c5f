/*
 * Holds the suspended state of OutboxQueue.executeOperation so that the call can continue from
 * where it stopped. On resumption, invokeSuspend stores the incoming result and calls
 * executeOperation again with this object, inside a TraceLogger section. A suspended outcome is
 * passed straight back, and any other outcome is boxed in a ResultWrapper first.
 */
package app.ui;

/* compiled from: OutboxQueue.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.callroom.adapter.OutboxQueue", f = "OutboxQueue.kt", l = {243, 286, 302, 324, 340, 356, 372}, m = "executeOperation-gIAlu-s")
public final class OutboxQueueExecuteContinuation extends ContinuationBase {
    public Object operationResult;
    public Object result;
    public int label;
    public final OutboxQueue queue;

    public OutboxQueueExecuteContinuation(OutboxQueue queue, ContinuationHandle<? super OutboxQueueExecuteContinuation> continuation) {
        super(continuation);
        this.queue = queue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "OutboxQueue@d096.executeOperation$1";
        TraceLogger.beginSection(str);
        this.result = obj;
        // the sign bit marks this call as a resumption of the suspended operation
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.queue.executeOperation(null, this);
        if (outcome == CoroutineIntrinsics.coroutineSuspended()) {
            // The trace section is closed on both return paths, so every begin call is paired with
            // an end call.
            TraceLogger.endSection(str);
            return outcome;
        }
        // Only a finished result is boxed. The suspend marker must come back unchanged so that the
        // caller sees the suspension.
        ResultWrapper boxed = ResultWrapper.box_impl(outcome);
        TraceLogger.endSection(str);
        return boxed;
    }
}
