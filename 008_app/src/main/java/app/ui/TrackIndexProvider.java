/*
 * Returns the index of the first item in the gift panel model, or -1 when there is no first item.
 * For example, items with indexes 4 and 7 give 4.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TrackIndexProvider extends LambdaBase implements Function0<Integer> {
    public final GiftPanelState source;

    @Override
    public final Object invoke() {
        IndexedItem item = (IndexedItem) ListIterator.firstOrNull(this.source.getPanelModel().getItems());
        return item != null ? item.getIndex() : -1;
    }

    public TrackIndexProvider(GiftPanelState source) {
        super(0);
        this.source = source;
    }
}
