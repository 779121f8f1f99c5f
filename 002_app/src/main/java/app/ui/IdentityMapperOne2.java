package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Shared singleton function that returns its argument unchanged, null included.
 */
public final class IdentityMapperOne2 implements Function1 {
    public static final IdentityMapperOne2 INSTANCE = new IdentityMapperOne2();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
