/*
 * Creates a new DefaultStateStore on each call; every invocation yields its own store instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyStateHolder3 extends Lambda implements Function0<StateStore<ScopeValue2>> {
    @Override
    public Object invoke() {
        return new DefaultStateStore();
    }

    public LazyStateHolder3() {
        super(0);
    }
}
