/*
 * Holds the suspended state of the processor's compressMeta call. When resumed, it re-enters
 * compressMeta with itself as the continuation, so the call goes on from the saved label and
 * result rather than starting again.
 */
package app.ui;

/**
 * Continuation state for SmartMovieMediaProcessor.compressMeta.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.core.SmartMovieMediaProcessor", f = "SmartMovieMediaProcessor.kt", l = 84, m = "compressMeta")
public final class CompressMetaContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final SmartMovieMediaProcessor processor;

    public CompressMetaContinuation(SmartMovieMediaProcessor processor, CoroutineContinuation<? super CompressMetaContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("SmartMovieMediaProcessor@7e98.compressMeta$1");
        this.result = $result;
        // Sets the sign bit of label. In Kotlin coroutines this bit marks the next entry into
        // compressMeta as a resumption and not a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The null arguments and false are placeholders, because this object goes in as the
        // continuation.
        Object obj = this.processor.compressMeta(null, null, this, false);
        TraceLogger.endSection("SmartMovieMediaProcessor@7e98.compressMeta$1");
        return obj;
    }
}
