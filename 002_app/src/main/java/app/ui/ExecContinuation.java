/*
 * Keeps the suspended state of the processor's exec call. Resuming it stores the delivered result
 * and calls exec again with this object as its continuation.
 */
package app.ui;

/**
 * Continuation state for AlgorithmSystemManagerExt.exec.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.interop.AlgorithmSystemManagerExt", f = "AlgorithmSystemManagerExt.kt", l = {144}, m = "exec")
public final class ExecContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final SmartMovieProcessor processor;

    public ExecContinuation(SmartMovieProcessor processor, CoroutineContinuation<? super ExecContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("AlgorithmSystemManagerExt@93da.exec$1");
        this.result = $result;
        // The sign bit of label is the Kotlin coroutine marker that tells exec this entry is a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        // The value returned by exec, which may be the suspension marker, is passed straight back
        // to the coroutine machinery.
        Object obj = this.processor.exec(null, null, this);
        TraceLogger.endSection("AlgorithmSystemManagerExt@93da.exec$1");
        return obj;
    }
}
