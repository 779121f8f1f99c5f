/*
 * Passes ViewState values through unchanged; invoke simply returns its argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperJ implements Function1<ViewState, ViewState> {
    public static final IdentityTypeMapperJ INSTANCE = new IdentityTypeMapperJ();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
