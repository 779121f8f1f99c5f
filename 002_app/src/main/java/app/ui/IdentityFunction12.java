/*
 * Identity function: invoke returns its argument unchanged; shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction12
        implements
        Function1 {

    public static final IdentityFunction12 INSTANCE = new IdentityFunction12();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
