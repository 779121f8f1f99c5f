/*
 * Predicate that is true when the ListState's items hold at least one element; items must be
 * non-null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NonEmptyItemsPredicate extends LambdaBase implements Function1<ListState, Boolean> {
    public NonEmptyItemsPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(ListState listState) {
        return Boolean.valueOf(!listState.items.isEmpty());
    }
}
