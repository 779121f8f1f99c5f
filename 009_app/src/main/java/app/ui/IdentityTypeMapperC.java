/*
 * Passes any UiState through untouched; the single shared instance lives in INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperC implements Function1<UiState, UiState> {
    public static final IdentityTypeMapperC INSTANCE = new IdentityTypeMapperC();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
