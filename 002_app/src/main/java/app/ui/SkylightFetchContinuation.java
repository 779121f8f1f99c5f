/*
 * Holds the resume state of the static FetchDefaults.fetch. result keeps the value the awaited
 * call produced and label records where to continue; no locals are spilled.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.platform.data.fetch.SkylightGroupedDataFetcher$DefaultImpls", f = "SkylightGroupedDataFetcher.kt", l = {29}, m = "fetch")
public final class SkylightFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SkylightFetchContinuation(Continuation<? super SkylightFetchContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("SkylightGroupedDataFetcher@85aa.fetch$1");
        this.result = result;
        // Setting the top bit flags a resumption before fetch is re-entered with null arguments.
        this.label |= Integer.MIN_VALUE;
        Object invoke$default = FetchDefaults.fetch(null, null, this);
        TraceLogger.endSection("SkylightGroupedDataFetcher@85aa.fetch$1");
        return invoke$default;
    }
}
