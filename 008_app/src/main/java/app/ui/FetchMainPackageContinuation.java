/*
 * Lets the presenter's needRunFetchMainPackage suspend and continue later. This object records the
 * outcome passed on resume and calls the method again with itself, so the method picks up at its
 * stored label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.AMECorePresenterImpl", f = "AMECorePresenterImpl.kt", l = {201, 202}, m = "needRunFetchMainPackage")
public final class FetchMainPackageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AMEPresenter presenter;

    public FetchMainPackageContinuation(AMEPresenter presenter2, Continuation<? super FetchMainPackageContinuation> continuation) {
        super(continuation);
        this.presenter = presenter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AMECorePresenterImpl@6f97.needRunFetchMainPackage$1");
        this.result = obj;
        // Under the Kotlin coroutine convention, the sign bit distinguishes this resumption from
        // the continuation of a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object needRunFetchMainPackage = this.presenter.needRunFetchMainPackage((Continuation) this);
        TraceLogger.endSection("AMECorePresenterImpl@6f97.needRunFetchMainPackage$1");
        return needRunFetchMainPackage;
    }
}
