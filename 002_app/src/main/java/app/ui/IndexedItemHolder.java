/*
 * StateEvent of an ItemModel; the index comes first here but second to super.
 */
package app.ui;

public final class IndexedItemHolder extends StateEvent<ItemModel> {
    public IndexedItemHolder(final int n, final ItemModel itemModel) {
        super(itemModel, n);
    }
}
