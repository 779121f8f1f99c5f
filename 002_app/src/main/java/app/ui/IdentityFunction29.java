/*
 * Stateless Function1 that returns its argument unchanged; INSTANCE is the shared copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction29 implements Function1 {

    public static final IdentityFunction29 INSTANCE = new IdentityFunction29();

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
