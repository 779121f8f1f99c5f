package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that returns its argument unchanged; INSTANCE is a shared stateless instance.
 */
public final class IdentityMapperA7 implements Function1 {
    public static final IdentityMapperA7 INSTANCE = new IdentityMapperA7();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
