/*
 * Mapping stage over a FilteredFlow. Collecting it collects the upstream through a
 * TargetCollector, which wraps the downstream collector together with the AutoPlayListener2 and
 * the argument 4. The flow is typed as TemplateAutoPlayEvent.
 */
package app.ui;

import app.callbacks.TargetCollector;

import kotlin.Unit;

public final class StrategyMappedFlow implements Flow<TemplateAutoPlayEvent> {
    public final Flow $this_unsafeTransform$inlined;
    public final AutoPlayListener2 listener;

    public StrategyMappedFlow(FilteredFlow flow, AutoPlayListener2 autoPlayListener2) {
        this.$this_unsafeTransform$inlined = flow;
        this.listener = autoPlayListener2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.$this_unsafeTransform$inlined.collect(new TargetCollector(flowCollector, this.listener, 4), continuation);
        // A suspended collection hands the marker back to the caller, and a completed one returns
        // Unit.
        if (collect == CoroutineSingletons.coroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
