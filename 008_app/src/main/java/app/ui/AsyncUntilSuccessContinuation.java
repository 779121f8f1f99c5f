/*
 * Carries one suspended run of the static CorePresenterDefaults.runAsyncUntilSuccess. I$0 and L$0
 * to L$2 are slots for an int and for objects the method keeps across a suspension. invokeSuspend
 * records the incoming result and calls the method again with this object.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.core.IAMECorePresenter$DefaultImpls", f = "IAMECorePresenter.kt", l = {116, 119}, m = "runAsyncUntilSuccess")
public final class AsyncUntilSuccessContinuation<IN, OUT extends ExtraConfigHolder> extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;

    public AsyncUntilSuccessContinuation(Continuation<? super AsyncUntilSuccessContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IAMECorePresenter@89d0.runAsyncUntilSuccess$1");
        this.result = obj;
        // The sign bit on label marks a resumption under the Kotlin coroutine convention. The
        // method is static, so no receiver is kept here, only the state slots.
        this.label |= Integer.MIN_VALUE;
        Object runAsyncUntilSuccess = CorePresenterDefaults.runAsyncUntilSuccess(null, null, null, this);
        TraceLogger.endSection("IAMECorePresenter@89d0.runAsyncUntilSuccess$1");
        return runAsyncUntilSuccess;
    }
}
