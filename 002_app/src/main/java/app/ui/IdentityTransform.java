/*
 * Stateless Function1 singleton whose invoke hands back the very object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform implements Function1 {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
