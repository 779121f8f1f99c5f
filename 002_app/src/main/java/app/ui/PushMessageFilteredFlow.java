/*
 * Produces an OverallStatus flow by collecting the source through a MultiCaseFlowCollector built
 * from the downstream sink, the AIGCPushMessage and the constant 9.
 */
package app.ui;

import Y.MultiCaseFlowCollector;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;

import kotlin.Unit;

/** 结合 AIGCPushMessage 收集源流的 Flow。 */
public final class PushMessageFilteredFlow implements Flow2<OverallStatus> {
    public final Flow2 $this_filter;
    public final AIGCPushMessage $task;

    public PushMessageFilteredFlow(Flow2 flow2, AIGCPushMessage aIGCPushMessage) {
        this.$this_filter = flow2;
        this.$task = aIGCPushMessage;
    }

    @Override
    public final Object collect(FlowSink flowCollector, ContinuationHandle continuation) {
        Object objCollect = this.$this_filter.collect(new MultiCaseFlowCollector(flowCollector, this.$task, 9), continuation);
        // Only the suspend marker from the source passes through; every other return becomes
        // Unit.INSTANCE.
        return objCollect == SuspendIntrinsics.getSuspendedMarker() ? objCollect : Unit.INSTANCE;
    }
}
