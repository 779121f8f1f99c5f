/*
 * Stateless singleton Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransformFive implements Function1 {
    public static final IdentityTransformFive INSTANCE = new IdentityTransformFive();

    @Override
    public Object invoke(Object data) {
        return data;
    }

}
