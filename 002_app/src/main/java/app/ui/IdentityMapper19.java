/*
 * A stateless singleton Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper19 implements Function1 {
    public static final IdentityMapper19 instance = new IdentityMapper19();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
