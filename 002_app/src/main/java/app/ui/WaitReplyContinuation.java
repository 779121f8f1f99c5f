/*
 * Resume object for MessageManager2.waitReply. The resumed value goes into state rather than a
 * result field, and resultFlags gets its sign bit set. waitReply is then called again with null
 * and this object, and its return value is passed straight back.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {595}, m = "waitReply")
public final class WaitReplyContinuation extends ContinuationImpl {
    public Object state;
    public int resultFlags;
    public final MessageManager2 handler;

    public WaitReplyContinuation(MessageManager2 b, Continuation<? super WaitReplyContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.waitReply$1");
        this.state = value;
        this.resultFlags |= Integer.MIN_VALUE;

        Object result = this.handler.waitReply(null, this);
        TraceLogger.end("MessageOperatorHandler@b589.waitReply$1");

        return result;
    }
}
