/*
 * Singleton function that returns each PairState argument unchanged, held in INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperH implements Function1<PairState, PairState> {
    public static final IdentityTypeMapperH INSTANCE = new IdentityTypeMapperH();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
