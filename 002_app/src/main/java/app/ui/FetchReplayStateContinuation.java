/*
 * Holds the saved state of ReplayStateRepository.fetchReplayState across its suspension point: a
 * long and an object survive between calls, and label records where the method stopped.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayViewModel$Companion", f = "ECLiveVideoReplayViewModel.kt", l = {66}, m = "fetchReplayState")
public final class FetchReplayStateContinuation extends ContinuationImpl {
    public long spillLong;

    public Object spillObject;

    public int label;

    public final ReplayStateRepository outer;

    public FetchReplayStateContinuation(ReplayStateRepository repository, Continuation<? super FetchReplayStateContinuation> continuation) {
        super((Continuation) continuation);
        outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("ECLiveVideoReplayViewModel$Companion@5dcb.fetchReplayState$1");
        // The resumed value is stored in spillObject, the same field that holds the spilled
        // object.
        this.spillObject = result;
        // The top bit is set to flag a resumption before fetchReplayState is re-entered with null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = outer.fetchReplayState(null, null, null, this);
        TraceLogger.endSection("ECLiveVideoReplayViewModel$Companion@5dcb.fetchReplayState$1");
        return invokeSuspend;
    }
}
