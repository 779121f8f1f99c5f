/*
 * Second stage of the status chain: it takes a FilteredStatusFlow as its source and, per
 * collection, wraps the downstream collector with the mapper function in a StatusAdapter. Elements
 * therefore pass the first stage's predicate before this function sees them.
 */
package app.ui;

import X._03Fu;
import X._03Fx;
import X._03X3;
import X._03Y4;

import app.lambda.StatusAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Status flow filtered further by a predicate function.
 */
public final class MappedStatusFlow implements _03Fu<StatusValue> {

    public final _03Fu source;
    public final Function1 mapper;

    /**
     * The constructor type ties this stage to a FilteredStatusFlow source, so the filter always
     * runs first.
     */
    public MappedStatusFlow(FilteredStatusFlow source, Function1 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(_03Fx collector, _03X3 continuation) {
        StatusAdapter collectorHolder = new StatusAdapter(collector, this.mapper, 7);
        Object result = this.source.collect(collectorHolder, continuation);
        // The value returned by _03Y4.LJFF() is passed through unchanged; any other completion
        // becomes Unit.
        if (result == _03Y4.LJFF()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
