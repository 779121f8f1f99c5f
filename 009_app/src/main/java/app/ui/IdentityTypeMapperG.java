/*
 * Shared identity function for PanelState5; invoke returns the same object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperG implements Function1<PanelState5, PanelState5> {
    public static final IdentityTypeMapperG INSTANCE = new IdentityTypeMapperG();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
