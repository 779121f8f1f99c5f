/*
 * Supplies a fresh, empty ArrayList on every invoke call, as a zero-argument function object.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Function0：返回新的空 ArrayList。 */
public final class ArrayListSupplier extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new ArrayList<>();
    }

    public ArrayListSupplier() {
        super(0);
    }
}
