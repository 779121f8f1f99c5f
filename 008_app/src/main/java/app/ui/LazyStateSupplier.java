/*
 * Builds a fresh DefaultStateStore each time it is invoked; no store instance is reused between
 * calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyStateSupplier extends Lambda implements Function0<StateStore<ScopeValue2>> {
    @Override
    public Object invoke() {
        return new DefaultStateStore();
    }

    public LazyStateSupplier() {
        super(0);
    }
}
