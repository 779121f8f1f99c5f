/*
 * Returns its argument unchanged, as one shared Function1 instance for callers that need a mapping
 * function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityMapper implements Function1 {
    public static final ObjectIdentityMapper INSTANCE = new ObjectIdentityMapper();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
