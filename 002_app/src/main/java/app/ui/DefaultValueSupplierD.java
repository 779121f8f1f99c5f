/*
 * No-argument function that returns the result of DefaultValues.get() each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplierD extends FunctionBase implements Function0<Object> {

    public DefaultValueSupplierD() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DefaultValues.get();
    }
}
