/*
 * Keeps the suspended state of ASRStreamTask.createInitEngine. label records the resume point, and
 * result receives the value passed on resumption.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.ASRStreamTask", f = "ASRStreamTask.kt", l = 186, m = "createInitEngine")
public final class CreateInitEngineContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ASRStreamTask owner;

    public CreateInitEngineContinuation(ASRStreamTask owner, Continuation<? super CreateInitEngineContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ASRStreamTask@8422.createInitEngine$1");
        this.result = obj;
        // The sign bit marks this frame as resumed, so createInitEngine continues from label with
        // this object instead of starting a new call.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.createInitEngine(this);
        TraceLogger.end("ASRStreamTask@8422.createInitEngine$1");
        return result;
    }
}
