/*
 * Keeps the suspended state of the presenter's runUpgradeDraftTask between suspensions, with
 * draft, projectState and tempState slots for values the method carries over. On resume it stores
 * the result, marks the label and calls the method again with itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.AMECorePresenterImpl", f = "AMECorePresenterImpl.kt", l = {342, 347, 351}, m = "runUpgradeDraftTask")
public final class UpgradeDraftTaskContinuation extends ContinuationImpl {
    public Object draft;
    public Object projectState;
    public Object result;
    public int label;
    public final AMEPresenter presenter;
    public Object tempState;

    public UpgradeDraftTaskContinuation(AMEPresenter presenter2, Continuation<? super UpgradeDraftTaskContinuation> continuation) {
        super(continuation);
        this.presenter = presenter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AMECorePresenterImpl@6f97.runUpgradeDraftTask$1");
        this.result = obj;
        // The sign bit is the Kotlin coroutine marker that runUpgradeDraftTask reads to tell a
        // resumption from a new call.
        this.label |= Integer.MIN_VALUE;
        Object runUpgradeDraftTask = this.presenter.runUpgradeDraftTask((Continuation) this);
        TraceLogger.endSection("AMECorePresenterImpl@6f97.runUpgradeDraftTask$1");
        return runUpgradeDraftTask;
    }
}
