/*
 * Identity reducer for IdentityState that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction69 extends LambdaBase implements Function1<IdentityState, IdentityState> {
    @Override
    public final IdentityState invoke(IdentityState it) {
        return it;
    }

    public IdentityFunction69() {
        super(1);
    }
}
