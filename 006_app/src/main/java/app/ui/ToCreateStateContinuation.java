/*
 * Holds the suspended state of toCreateState. When resumed, it enters
 * AiLiveTaskRepository.getCreateState again with itself as the continuation, inside a named trace
 * section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.ailive.adapter.AILiveTaskInfoAdapterKt",
        f = "AILiveTaskInfoAdapter.kt",
        l = {31},
        m = "toCreateState"
)
public final class ToCreateStateContinuation extends ContinuationImpl {

    public CreationTaskInfo adapter;
    public Object rawResult;
    public int label;

    public ToCreateStateContinuation(Continuation<? super ToCreateStateContinuation> completion) {
        super((Continuation) completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AILiveTaskInfoAdapterKt@6a9e.toCreateState$1");
        this.rawResult = $result;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks a
        // continuation as resumed rather than new.
        this.label |= Integer.MIN_VALUE;
        // The outcome is either the final value or the suspension marker, and it is returned to
        // the caller unchanged.
        Object outcome = AiLiveTaskRepository.getCreateState(null, this);
        TraceLogger.end("AILiveTaskInfoAdapterKt@6a9e.toCreateState$1");
        return outcome;
    }
}
