/*
 * Singleton identity function: invoke returns the same object it is given, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperE3 implements Function1 {
    public static final IdentityMapperE3 INSTANCE = new IdentityMapperE3();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
