/*
 * Runs the state-building lambda used by observeWorkflowWithState. invoke makes a fresh instance
 * bound to the same workflow graph and the given continuation, stores the editor and map arguments
 * in scope and state, and runs invokeSuspend at once. invokeSuspend reads those two fields back
 * and returns the PollingContext that WorkflowStateBuilder builds from workflow, editor and map.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

/**
 * Suspend lambda of observeWorkflowWithState that builds the workflow
 * state from the received editor and map.
 */
@_0ACI(
    c = "com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApiExtKt$observeWorkflowWithState$2",
    f = "AIGCWorkflowManagementApiExt.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ObserveWorkflowWithStateSuspend
extends _03X7
implements _02qe {

    public AigcDraftEditor scope;
    public Object state;

    public final WorkflowGraph workflow;

    @Override
    public final Object invokeSuspend(
        Object obj
    ) {

        TraceLogger.begin(
            "AIGCWorkflowManagementApiExtKt@c346.observeWorkflowWithState$2"
        );

        _03Y4.LJFF();

        // The incoming result goes to ResultUtils.rethrowFailure before any field is read; the
        // value from _03Y4.LJFF() above is discarded.
        ResultUtils
            .rethrowFailure(obj);

        AigcDraftEditor editor =
            scope;

        // The cast is unchecked: a non-Map state throws ClassCastException, while null passes
        // through to the builder.
        Map map =
            (Map) state;

        PollingContext state =
            WorkflowStateBuilder
                .buildWorkflowState(
                    workflow,

                    editor,

                    map
                );

        TraceLogger.end(
            "AIGCWorkflowManagementApiExtKt@c346.observeWorkflowWithState$2"
        );

        return state;
    }

    @Override
    public final Object invoke(
        Object obj,
        Object obj2,
        Object obj3
    ) {

        // A new instance is made per call, so invoke never changes the scope or state of this
        // object.
        ObserveWorkflowWithStateSuspend info =
            new ObserveWorkflowWithStateSuspend(
                workflow,
                (_03X3) obj3
            );

        info.scope =
            (AigcDraftEditor) obj;

        info.state =
            obj2;

        return
            info.invokeSuspend(
                Unit.INSTANCE
            );
    }

    public ObserveWorkflowWithStateSuspend(
        WorkflowGraph workflowGraph,
        _03X3<? super ObserveWorkflowWithStateSuspend> continuation
    ) {

        // The 3 matches the number of arguments invoke takes.
        super(
            3,
            continuation
        );

        this.workflow =
            workflowGraph;
    }
}
