/*
 * Supplies a new, empty HashMap on every invoke call, as a zero-argument function object.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/** Function0：返回新的空 HashMap。 */
public final class HashMapSupplier2 extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new HashMap<>();
    }

    public HashMapSupplier2() {
        super(0);
    }
}
