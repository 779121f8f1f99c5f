/*
 * Returns its argument unchanged, as one shared Function1 instance for callers that need a mapping
 * function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CellIdentityMapper implements Function1 {
    public static final CellIdentityMapper INSTANCE = new CellIdentityMapper();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
