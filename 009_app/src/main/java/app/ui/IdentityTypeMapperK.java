/*
 * Singleton identity function for ViewState: each call yields the object passed in.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperK implements Function1<ViewState, ViewState> {
    public static final IdentityTypeMapperK INSTANCE = new IdentityTypeMapperK();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
