/*
 * Returns its argument unchanged, as one shared Function1 instance for callers that need a mapping
 * function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AnyIdentityMapper implements Function1 {
    public static final AnyIdentityMapper INSTANCE = new AnyIdentityMapper();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
