package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Shared singleton function that returns its argument unchanged, null included.
 */
public final class IdentityMapperTwo3 implements Function1 {
    public static final IdentityMapperTwo3 INSTANCE = new IdentityMapperTwo3();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
