/*
 * Shared singleton that returns its AssemState2 argument unchanged, so the input passes through as
 * is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperA10 implements Function1<AssemState2, AssemState2> {
    public static final IdentityMapperA10 INSTANCE = new IdentityMapperA10();

    @Override
    public final AssemState2 invoke(AssemState2 it) {
        return it;
    }
}
