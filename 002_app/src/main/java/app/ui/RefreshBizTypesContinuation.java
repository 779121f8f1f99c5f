/*
 * Holds the saved state of FetcherSuiteExecutor.refreshBizTypes across its suspension point. The
 * spill fields keep the request, an executor and other locals alive between calls. result receives
 * the awaited value, and label records where to resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.platform.data.fetch.FetcherSuiteExecutor", f = "FetcherSuiteExecutor.kt", l = {117}, m = "refreshBizTypes")
public final class RefreshBizTypesContinuation extends ContinuationImpl {
    public final FetcherSuiteExecutor outer;
    public FetchRequest spillRequest;
    public Object spillA;
    public Object spillB;
    public FetcherSuiteExecutor spillExecutor;
    public Object spillC;
    public Object result;
    public int label;

    public RefreshBizTypesContinuation(FetcherSuiteExecutor fetcherSuiteExecutor,
                                       Continuation<? super RefreshBizTypesContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = fetcherSuiteExecutor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("FetcherSuiteExecutor@1dfd.refreshBizTypes$1");
        this.result = result;
        // The top bit marks a resumption, so refreshBizTypes continues from label and its saved
        // fields rather than from the two null arguments.
        this.label |= Integer.MIN_VALUE;
        Object invoke$default = this.outer.refreshBizTypes(null, null, this);
        TraceLogger.endSection("FetcherSuiteExecutor@1dfd.refreshBizTypes$1");
        return invoke$default;
    }
}
