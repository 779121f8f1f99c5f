/*
 * Function whose invoke returns its input as is, null included; INSTANCE is a shared ready-made
 * object of it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform2 implements Function1 {
    public static final IdentityTransform2 INSTANCE = new IdentityTransform2();

    public IdentityTransform2() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
