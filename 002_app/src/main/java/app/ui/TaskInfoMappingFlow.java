/*
 * Wraps an upstream Flow so that every collection passes through a MultiCaseFlowCollector built
 * from the downstream collector, the router and case 0.
 */
package app.ui;

import Y.MultiCaseFlowCollector;

import kotlin.Unit;

public final class TaskInfoMappingFlow implements Flow<CreationTaskInfo> {
    public final Flow upstream;
    public final WorkflowRouter adapter;

    public TaskInfoMappingFlow(Flow flow, WorkflowRouter workflowRouter) {
        this.upstream = flow;
        this.adapter = workflowRouter;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new MultiCaseFlowCollector(collector, this.adapter, 0), continuation);
        // A suspended collect is passed up as is, and a completed one returns Unit.
        return collect == CoroutineSingletons.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }
}
