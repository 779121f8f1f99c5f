/*
 * Saves the state of fetchSkylightDataSuspendImpl across its suspensions. The L$ and Z$ fields
 * hold the repo, a callback, two objects and three flags between resumptions. Resuming records the
 * result, flags label and calls the static implementation again with this frame.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.repo.FeedSkylightCoordinatorRepo", f = "FeedSkylightCoordinatorRepo.kt", l = {88, 126}, m = "fetchSkylightData$suspendImpl")
public final class FetchSkylightDataContinuation extends SuspendFrame {
    public FeedSkylightCoordinatorRepo L$0;
    public Function0 L$1;
    public Object L$2;
    public Object L$3;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public Object result;
    public int label;
    public final FeedSkylightCoordinatorRepo this$0;

    public FetchSkylightDataContinuation(FeedSkylightCoordinatorRepo feedSkylightCoordinatorRepo, CoroutineContinuation<? super FetchSkylightDataContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = feedSkylightCoordinatorRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FeedSkylightCoordinatorRepo@14e2.fetchSkylightData$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only this$0 and this frame are meaningful here; the other arguments are zeros, nulls and
        // false, and the result goes straight back to the caller.
        Object fetchSkylightDataSuspendImpl = FeedSkylightCoordinatorRepo.fetchSkylightDataSuspendImpl(this.this$0, null, false, 0, 0, 0, null, null, false, null, false, this);
        TraceLogger.end("FeedSkylightCoordinatorRepo@14e2.fetchSkylightData$1");
        return fetchSkylightDataSuspendImpl;
    }
}
