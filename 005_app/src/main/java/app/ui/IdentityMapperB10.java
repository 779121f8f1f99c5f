/*
 * Shared singleton that hands back its NimbleCardUIState argument unchanged, so the input passes
 * through untouched.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperB10 implements Function1<NimbleCardUIState, NimbleCardUIState> {
    public static final IdentityMapperB10 INSTANCE = new IdentityMapperB10();

    @Override
    public final NimbleCardUIState invoke(NimbleCardUIState it) {
        return it;
    }
}
