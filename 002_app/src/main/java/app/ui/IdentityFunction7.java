/*
 * One-argument function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction7 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction7() {
        super(1);
    }
}
