/*
 * Holds the suspended state of toAICreateTaskInfo. When resumed, it enters
 * AiLiveTaskRepository.getTaskInfo again with itself as the continuation, and wraps that call in a
 * named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.ailive.adapter.AILiveTaskInfoAdapterKt",
        f = "AILiveTaskInfoAdapter.kt",
        l = {60},
        m = "toAICreateTaskInfo"
)
public final class ToAiCreateTaskInfoContinuation extends ContinuationImpl {

    // These public fields keep values across a suspension. This class itself writes only rawResult
    // and label.
    public CreationTaskInfo adapter;
    public Object result;
    public Object item;
    public int label;
    public Object list;
    public Object value;
    public Object scene;
    public boolean isFirst;
    public Object rawResult;

    public ToAiCreateTaskInfoContinuation(Continuation<? super ToAiCreateTaskInfoContinuation> completion) {
        super((Continuation) completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AILiveTaskInfoAdapterKt@6a9e.toAICreateTaskInfo$1");
        this.rawResult = $result;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks a
        // continuation as resumed rather than new.
        this.label |= Integer.MIN_VALUE;
        // Returns either the final result or the coroutine suspension marker, and invokeSuspend
        // passes that straight back to its caller.
        Object outcome = AiLiveTaskRepository.getTaskInfo(null, this);
        TraceLogger.end("AILiveTaskInfoAdapterKt@6a9e.toAICreateTaskInfo$1");
        return outcome;
    }
}
