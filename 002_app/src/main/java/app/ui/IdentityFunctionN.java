/*
 * Function1 that hands back whatever it receives; INSTANCE is a ready-made shared copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionN implements Function1 {
    public static final IdentityFunctionN INSTANCE = new IdentityFunctionN();

    public IdentityFunctionN() {
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
