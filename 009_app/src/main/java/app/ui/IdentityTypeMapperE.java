/*
 * Singleton function returning its ViewState argument as is, with no copy or change.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperE implements Function1<ViewState, ViewState> {
    public static final IdentityTypeMapperE INSTANCE = new IdentityTypeMapperE();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
