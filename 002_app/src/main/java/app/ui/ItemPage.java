/*
 * One page of tag items with its position and a flag for whether more pages follow. The list is
 * kept by reference.
 */
package app.ui;

import java.util.List;

public final class ItemPage {

    public final boolean hasMore;
    public final List<ItemTag> items;
    public final int position;

    public ItemPage(int position, boolean hasMore, List<? extends ItemTag> items) {
        this.position = position;
        this.hasMore = hasMore;
        this.items = (List<ItemTag>) items;
    }
}
