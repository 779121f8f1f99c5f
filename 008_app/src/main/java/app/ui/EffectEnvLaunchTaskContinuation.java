/*
 * Keeps the suspended state of the presenter's runEffectEnvLaunchTask, with three saved slots for
 * values the method needs again after a suspension. invokeSuspend records the incoming result and
 * re-enters the method with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.AMECorePresenterImpl", f = "AMECorePresenterImpl.kt", l = {273, 288}, m = "runEffectEnvLaunchTask")
public final class EffectEnvLaunchTaskContinuation extends ContinuationImpl {
    public Object result;
    public Object savedFirstArg;
    public Object savedSecondArg;
    public Object savedThirdArg;
    public int label;
    public final AMEPresenter presenter;

    public EffectEnvLaunchTaskContinuation(AMEPresenter presenter2, Continuation<? super EffectEnvLaunchTaskContinuation> continuation) {
        super(continuation);
        this.presenter = presenter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AMECorePresenterImpl@6f97.runEffectEnvLaunchTask$1");
        this.result = obj;
        // Setting the sign bit is the Kotlin coroutine marker that lets runEffectEnvLaunchTask see
        // this object as a resumption and continue from its stored label.
        this.label |= Integer.MIN_VALUE;
        Object runEffectEnvLaunchTask = this.presenter.runEffectEnvLaunchTask(null, null, null, this);
        TraceLogger.endSection("AMECorePresenterImpl@6f97.runEffectEnvLaunchTask$1");
        return runEffectEnvLaunchTask;
    }
}
