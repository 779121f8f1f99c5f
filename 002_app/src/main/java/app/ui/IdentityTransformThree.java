/*
 * Stateless singleton Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransformThree implements Function1 {
    public static final IdentityTransformThree INSTANCE = new IdentityTransformThree();

    @Override
    public Object invoke(Object data) {
        return data;
    }

}
