/*
 * Single shared instance of a one-argument function that returns exactly what it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransformC implements Function1 {
    public static final IdentityTransformC INSTANCE = new IdentityTransformC();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
