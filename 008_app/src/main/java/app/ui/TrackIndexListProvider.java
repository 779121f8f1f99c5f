/*
 * Supplies the indexes of all items currently in the gift panel model, in list order. The items
 * are read on each call, so the result reflects the model at that moment.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TrackIndexListProvider extends LambdaBase implements Function0<List<? extends Integer>> {
    public final GiftPanelState source;

    @Override
    public final Object invoke() {
        List<IndexedItem> items = this.source.getPanelModel().getItems();
        // The capacity value only sizes the new list, so the output always holds exactly one index
        // per item, and an empty model gives an empty list.
        ArrayList<Integer> indices = new ArrayList<>(
                CollectionUtils.sizeOrDefault(items, 10));
        for (IndexedItem item : items) {
            indices.add(Integer.valueOf(item.getIndex()));
        }
        return indices;
    }

    public TrackIndexListProvider(GiftPanelState source) {
        super(0);
        this.source = source;
    }
}
