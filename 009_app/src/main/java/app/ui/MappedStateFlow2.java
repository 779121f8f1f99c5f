/*
 * Maps a state holder's flow through a selector function, so a collector receives projected values
 * rather than whole states.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappedStateFlow2 implements Flow2 {

    public final Flow2 source;
    public final Function1 mapper;

    public MappedStateFlow2(MutableStateHolder state, Function1 mapper) {
        this.source = (Flow2) state;
        this.mapper = mapper;
    }

    @Override
    public Object collect(FlowCollector2 flowCollector, Continuation2 continuation) {
        // The downstream collector is wrapped together with the mapper, so each upstream value is
        // transformed before it is forwarded.
        Object collect = this.source.collect(
                new TransformingFlow3<>(flowCollector, this.mapper),
                continuation);
        return collect == CoroutineMarkers.getSuspended() ? collect : Unit.INSTANCE;
    }
}
