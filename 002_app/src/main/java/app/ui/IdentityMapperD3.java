package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that returns its argument unchanged; INSTANCE is a shared stateless instance.
 */
public final class IdentityMapperD3 implements Function1 {
    public static final IdentityMapperD3 INSTANCE = new IdentityMapperD3();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
