package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper210
        implements Function1 {
    public static final IdentityMapper210 INSTANCE =
            new IdentityMapper210();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
