/*
 * Selector that maps a ListState to its key field, returned unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemKeyGetter extends LambdaBase implements Function1<ListState, ItemKey> {
    public ItemKeyGetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ItemKey invoke(ListState listState) {
        return listState.key;
    }
}
