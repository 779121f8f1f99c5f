/*
 * Resume object for MessageManager2.recoverCompletedRegenerateAnswer. On resume the incoming value
 * goes into state, the sign bit of resultFlags is set, and the method is called again with two
 * nulls and this object, its result returned unchanged.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {2389}, m = "recoverCompletedRegenerateAnswer")
public final class RecoverRegenerateContinuation extends ContinuationImpl {
    public Object state;
    public int resultFlags;
    public final MessageManager2 handler;

    public RecoverRegenerateContinuation(MessageManager2 b, Continuation<? super RecoverRegenerateContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.recoverCompletedRegenerateAnswer$1");
        this.state = value;
        this.resultFlags |= Integer.MIN_VALUE;

        Object result = this.handler.recoverCompletedRegenerateAnswer(null, null, this);
        TraceLogger.end("MessageOperatorHandler@b589.recoverCompletedRegenerateAnswer$1");

        return result;
    }
}
