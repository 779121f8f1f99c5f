/*
 * Supplier with no input that returns MapUtils2.emptyMap() each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyMapSupplier extends Lambda implements Function0 {
    public EmptyMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MapUtils2.emptyMap();
    }
}
