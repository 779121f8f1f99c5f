/*
 * Wraps one GiftItem2 so it can be handled as a GiftItemBase.
 */
package app.ui;

public final class GiftPanelItem extends GiftItemBase {
    public final GiftItem2<? extends GiftContent> item;

    public GiftPanelItem(GiftItem2<? extends GiftContent> item) {
        this.item = item;
    }
}
