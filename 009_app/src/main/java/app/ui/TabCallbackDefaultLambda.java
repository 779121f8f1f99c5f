/*
 * Sets a TabDefaultStateLambda as the provider of the given ActionDispatcher, so that provider
 * yields ColorResourceHolder.DEFAULT, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabCallbackDefaultLambda extends LambdaBase implements Function1<ActionDispatcher, Unit> {
    public TabCallbackDefaultLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object dispatcher) {
        ((ActionDispatcher) dispatcher).setProvider(new TabDefaultStateLambda());
        return Unit.INSTANCE;
    }
}
