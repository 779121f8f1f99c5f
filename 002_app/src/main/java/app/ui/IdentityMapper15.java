/*
 * Shared Function1 instance whose invoke hands back exactly the object it received.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper15 implements Function1 {
    public static final IdentityMapper15 INSTANCE = new IdentityMapper15();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
