/*
 * One-argument lambda that returns its argument unchanged, null included, acting as an identity
 * mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionA extends ArityLambda implements Function1 {
    public IdentityFunctionA() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object t) {
        return t;
    }
}
