/*
 * Suspended state of the presenter's runVELaunchTask, keeping an int named attempt, a boolean flag
 * and an ActivityHost task for use after resuming. invokeSuspend stores the incoming result and
 * re-enters runVELaunchTask with itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.AMECorePresenterImpl", f = "AMECorePresenterImpl.kt", l = {250, 258}, m = "runVELaunchTask")
public final class VELaunchTaskContinuation extends ContinuationImpl {
    public int attempt;
    public boolean flag;
    public Object result;
    public int label;
    public final AMEPresenter presenter;
    public ActivityHost task;

    public VELaunchTaskContinuation(AMEPresenter presenter2, Continuation<? super VELaunchTaskContinuation> continuation) {
        super(continuation);
        this.presenter = presenter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AMECorePresenterImpl@6f97.runVELaunchTask$1");
        this.result = obj;
        // Marks this object as a resumption under the Kotlin coroutine convention, so the method
        // continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        Object runVELaunchTask = this.presenter.runVELaunchTask(null, (Continuation) this);
        TraceLogger.endSection("AMECorePresenterImpl@6f97.runVELaunchTask$1");
        return runVELaunchTask;
    }
}
