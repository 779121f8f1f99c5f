/*
 * Resume object for MessageManager2.initTako, with two LongRef fields and a pending value. On
 * resume it saves the value, sets the sign bit of resultFlags and calls initTako with itself
 * first, then null and false.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {402, 410, 413}, m = "initTako")
public final class InitTakoContinuation extends ContinuationImpl {
    public LongRef conversation;
    public Object pending;
    public LongRef subConversation;
    public Object result;
    public int resultFlags;
    public final MessageManager2 handler;

    public InitTakoContinuation(MessageManager2 b, Continuation<? super InitTakoContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.initTako$1");
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;

        // Here, as in tryInitTako, the continuation comes first rather than last.
        Object result = this.handler.initTako(this, null, false);

        TraceLogger.end("MessageOperatorHandler@b589.initTako$1");
        return result;
    }
}
