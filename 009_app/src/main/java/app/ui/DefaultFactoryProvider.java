/*
 * Supplier that returns the shared DefaultFactory.INSTANCE on every call, without creating a new
 * object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0<FactoryType> {
    @Override
    public final Object invoke() {
        return DefaultFactory.INSTANCE;
    }

    public DefaultFactoryProvider() {
        super(0);
    }
}
