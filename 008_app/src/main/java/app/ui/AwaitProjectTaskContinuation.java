/*
 * Holds the suspended state of the presenter's awaitProjectTask, including a project slot kept
 * across the suspension. invokeSuspend stores the incoming result and calls awaitProjectTask again
 * with this continuation, so it can go on from its saved label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.AMECorePresenterImpl", f = "AMECorePresenterImpl.kt", l = 377, m = "awaitProjectTask")
public final class AwaitProjectTaskContinuation extends ContinuationImpl {
    public Object project;
    public Object result;
    public int label;
    public final AMEPresenter presenter;

    public AwaitProjectTaskContinuation(AMEPresenter presenter2, Continuation<? super AwaitProjectTaskContinuation> continuation) {
        super(continuation);
        this.presenter = presenter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AMECorePresenterImpl@6f97.awaitProjectTask$1");
        this.result = obj;
        // Under the Kotlin coroutine convention, flagging label with the sign bit is how
        // awaitProjectTask tells a resumption from a new call.
        this.label |= Integer.MIN_VALUE;
        Object awaitProjectTask = this.presenter.awaitProjectTask(null, (Continuation) this);
        TraceLogger.endSection("AMECorePresenterImpl@6f97.awaitProjectTask$1");
        return awaitProjectTask;
    }
}
