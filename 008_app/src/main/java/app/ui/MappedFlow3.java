/*
 * Wraps the upstream state flow so collectors receive its values through LoadingEventFilter. If
 * the upstream collect returns the value from _03Y4.LJFF(), that value is passed back unchanged;
 * otherwise collect returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public final class MappedFlow3 implements _03Fu<GifsUiEvent<? extends List<? extends CategoryInfo2>>> {
    public final _03Fu upstream;

    public MappedFlow3(_05ng stateFlow) {
        this.upstream = (_03Fu) stateFlow;
    }

    @Override
    public final Object collect(_03Fx flowCollector, _03X3 continuation) {
        Object collect = this.upstream.collect(new LoadingEventFilter<>(flowCollector), continuation);
        return collect == _03Y4.LJFF() ? collect : Unit.INSTANCE;
    }
}
