/*
 * Identity mapping for RecordState5: the shared, stateless INSTANCE returns the very object it
 * receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObjectIdentityFunction16 implements Function1<RecordState5, RecordState5> {
    public static final ObjectIdentityFunction16 INSTANCE = new ObjectIdentityFunction16();

    @Override
    public final Object invoke(Object it) {
        return it;
    }

}
