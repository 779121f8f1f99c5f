/*
 * Returns its single argument unchanged, null included, as a one-argument function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction81 extends LambdaBase implements Function1 {
    public IdentityFunction81() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        return obj;
    }
}
