/*
 * Suspension frame for the current session collector's emit. When resumed, it records the result,
 * sets the resumed flag in label and re-enters emit with itself. Trace begin and end markers
 * bracket that call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.callroom.viewmodel.CallViewModel$currentSession$2$invoke$$inlined$map$1$2", f = "CallViewModel.kt", l = {
      223 }, m = "emit")
public final class SessionFlowContinuation extends ContinuationImpl {

    public Object value;

    public int label;

    public final CurrentSessionCollector collector;

    public SessionFlowContinuation(CurrentSessionCollector collector, Continuation x) {
        super(x);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CallViewModel@9932.currentSession$2$invoke$$inlined$map$1$2$1");
        this.value = result;
        // By Kotlin coroutine convention, the sign bit of label tells emit that this frame is a
        // resumption rather than a new call.
        this.label = label | 0x80000000;
        /* Collection step */
        Object emitResult = collector.emit(null, this);
        TraceLogger.end("CallViewModel@9932.currentSession$2$invoke$$inlined$map$1$2$1");
        return emitResult;
    }
}
