/*
 * Stateless singleton Kotlin function returning exactly the object it receives, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction310 implements Function1 {
    public static final IdentityFunction310 INSTANCE = new IdentityFunction310();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
