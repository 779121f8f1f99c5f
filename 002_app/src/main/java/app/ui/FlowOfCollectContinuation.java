/*
 * Holds the resume state for collect on a TaskFlowMapper. invokeSuspend saves the incoming result
 * and sets the sign bit of index. It then calls owner.collect again with null and itself, and
 * returns whatever that call returns, with no tracing. Only owner is set by the constructor.
 */
package app.ui;

/**
 * Continuation of collect in the flow built by flowOf.
 */
@_0ACI(
    c = "kotlinx.coroutines.flow.FlowKt__BuildersKt$flowOf$$inlined$unsafeFlow$1",
    f = "Builders.kt",
    l = 115,
    m = "collect"
)
public final class FlowOfCollectContinuation
    extends _03X5 {

    public Object result;

    public int index;

    public _03Fx job;

    public int count;

    public int position;

    public final TaskFlowMapper owner;

    public TaskFlowMapper collector;

    public FlowOfCollectContinuation(
        TaskFlowMapper collector,
        _03X3 continuation
    ) {
        super(continuation);
        this.owner =
            collector;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {
        this.result =
            result;

        this.index |=
            Integer.MIN_VALUE;

        return this.owner.collect(
            null,
            this
        );
    }
}
