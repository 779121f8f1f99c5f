/*
 * Wraps a Kotlin Function0 that yields a Boolean, so it can be passed along as a single final
 * field.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplierHolder {

    public final Function0<Boolean> supplier;

    public BooleanSupplierHolder(Function0<Boolean> supplier) {
        this.supplier = supplier;
    }

}
