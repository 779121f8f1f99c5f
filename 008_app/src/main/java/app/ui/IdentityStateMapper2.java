/*
 * Returns the given ScopeValue2 unchanged, acting as an identity mapping for state values.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityStateMapper2 extends Lambda implements Function1<ScopeValue2, ScopeValue2> {
    @Override
    public Object invoke(Object state) {
        return state;
    }

    public IdentityStateMapper2() {
        super(1);
    }
}
