/*
 * Identity function for PagerState, exposed as a singleton that returns its input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperM implements Function1<PagerState, PagerState> {
    public static final IdentityTypeMapperM INSTANCE = new IdentityTypeMapperM();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
