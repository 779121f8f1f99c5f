/*
 * Predicate that is true for any SelectionValue other than SelectionValue.UNKNOWN. It compares by
 * reference, so a null argument also yields true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsKnownPredicate extends LambdaBase implements Function1<SelectionValue, Boolean> {
    public IsKnownPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(SelectionValue selectionValue) {
        return Boolean.valueOf(selectionValue != SelectionValue.UNKNOWN);
    }
}
