/*
 * Continuation frame for the emit of the mapped call-duration flow into its StringMapper
 * collector; on resumption it records the result and re-enters emit with itself, between trace
 * begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.callroom.viewmodel.CallViewModel$callDurationFormatted$lambda$3$$inlined$map$1$2", f = "CallViewModel.kt", l = 223, m = "emit")
public final class CallDurationMapContinuation extends ContinuationFrame {
    public final StringMapper collector;
    public Object result;
    public int label;

    public CallDurationMapContinuation(StringMapper stringMapper, ContinuationRef continuation) {
        super(continuation);
        this.collector = stringMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CallViewModel@9932.callDurationFormatted$lambda$3$$inlined$map$1$2$1");
        this.result = result;
        // Setting the sign bit of label flags the frame as resumed; emit then gets null as its
        // value, with this frame carrying the state to continue from.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.collector.emit((Object) null, this);
        TraceLogger.end("CallViewModel@9932.callDurationFormatted$lambda$3$$inlined$map$1$2$1");
        return obj;
    }
}
