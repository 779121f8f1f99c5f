/*
 * Holds the suspended state of the presenter's launchAwaitInitTasks call. When resumed, it stores
 * the incoming result, marks its label, and re-enters that method with itself as the continuation.
 * Trace begin and end calls wrap the re-entry.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.AMECorePresenterImpl", f = "AMECorePresenterImpl.kt", l = {469,
        473}, m = "launchAwaitInitTasks")
public final class LaunchAwaitInitTasksContinuation extends ContinuationImpl {
    public Object lastResult;
    public int signedLabel;
    public final AMEPresenter presenter;

    public LaunchAwaitInitTasksContinuation(AMEPresenter presenter, Continuation<? super LaunchAwaitInitTasksContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMECorePresenterImpl@6f97.launchAwaitInitTasks$1");
        this.lastResult = obj;
        // Sets the sign bit of the label and keeps its lower bits, so the label the re-entered
        // method receives differs from a fresh call's.
        this.signedLabel |= Integer.MIN_VALUE;
        Object result = this.presenter.launchAwaitInitTasks(this);
        TraceLogger.end("AMECorePresenterImpl@6f97.launchAwaitInitTasks$1");
        return result;
    }
}
