/*
 * Holds the saved state of FetcherSuiteExecutor.execute across its suspension point, so the method
 * can resume where it stopped. The spill fields keep locals alive between calls, result receives
 * the value the awaited call produced, and label records the resume position.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.platform.data.fetch.FetcherSuiteExecutor", f = "FetcherSuiteExecutor.kt", l = {45}, m = "execute")
public final class ExecuteContinuation extends ContinuationImpl {
    public final FetcherSuiteExecutor outer;
    public FetchRequest spillRequest;
    public Object spillA;
    public Object spillB;
    public Object spillC;
    public Object spillD;
    public Object spillE;
    public Object spillF;
    public FetcherSuite spillSuite;
    public long spillLong;
    public int spillInt;
    public Object result;
    public int label;

    public ExecuteContinuation(FetcherSuiteExecutor fetcherSuiteExecutor, Continuation<? super ExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = fetcherSuiteExecutor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("FetcherSuiteExecutor@1dfd.execute$1");
        this.result = result;
        // Setting the top bit marks this as a resumption; execute gets null for its request and
        // continues from label and the fields saved here.
        this.label |= Integer.MIN_VALUE;
        Object invoke$default = this.outer.execute(null, this);
        TraceLogger.endSection("FetcherSuiteExecutor@1dfd.execute$1");
        return invoke$default;
    }
}
