/*
 * Resumes VoiceCallRepository.patchCall with itself as the continuation and, when patchCall
 * finishes, wraps the raw value in a Result<Unit>, opening and closing a trace section around each
 * resumption.
 */
package app.ui;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.platform.CallSignalingAdapter", f = "CallSignalingAdapter.kt", l = 61, m = "patchCall-hUnOzRk")
public final class PatchCallContinuation extends ContinuationImpl {
    /**
     * label holds the resume point, and result the value delivered on resumption.
     */
    public int label;
    public Object result;
    public final VoiceCallRepository this$0;

    public PatchCallContinuation(VoiceCallRepository voiceCallRepository, Continuation<? super PatchCallContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = voiceCallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CallSignalingAdapter@eb8.patchCall$1");
        this.result = obj;
        // Under the Kotlin continuation convention, the top bit tells patchCall that it is
        // resuming with this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.patchCall(0, null, null, null, null, this);
        // A repeat suspension returns the marker itself, without boxing.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("CallSignalingAdapter@eb8.patchCall$1");
            return outcome;
        }
        Result<Unit> box = Result.box_impl(outcome);
        TraceLogger.endSection("CallSignalingAdapter@eb8.patchCall$1");
        return box;
    }
}
