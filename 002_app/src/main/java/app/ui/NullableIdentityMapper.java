/*
 * Returns its argument unchanged, null included, as one shared Function1 instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NullableIdentityMapper implements Function1 {
    public static final NullableIdentityMapper INSTANCE = new NullableIdentityMapper();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
