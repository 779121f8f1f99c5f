/*
 * One-argument predicate over an ItemListHolder that yields true only when its items list exists
 * and is empty.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EmptyListCheck extends LambdaBase implements Function1 {
    public EmptyListCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object p) {
        List both = ((ItemListHolder) p).items;
        // A null list counts as not empty, so it gives false.
        if (both != null && both.isEmpty()) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }
}
