/*
 * Resume object for MessageManager2.tryInitTako. On resume it keeps the value in result, sets the
 * sign bit of resultFlags and calls tryInitTako with itself first, then null and false, inside a
 * TraceLogger span.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {304, 307}, m = "tryInitTako")
public final class TryInitTakoContinuation extends ContinuationImpl {
    public Object state;
    public Object result;
    public int resultFlags;
    public final MessageManager2 handler;

    public TryInitTakoContinuation(MessageManager2 b, Continuation<? super TryInitTakoContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.tryInitTako$1");
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;

        // Returns the method's value as is, which may be the coroutine suspended marker.
        Object result = this.handler.tryInitTako(this, null, false);
        TraceLogger.end("MessageOperatorHandler@b589.tryInitTako$1");

        return result;
    }
}
