/*
 * A Kotlin no-argument function that adds one to a shared IntHolder counter each time it is
 * invoked and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterIncrementer extends LambdaBase implements Function0 {
    public final IntHolder counter;

    public CounterIncrementer(IntHolder counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        this.counter.element++;
        return Unit.INSTANCE;
    }
}
