/*
 * Wraps a StateFlow2 as the upstream, so each collect routes values through an
 * EventFilterCollector around the downstream collector. The _03Y4.LJFF() sentinel passes back
 * unchanged, and other results become Unit.INSTANCE.
 */
package app.ui;

import X._03Fu;
import X._03Fx;
import X._03X3;
import X._03Y4;
import kotlin.Unit;

public final class ObjectStateFlow implements _03Fu<Object> {
    public final _03Fu upstream;

    public ObjectStateFlow(StateFlow2 stateFlow2) {
        this.upstream = stateFlow2;
    }

    @Override
    public final Object collect(_03Fx collector, _03X3 collectionSource) {
        Object result = this.upstream.collect(new EventFilterCollector<>(collector), collectionSource);
        return result == _03Y4.LJFF() ? result : Unit.INSTANCE;
    }
}
