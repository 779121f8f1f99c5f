/*
 * Zero-argument function that returns the anchor cards of the holder's item. On every call it
 * casts that item to AnchorFeedItem.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnchorItemsSupplier extends LambdaBase implements Function0 {
    public final AnchorHolder state;

    public AnchorItemsSupplier(AnchorHolder anchorHolder) {
        super(0);
        this.state = anchorHolder;
    }

    @Override
    public final Object invoke() {
        return ((AnchorFeedItem) this.state.item).getAnchors();
    }
}
