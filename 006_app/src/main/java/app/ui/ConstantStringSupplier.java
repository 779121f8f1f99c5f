/*
 * Function0 that returns the string fixed at construction, for callers that expect a lazy
 * supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantStringSupplier extends LambdaBase implements Function0<String> {
    public final String value;

    public ConstantStringSupplier(String str) {
        super(0);
        this.value = str;
    }

    @Override
    public final String invoke() {
        return this.value;
    }
}
