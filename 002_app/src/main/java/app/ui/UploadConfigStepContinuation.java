/*
 * Coroutine continuation for a suspending execute call on UploadConfigStepOwner. On each resume it
 * stores the result, flags itself as resumed and calls owner.execute again with itself, with the
 * call wrapped in trace begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.im.uploader.sendingstep.EnsureUploadConfigStep", f = "EnsureUploadConfigStep.kt", l = 56, m = "execute")
/* compiled from: EnsureUploadConfigStep.kt */
public final class UploadConfigStepContinuation extends ContinuationBase {
    public SendingStepInput L$0;
    public int label;
    public Object result;
    public final UploadConfigStepOwner owner;

    public UploadConfigStepContinuation(UploadConfigStepOwner ensureUploadConfigStep, CoroutineContinuation<? super UploadConfigStepContinuation> continuation) {
        super(continuation);
        owner = ensureUploadConfigStep;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EnsureUploadConfigStep@45c8.execute$1");
        this.result = result;
        // Setting the sign bit of label is the Kotlin state-machine flag for a resumed call,
        // telling execute to continue from label and its saved L$0 instead of starting over.
        label |= Integer.MIN_VALUE;
        // Whatever execute returns, a value or a suspension marker, is passed straight back to the
        // coroutine machinery.
        Object obj = owner.execute(null, this);
        TraceLogger.end("EnsureUploadConfigStep@45c8.execute$1");
        return obj;
    }
}
