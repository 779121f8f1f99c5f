/*
 * Identity mapping for AssemUiState: the shared, stateless INSTANCE returns the very object it
 * receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction13 implements Function1<AssemUiState, AssemUiState> {
    public static final ObjectIdentityFunction13 INSTANCE = new ObjectIdentityFunction13();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}
