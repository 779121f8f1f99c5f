/*
 * Selector that maps a SelectionState to its selection field, returned as it stands with no
 * default applied.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SelectionFieldGetter extends LambdaBase implements Function1<SelectionState, SelectionValue> {
    public SelectionFieldGetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final SelectionValue invoke(SelectionState selectionState) {
        return selectionState.selection;
    }
}
