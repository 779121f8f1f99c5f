package app.ui;

import kotlin.jvm.functions.Function1;

/** Function that returns its argument unchanged. */
public final class IdentityFunction implements Function1 {
    /**
     * One shared instance is enough because the function holds no state.
     */
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
