/*
 * Identity Function1: invoke returns the value passed in; INSTANCE is the single shared object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperD implements Function1 {

    public static final IdentityMapperD INSTANCE = new IdentityMapperD();

    public IdentityMapperD() {
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
