/*
 * Base for list entries, each of which fixes its SkuItemType when constructed.
 */
package app.ui;

public abstract class ListItem5 {

    public final SkuItemType itemType;

    public ListItem5(SkuItemType itemType) {
        this.itemType = itemType;
    }
}
