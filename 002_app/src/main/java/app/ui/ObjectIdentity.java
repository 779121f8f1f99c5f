/*
 * Singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentity implements Function1<Object, Object> {
    public static final ObjectIdentity INSTANCE = new ObjectIdentity();

    public ObjectIdentity() {
    }

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
