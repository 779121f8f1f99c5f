package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Function that returns its argument unchanged.
 */
public final class IdentityFunction35 implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller. Null comes back as null.
     */
    public static final IdentityFunction35 INSTANCE = new IdentityFunction35();
    @Override public final Object invoke(Object p1) { return p1; }
}
