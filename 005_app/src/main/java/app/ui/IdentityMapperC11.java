/*
 * Shared singleton that returns its AigcResultState argument unchanged, so the input passes
 * through with no transformation applied.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperC11 implements Function1<AigcResultState, AigcResultState> {
    public static final IdentityMapperC11 INSTANCE = new IdentityMapperC11();

    @Override
    public final AigcResultState invoke(AigcResultState it) {
        return it;
    }
}
