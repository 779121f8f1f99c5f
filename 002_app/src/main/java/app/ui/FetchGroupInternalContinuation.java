/*
 * Holds the saved state of FetcherSuiteExecutor.fetchGroupInternal, which suspends at several
 * points. The spill fields, among them a FetchGroupRecord, an int and a long, carry locals between
 * resumptions. result takes the value each awaited call produced, and label records which point to
 * continue from.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.platform.data.fetch.FetcherSuiteExecutor", f = "FetcherSuiteExecutor.kt", l = {260, 274, 294, 315}, m = "fetchGroupInternal")
public final class FetchGroupInternalContinuation extends ContinuationImpl {
    public final FetcherSuiteExecutor outer;
    public Object spillA;
    public Object spillB;
    public Object spillC;
    public Object spillD;
    public Object spillE;
    public Object spillF;
    public Object spillG;
    public FetchGroupRecord spillRecord;
    public int spillInt;
    public long spillLong;
    public Object result;
    public int label;

    public FetchGroupInternalContinuation(FetcherSuiteExecutor fetcherSuiteExecutor,
                                          Continuation<? super FetchGroupInternalContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = fetcherSuiteExecutor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("FetcherSuiteExecutor@1dfd.fetchGroupInternal$1");
        this.result = result;
        // Setting the top bit marks a resumption, so fetchGroupInternal resumes from label and its
        // saved fields rather than from the three null arguments passed here.
        this.label |= Integer.MIN_VALUE;
        Object invoke$default = this.outer.fetchGroupInternal(null, null, null, this);
        TraceLogger.endSection("FetcherSuiteExecutor@1dfd.fetchGroupInternal$1");
        return invoke$default;
    }
}
