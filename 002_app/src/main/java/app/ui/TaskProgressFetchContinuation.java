/*
 * Continuation of the network object's task-progress fetch, which has one suspension point in its
 * annotation. invokeSuspend records the resumed value, flags the label and calls getTaskProgress
 * with two nulls and itself. It returns whatever that call returns.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.net.AIChatEditorTaskProgressNetwork", f = "AIChatEditorTaskProgressNetwork.kt", l = 125, m = "getTaskProgress")
public final class TaskProgressFetchContinuation extends ContinuationImpl {
    public final AIChatEditorTaskProgressNetwork network;
    /**
     * Typed Function1 field that is never assigned here; the constructor sets only network.
     */
    public Function1 callback;
    public int label;
    public Object result;
    public TaskProgressFetchContinuation(AIChatEditorTaskProgressNetwork network, Continuation<? super TaskProgressFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.network = network;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorTaskProgressNetwork@dc33.getTaskProgress$1");
        this.result = result;
        // The sign bit marks resumption, so label 1 becomes 0x80000001.
        this.label = (this.label | (1 << 31));
        Object __result = this.network.getTaskProgress(null, null, this);
        TraceLogger.end("AIChatEditorTaskProgressNetwork@dc33.getTaskProgress$1");
        return (Object) __result;
    }
}
