/*
 * State holder for the suspending ensureConnected call. invokeSuspend keeps the resumed value in
 * result and marks label as resumed. It then re-enters ConnectionExt.ensureConnected with this
 * object, between trace begin and end markers.
 */
package app.ui;

public final class EnsureConnectedContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;

    public EnsureConnectedContinuation(Continuation2<? super EnsureConnectedContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ConnectionExtKt@18c2.ensureConnected$1");
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null, and the state lives in this object.
        Object ensureConnected = ConnectionExt.ensureConnected(null, this);
        TraceLogger.end("ConnectionExtKt@18c2.ensureConnected$1");
        return ensureConnected;
    }
}
