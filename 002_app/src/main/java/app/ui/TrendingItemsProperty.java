/*
 * Singleton getter reference over SugPage.trendingItems; get casts the receiver to SugPage and
 * returns the list field itself.
 */
package app.ui;

public final class TrendingItemsProperty extends PropertyGetterReference {
    public static final TrendingItemsProperty INSTANCE;

    static {
        INSTANCE = new TrendingItemsProperty();
    }

    public TrendingItemsProperty() {
        super(SugPage.class, "trendingItems", "getTrendingItems()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SugPage)receiver).trendingItems;
    }
}
