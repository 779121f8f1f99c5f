/*
 * Function0 that returns a boxed Boolean telling whether bit value 2 is set in
 * ProcessInfo.getFlags().
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagCheckSupplier extends LambdaBase implements Function0<Object> {
    @Override
    public final Object invoke() {
        return (ProcessInfo.getFlags() & 2) == 2;
    }

    public FlagCheckSupplier() {
        super(0);
    }
}
