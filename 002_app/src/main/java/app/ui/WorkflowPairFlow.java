/*
 * collect hands the source a MultiCaseFlowCollector built from the downstream sink, the TaskEntry
 * and the constant 7, so the source reaches the sink only through that collector.
 */
package app.ui;

import Y.MultiCaseFlowCollector;

import kotlin.Pair;
import kotlin.Unit;

/** 结合 TaskEntry 收集源流、产出 (String, DraftCreationModel) 对的 Flow。 */
public final class WorkflowPairFlow implements Flow2<Pair<? extends String, ? extends DraftCreationModel>> {
    public final Flow2 $this_mapNotNull;
    public final TaskEntry $task;

    public WorkflowPairFlow(Flow2 flow2, TaskEntry cmsPushMessage) {
        this.$this_mapNotNull = flow2;
        this.$task = cmsPushMessage;
    }

    @Override
    public final Object collect(FlowSink flowCollector, ContinuationHandle continuation) {
        Object objCollect = this.$this_mapNotNull.collect(new MultiCaseFlowCollector(flowCollector, this.$task, 7), continuation);
        // A suspend marker from the source is returned as is; any other value becomes
        // Unit.INSTANCE.
        return objCollect == SuspendIntrinsics.getSuspendedMarker() ? objCollect : Unit.INSTANCE;
    }
}
