/*
 * Registers a new DefaultScopeFactory on the given dispatcher each time this runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeFactoryRegistrar extends LambdaBase implements Function1<ActionDispatcher, Unit> {
    @Override
    public final Unit invoke(ActionDispatcher dispatcher) {
        dispatcher.registerFactory(new DefaultScopeFactory());
        return Unit.INSTANCE;
    }

    public ScopeFactoryRegistrar() {
        super(1);
    }
}
