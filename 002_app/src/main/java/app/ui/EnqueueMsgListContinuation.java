/*
 * Frame for a suspended MessageGapWorkQueue.enqueueMsgList call. Each resume stores the delivered
 * value in lastResult, sets the resume bit in stateFlags and re-enters enqueueMsgList with this
 * frame, returning its result, which may again be the suspension marker if the call suspends once
 * more.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.internal.messagegap.resolve.queue.MessageGapWorkQueue", f = "MessageGapWorkQueue.kt", l = {48}, m = "enqueueMsgList")
public final class EnqueueMsgListContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateFlags;
    public final MessageGapWorkQueue queue;

    public EnqueueMsgListContinuation(MessageGapWorkQueue messageGapWorkQueue, Continuation<? super EnqueueMsgListContinuation> continuation) {
        this.queue = messageGapWorkQueue;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageGapWorkQueue@91a0.enqueueMsgList$1");
        this.lastResult = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object enqueueMsgList = this.queue.enqueueMsgList(null, this);
        TraceLogger.end("MessageGapWorkQueue@91a0.enqueueMsgList$1");
        return enqueueMsgList;
    }
}
