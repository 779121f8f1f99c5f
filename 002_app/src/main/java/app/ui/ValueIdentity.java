/*
 * Singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ValueIdentity implements Function1<Object, Object> {
    public static final ValueIdentity INSTANCE = new ValueIdentity();

    public ValueIdentity() {
    }

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
