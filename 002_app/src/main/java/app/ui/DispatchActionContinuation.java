/*
 * Resume object for MessageManager2.dispatchTakoAction. When resumed it records the incoming
 * value, marks resultFlags and calls that method again with itself. It returns whatever that call
 * returns, which may be the coroutine suspended marker. The public fields hold the rest of the
 * state between calls.
 */
package app.ui;

import unnamed.ChunkContext;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {656, 666, 686, 690, 712, 751, 762, 863, 918, 933, 943, 983, 999}, m = "dispatchTakoAction")
public final class DispatchActionContinuation extends ContinuationImpl {
    public ChunkContext message;
    public Object payload;
    public IntRef action;
    public Object result;
    public int resultFlags;
    public final MessageManager2 handler;

    public DispatchActionContinuation(MessageManager2 b, Continuation<? super DispatchActionContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.dispatchTakoAction$1");
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;

        // The null first argument carries nothing, so this path depends on the saved fields.
        Object result = this.handler.dispatchTakoAction(null, this);
        TraceLogger.end("MessageOperatorHandler@b589.dispatchTakoAction$1");
        return result;
    }
}
