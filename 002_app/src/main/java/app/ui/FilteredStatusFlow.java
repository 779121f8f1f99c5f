/*
 * Wraps a status flow so that each collection passes the downstream collector and predicate to a
 * StatusAdapter, which is then collected from the source. MappedStatusFlow takes this as its
 * source.
 */
package app.ui;

import X._03Fu;
import X._03Fx;
import X._03X3;
import X._03Y4;

import app.lambda.StatusAdapter;

import kotlin.Unit;

/**
 * Status flow filtered by a predicate.
 */
public final class FilteredStatusFlow implements _03Fu<StatusValue> {

    public final _03Fu source;
    public final StatusPredicate predicate;

    public FilteredStatusFlow(_03Fu source, StatusPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Object collect(_03Fx collector, _03X3 continuation) {
        // A new adapter is made per collect call, so concurrent collectors do not share state.
        StatusAdapter collectorHolder = new StatusAdapter(collector, this.predicate, 6);
        Object result = this.source.collect(collectorHolder, continuation);
        // If the source returns the same object that _03Y4.LJFF() returns, it is passed up
        // unchanged; any other result is replaced with Unit.
        if (result == _03Y4.LJFF()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
