/*
 * A one-argument function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction30 extends LambdaBase implements Function1 {
    public IdentityFunction30() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
