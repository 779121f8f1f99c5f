/*
 * Function1 that returns its argument unchanged, null included; it is exposed as a shared
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper16
implements Function1 {
    public static final IdentityMapper16 INSTANCE =
        new IdentityMapper16();

    @Override
    public final Object invoke(
        Object value) {
        return value;
    }
}
