/*
 * Resumes a suspended call of the presenter's runApplyEffectTask. It holds the label and result
 * for that call, and on each resume it stores the incoming result and calls runApplyEffectTask
 * again, passing itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.AMECorePresenterImpl", f = "AMECorePresenterImpl.kt", l = {368, 373}, m = "runApplyEffectTask")
public final class ApplyEffectTaskContinuation extends ContinuationImpl {
    public Object result;
    public Object state;
    public int label;
    public final AMEPresenter presenter;

    public ApplyEffectTaskContinuation(AMEPresenter presenter2, Continuation<? super ApplyEffectTaskContinuation> continuation) {
        super(continuation);
        this.presenter = presenter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Wraps the re-entered call in a trace section named after the suspended method, so each
        // resume shows up as its own section.
        TraceLogger.beginSection("AMECorePresenterImpl@6f97.runApplyEffectTask$1");
        this.result = obj;
        // In the Kotlin coroutine convention, setting the sign bit marks this object as a
        // resumption rather than the continuation of a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object runApplyEffectTask = this.presenter.runApplyEffectTask(null, null, null, null, (Continuation) this);
        TraceLogger.endSection("AMECorePresenterImpl@6f97.runApplyEffectTask$1");
        return runApplyEffectTask;
    }
}
