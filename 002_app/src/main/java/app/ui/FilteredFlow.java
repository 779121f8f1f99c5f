/*
 * Wraps a source flow so that collecting this flow collects the source through an
 * InlineEditCollector, built from the caller's collector and the argument 22.
 */
package app.ui;

import Y.InlineEditCollector;

import kotlin.Unit;

public final class FilteredFlow implements Flow<Object> {
    public final Flow $this_unsafeTransform$inlined;

    public FilteredFlow(SourceFlow flow) {
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.$this_unsafeTransform$inlined.collect(new InlineEditCollector(flowCollector, 22), continuation);
        // A suspended collection hands the suspension marker back unchanged, and a completed one
        // returns Unit.
        if (collect == CoroutineSingletons.coroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
