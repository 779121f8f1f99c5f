/*
 * Creates a new DefaultStateStore on each call, so no store is ever shared between invocations.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultLazyHolder2 extends Lambda implements Function0<StateStore<ScopeValue2>> {
    @Override
    public Object invoke() {
        return new DefaultStateStore();
    }

    public DefaultLazyHolder2() {
        super(0);
    }
}
