/*
 * Raw BiFunction that unboxes both arguments as Integer and adds them; non-Integer arguments throw
 * ClassCastException.
 */
package app.ui;

import java.util.function.BiFunction;

public final class IntSumFunction implements BiFunction {

    @Override
    public final Object apply(Object a, Object b) {
        return (Integer) a + (Integer) b;
    }
}
