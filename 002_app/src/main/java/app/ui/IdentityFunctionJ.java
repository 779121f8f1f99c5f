/*
 * Function1 that hands back whatever it receives; INSTANCE is a ready-made shared copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionJ implements Function1 {
    public static final IdentityFunctionJ INSTANCE = new IdentityFunctionJ();

    public IdentityFunctionJ() {
    }

    @Override
    public Object invoke(Object p0) {
        return p0;
    }
}
