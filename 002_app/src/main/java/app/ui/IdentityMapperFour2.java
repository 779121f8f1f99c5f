package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Shared singleton function that returns its argument unchanged, null included.
 */
public final class IdentityMapperFour2 implements Function1 {
    public static final IdentityMapperFour2 INSTANCE = new IdentityMapperFour2();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
