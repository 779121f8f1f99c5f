/*
 * Holds the resume state for the suspending loadMattingModel call. When resumed, it records the
 * delivered value, marks itself as resuming and re-enters loadMattingModel with itself as the
 * continuation. That call is bracketed in a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.effectcreator.services.MattingResFetcherImpl", f = "MattingResFetcherImpl.kt", l = {75,
        79}, m = "loadMattingModel")
public final class MattingModelLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MattingResFetcher fetcher;

    public MattingModelLoadContinuation(MattingResFetcher mattingResFetcher, Continuation<? super MattingModelLoadContinuation> continuation) {
        super((Continuation) continuation);
        fetcher = mattingResFetcher;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.beginSection("MattingResFetcherImpl@8fc8.loadMattingModel$1");
        // Stored before re-entering, because the resumed call receives only this continuation and
        // no separate value.
        result = o;
        // High bit tells the suspend function it is being resumed.
        label |= 0x80000000;
        Object suspendResult = fetcher.loadMattingModel(this);
        // Runs as soon as loadMattingModel returns, whether it finished or suspended again, so
        // each trace section covers one resume step.
        TraceLogger.endSection("MattingResFetcherImpl@8fc8.loadMattingModel$1");
        return suspendResult;
    }
}
