/*
 * Holds the suspended state of the presenter's awaitRetryOnResultNotSuccess call. When resumed, it
 * stores the incoming result, marks its label, and re-enters that method with itself as the
 * continuation. Trace begin and end calls wrap the re-entry.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.AMECorePresenterImpl", f = "AMECorePresenterImpl.kt", l = {453,
        455, 457}, m = "awaitRetryOnResultNotSuccess")
public final class AwaitRetryContinuation extends ContinuationImpl {
    public Object lastResult;
    public int signedLabel;
    public final AMEPresenter presenter;

    public AwaitRetryContinuation(AMEPresenter presenter, Continuation<? super AwaitRetryContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMECorePresenterImpl@6f97.awaitRetryOnResultNotSuccess$1");
        this.lastResult = obj;
        // Sets the sign bit of the label and keeps its lower bits, so the label the re-entered
        // method receives differs from a fresh call's.
        this.signedLabel |= Integer.MIN_VALUE;
        Object result = this.presenter.awaitRetryOnResultNotSuccess(this);
        TraceLogger.end("AMECorePresenterImpl@6f97.awaitRetryOnResultNotSuccess$1");
        return result;
    }
}
