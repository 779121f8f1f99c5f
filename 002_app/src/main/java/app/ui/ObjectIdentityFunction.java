/*
 * Shared stateless Function1 that returns whatever object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction implements Function1 {

    public static final ObjectIdentityFunction INSTANCE = new ObjectIdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
