/*
 * Resume object for MessageManager2.fillUserSend. After storing the resumed value in result and
 * setting the sign bit of resultFlags, it re-enters that method with itself as the continuation.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {1210}, m = "fillUserSend")
public final class FillUserSendContinuation extends ContinuationImpl {
    public boolean isSend;
    public Object result;
    public int resultFlags;
    public final MessageManager2 handler;

    public FillUserSendContinuation(MessageManager2 b, Continuation<? super FillUserSendContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.fillUserSend$1");
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;

        // The constant false is not taken from the isSend field.
        Object result = this.handler.fillUserSend(false, this);
        TraceLogger.end("MessageOperatorHandler@b589.fillUserSend$1");

        return result;
    }
}
