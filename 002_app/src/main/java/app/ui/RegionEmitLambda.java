/*
 * One-argument function bound to a TopContainerRegionEvent that passes its argument to the event's
 * consumer and returns Unit.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegionEmitLambda extends _02pH implements Function1 {
    public final TopContainerRegionEvent this$0;

    public RegionEmitLambda(TopContainerRegionEvent topContainerRegionEvent) {
        super(1);
        this.this$0 = topContainerRegionEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueConsumer valueConsumer = this.this$0.consumer;
        // The instanceof check is also false for a null consumer, and in that case nothing is
        // delivered.
        if (valueConsumer instanceof ValueConsumer) {
            valueConsumer.consume(obj);
        }
        return Unit.INSTANCE;
    }
}
