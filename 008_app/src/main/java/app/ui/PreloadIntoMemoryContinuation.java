/*
 * Keeps the suspended state of ASRStreamTask.preloadIntoMemory. label records the resume point,
 * result receives the value passed on resumption, and model holds a DataCallback across the
 * suspension.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ASRStreamTask", f = "ASRStreamTask.kt", l = 281, m = "preloadIntoMemory")
public final class PreloadIntoMemoryContinuation extends ContinuationImpl {
    public DataCallback model;
    public Object result;
    public int label;
    public final ASRStreamTask owner;

    public PreloadIntoMemoryContinuation(ASRStreamTask owner, Continuation<? super PreloadIntoMemoryContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ASRStreamTask@8422.preloadIntoMemory$1");
        this.result = obj;
        // The sign bit marks this frame as resumed, so preloadIntoMemory continues from label with
        // this object.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.preloadIntoMemory(null, this);
        TraceLogger.end("ASRStreamTask@8422.preloadIntoMemory$1");
        return result;
    }
}
