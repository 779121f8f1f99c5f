/*
 * Function that returns its argument unchanged, null included; INSTANCE is a shared ready-made
 * object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper7 implements Function1 {
    public static final IdentityMapper7 INSTANCE = new IdentityMapper7();

    public IdentityMapper7() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
