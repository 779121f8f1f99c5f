/*
 * Flow of BaseState built by ProgressWeightNormalizer: collecting it runs the wrapped upstream
 * flow with each item routed through a ProgressCollector that shares the running total holder and
 * the node weights.
 */
package app.ui;

import kotlin.Unit;

public final class ProgressFlow implements AsyncFlow<BaseState> {
    public final AsyncFlow $this_unsafeTransform$inlined;
    public final IntHolder $totalGeneralProgress$inlined;
    public final WeightMap $traceableNodeIds$inlined;

    public ProgressFlow(BlockFlow flow, IntHolder intRef, WeightMap WeightMap) {
        this.$this_unsafeTransform$inlined = flow;
        this.$totalGeneralProgress$inlined = intRef;
        this.$traceableNodeIds$inlined = WeightMap;
    }

    @Override
    public final Object collect(AsyncFlowCollector flowCollector, CoroutineContinuation continuation) {
        ProgressCollector progressCollector = new ProgressCollector<>(flowCollector, this.$totalGeneralProgress$inlined, this.$traceableNodeIds$inlined, 100);
        Object collect = this.$this_unsafeTransform$inlined.collect(progressCollector, continuation);
        // Passes the suspended marker through unchanged so the caller suspends too; any other
        // outcome means collection finished, reported as Unit.
        return collect == CoroutineIntrinsics.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }
}
