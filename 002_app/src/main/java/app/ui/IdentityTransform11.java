/*
 * Stateless singleton Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform11 implements Function1 {
    public static final IdentityTransform11 INSTANCE = new IdentityTransform11();

    @Override
    public Object invoke(Object data) {
        return data;
    }

}
