/*
 * Predicate over map entries whose values are TrackedReference; it returns true when the wrapped
 * reference has been cleared. Values of any other type cause a ClassCastException.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ReferenceClearedPredicate2 extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        final Map.Entry it = (Map.Entry) obj;
        return Boolean.valueOf(((TrackedReference) it.getValue()).reference.get() == null);
    }

    public ReferenceClearedPredicate2() {
        super(1);
    }
}
