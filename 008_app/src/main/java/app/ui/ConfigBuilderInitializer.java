/*
 * A one-argument function that installs a newly created DefaultConfigState as the provider of the
 * dispatcher it receives, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigBuilderInitializer extends Lambda implements Function1<ActionDispatcher, Unit> {
    @Override
    public final Object invoke(Object dispatcher) {
        ((ActionDispatcher) dispatcher).setProvider(new DefaultConfigState());
        return Unit.INSTANCE;
    }

    public ConfigBuilderInitializer() {
        super(1);
    }
}
