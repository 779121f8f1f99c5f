/*
 * A stateless singleton Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction61 implements Function1 {
    public static final IdentityFunction61 instance = new IdentityFunction61();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
