/*
 * Keeps the suspended state of ASRStreamTask.process across its suspension points. audio keeps a
 * byte buffer between steps, label records the resume point, and result and input are further
 * slots the method keeps.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ASRStreamTask", f = "ASRStreamTask.kt", l = {382, 403}, m = "process")
public final class ProcessContinuation2 extends ContinuationImpl {
    public byte[] audio;
    public Object result;
    public Object input;
    public int label;
    public Object rawResult;
    public final ASRStreamTask owner;

    public ProcessContinuation2(ASRStreamTask owner, Continuation<? super ProcessContinuation2> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("ASRStreamTask@8422.process$1");
        // The resumed value is stored in rawResult, not result.
        this.rawResult = input;
        // The sign bit marks this frame as resumed, so process continues from label.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.process(null, this);
        TraceLogger.end("ASRStreamTask@8422.process$1");
        return result;
    }
}
