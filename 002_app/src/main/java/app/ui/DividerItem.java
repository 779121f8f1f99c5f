/*
 * List item with no payload, typed as SkuItemType.DIVIDER.
 */
package app.ui;

public final class DividerItem extends ListItem5 {

    public DividerItem() {
        super(SkuItemType.DIVIDER);
    }
}
