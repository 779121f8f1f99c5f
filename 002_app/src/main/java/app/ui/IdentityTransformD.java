/*
 * Stateless shared identity function: the same object, or null, comes straight back.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransformD implements Function1 {
    public static final IdentityTransformD INSTANCE = new IdentityTransformD();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
