/*
 * Singleton Kotlin function that returns exactly the object passed in, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperN implements Function1 {
    public static final IdentityMapperN INSTANCE = new IdentityMapperN();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
