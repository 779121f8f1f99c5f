/*
 * Gives back the component it was built with each time invoke runs, so a fixed value can serve as
 * a zero-argument function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierAlt extends Lambda implements Function0<Object> {
    public final AssemClass value;

    public ValueSupplierAlt(AssemClass component) {
        super(0);
        this.value = component;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
