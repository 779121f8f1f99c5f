/*
 * Wraps each upstream item through an ItemCollector before it reaches the given collector.
 */
package app.ui;

import kotlin.Unit;

public final class FlowCollectAdapter implements Flow2<RawEvent> {
    public final Flow2 upstream;

    public FlowCollectAdapter(Flow2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation2 continuation) {
        Object result = upstream.collect(new ItemCollector(collector), continuation);
        // The suspended marker is passed back as is; any other result is reported as Unit.
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
