/*
 * Returns its argument unchanged; the one shared INSTANCE serves every caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper18 implements Function1 {
    public static final IdentityMapper18 INSTANCE = new IdentityMapper18();

    @Override
    public final Object invoke(Object event) {
        return event;
    }
}
