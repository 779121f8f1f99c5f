/*
 * Resumes VoiceCallRepository.heartbeat with itself and, once heartbeat completes, wraps the raw
 * outcome as a Result<Unit>, tracing each resumption.
 */
package app.ui;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.platform.CallSignalingAdapter", f = "CallSignalingAdapter.kt", l = 87, m = "heartbeat-0E7RQCE")
public final class HeartbeatContinuation extends ContinuationImpl {
    /**
     * label tracks the resume point, and result holds the value handed in on resumption.
     */
    public int label;
    public Object result;
    public final VoiceCallRepository this$0;

    public HeartbeatContinuation(VoiceCallRepository voiceCallRepository, Continuation<? super HeartbeatContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = voiceCallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CallSignalingAdapter@eb8.heartbeat$1");
        this.result = obj;
        // Under the Kotlin continuation convention, the top bit tells heartbeat that it is
        // resuming, so it reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.heartbeat(null, null, this);
        // If heartbeat suspends again, the marker is returned unboxed and the trace section is
        // closed first.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("CallSignalingAdapter@eb8.heartbeat$1");
            return outcome;
        }
        Result<Unit> box = Result.box_impl(outcome);
        TraceLogger.endSection("CallSignalingAdapter@eb8.heartbeat$1");
        return box;
    }
}
