/*
 * Function1 that hands back whatever it receives; INSTANCE is a ready-made shared copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionH implements Function1 {
    public static final IdentityFunctionH INSTANCE = new IdentityFunctionH();

    public IdentityFunctionH() {
    }

    @Override
    public Object invoke(Object input) {
        return input;
    }
}
