/*
 * Supplies a new, empty HashMap on each invoke, so each caller gets its own map instance.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class HashMapSupplier extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new HashMap<>();
    }

    public HashMapSupplier() {
        super(0);
    }
}
