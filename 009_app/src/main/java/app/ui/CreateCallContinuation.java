/*
 * Holds the suspended state of VoiceCallRepository.createCall. Each resumption re-enters
 * createCall with this object, wraps a finished value in a Result<String> and is traced as one
 * section.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.platform.CallSignalingAdapter", f = "CallSignalingAdapter.kt", l = 31, m = "createCall-bMdYcbs")
public final class CreateCallContinuation extends ContinuationImpl {
    /**
     * label records the resume point, and result holds the value or failure delivered on
     * resumption.
     */
    public int label;
    public Object result;
    public final VoiceCallRepository this$0;

    public CreateCallContinuation(VoiceCallRepository voiceCallRepository, Continuation<? super CreateCallContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = voiceCallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CallSignalingAdapter@eb8.createCall$1");
        this.result = obj;
        // Under the Kotlin continuation convention, the top bit flags a resumption so that this
        // object is reused.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.createCall(null, null, null, null, null, null, this);
        // A further suspension returns the marker unboxed, after closing the trace section.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("CallSignalingAdapter@eb8.createCall$1");
            return outcome;
        }
        Result<String> box = Result.box_impl(outcome);
        TraceLogger.endSection("CallSignalingAdapter@eb8.createCall$1");
        return box;
    }
}
