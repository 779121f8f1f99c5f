/*
 * Adapts a Consumer3 into a one-argument function over ValueHolder5<Unit>, forwarding each result
 * to it and returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Consumer wrapper function
public final class ConsumerWrapper extends Lambda implements Function1<ValueHolder5<Unit>, Unit> {
    public final Function1<ValueHolder5<Unit>, Unit> consumer;

    public ConsumerWrapper(Consumer3 consumer) {
        super(1);
        // The cast to Function1 is checked at runtime, so a Consumer3 object that is not also a
        // Function1 makes the constructor throw ClassCastException.
        this.consumer = (Function1<ValueHolder5<Unit>, Unit>) (Function1) consumer;
    }

    @Override
    public Unit invoke(ValueHolder5<Unit> result) {
        this.consumer.invoke(result);
        return Unit.INSTANCE;
    }
}
