/*
 * Supplies the assem class captured at construction, returning that same reference on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FieldValueSupplierA extends LambdaBase implements Function0<AssemClass> {
    public final AssemClass value;

    public FieldValueSupplierA(AssemClass cls) {
        super(0);
        this.value = cls;
    }

    @Override
    public AssemClass invoke() {
        return this.value;
    }
}
