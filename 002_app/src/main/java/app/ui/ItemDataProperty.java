/*
 * Singleton property reference for SearchHelpPostCardState.itemData. Its get method casts the
 * receiver to that state class and returns the field directly, so any other receiver type throws
 * ClassCastException.
 */
package app.ui;

public final class ItemDataProperty extends PropertyRef {
    public static final ItemDataProperty INSTANCE = new ItemDataProperty();

    public ItemDataProperty() {
        super(SearchHelpPostCardState.class, "itemData", "getItemData()Lcom/ss/android/ugc/aweme/search/pages/result/topsearch/helppost/model/SearchHelpPostCardRenderData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchHelpPostCardState) obj).itemData;
    }
}
