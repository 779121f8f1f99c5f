/*
 * Shared single-argument function with no state that returns its input untouched, even null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransformE implements Function1 {
    public static final IdentityTransformE INSTANCE = new IdentityTransformE();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
