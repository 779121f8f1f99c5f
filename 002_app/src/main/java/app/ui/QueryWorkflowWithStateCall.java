/*
 * Keeps the resume state for AIGCWorkflowManagementApiExtKt.queryWorkflowWithState. On
 * invokeSuspend it records the incoming value in resultValue and marks value. It then re-enters
 * queryWorkflowWithState with both leading arguments null and itself last, returning that call's
 * result as is inside a trace pair.
 */
package app.ui;

/**
 * Continuation of AIGCWorkflowManagementApiExtKt.queryWorkflowWithState.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApiExtKt",
    f = "AIGCWorkflowManagementApiExt.kt",
    l = {29, 34, 37},
    m = "queryWorkflowWithState"
)
public final class QueryWorkflowWithStateCall
extends _03X5 {

    public Object key;

    public int value;

    public Object source;

    public QueryWorkflowWithStateCall(
        _03X3<? super QueryWorkflowWithStateCall> continuation
    ) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(
        Object obj
    ) {

        TraceLogger.begin(
            "AIGCWorkflowManagementApiExtKt@c346.queryWorkflowWithState$1"
        );

        this.resultValue =
            obj;

        // The sign bit of value is set with OR, so a repeated resume leaves it set and keeps the
        // low bits.
        this.value |=
            Integer.MIN_VALUE;

        Object output =
            AIGCWorkflowManagementApiExtKt
                .queryWorkflowWithState(
                    null,
                    null,
                    this
                );

        TraceLogger.end(
            "AIGCWorkflowManagementApiExtKt@c346.queryWorkflowWithState$1"
        );

        return output;
    }

    public Object extra;
    public Object resultValue;
}
