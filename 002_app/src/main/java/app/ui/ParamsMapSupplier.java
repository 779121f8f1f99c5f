/*
 * Returns the same map instance given at construction on every call, so changes made through it
 * are shared with whoever else holds it.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ParamsMapSupplier extends Lambda implements Function0 {
    public final HashMap<String, String> params;

    public ParamsMapSupplier(HashMap<String, String> params) {
        super(0);
        this.params = params;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.params;
    }
}
