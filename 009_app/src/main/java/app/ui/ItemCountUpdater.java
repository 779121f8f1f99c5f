/*
 * Writes the number of items in a list state into slot 1 of a shared int array, so the caller can
 * read the count after the callback runs.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemCountUpdater extends Lambda implements Function1<ListState22, Unit> {
    public final int[] counts;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ListState22 listState22) {
        ListState22 listState23 = listState22;
        int[] iArr = this.counts;
        List list = ListStateUtils.getItems(listState23);
        // A null item list counts as 0. The array needs at least two slots, or this store throws.
        iArr[1] = list != null ? list.size() : 0;
        return Unit.INSTANCE;
    }

    public ItemCountUpdater(int[] iArr) {
        super(1);
        this.counts = iArr;
    }
}
