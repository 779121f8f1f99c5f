/*
 * Zero-argument function that returns a new, empty ArrayList on every invoke, so callers never
 * share a list.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArrayListSupplier2 extends LambdaBase implements Function0 {
    public ArrayListSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
