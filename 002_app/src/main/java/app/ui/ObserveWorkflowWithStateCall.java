/*
 * Holds the resume state for AIGCWorkflowManagementApiExtKt.observeWorkflowWithState, with slots
 * for a source graph, a key, an extra value and the last result. invokeSuspend saves the incoming
 * object in resultValue and marks value. It then re-enters observeWorkflowWithState with two null
 * arguments and itself, returning that call's output unchanged within a trace pair.
 */
package app.ui;

/**
 * Continuation of AIGCWorkflowManagementApiExtKt.observeWorkflowWithState.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApiExtKt",
    f = "AIGCWorkflowManagementApiExt.kt",
    l = {59, 64, 65},
    m = "observeWorkflowWithState"
)
public final class ObserveWorkflowWithStateCall
extends _03X5 {

    public WorkflowGraph source;

    public Object key;

    public int value;

    public Object extra;

    public Object resultValue;

    public ObserveWorkflowWithStateCall(
        _03X3<? super ObserveWorkflowWithStateCall> continuation
    ) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(
        Object obj
    ) {

        TraceLogger.begin(
            "AIGCWorkflowManagementApiExtKt@c346.observeWorkflowWithState$1"
        );

        this.resultValue =
            obj;

        // The OR sets only the sign bit, so the low bits of value are unchanged and repeating it
        // has no further effect.
        this.value |=
            Integer.MIN_VALUE;

        Object output =
            AIGCWorkflowManagementApiExtKt
                .observeWorkflowWithState(
                    null,
                    null,
                    this
                );

        TraceLogger.end(
            "AIGCWorkflowManagementApiExtKt@c346.observeWorkflowWithState$1"
        );

        return output;
    }
}
