/*
 * Singleton property reference that reads marketplaceSubscriptionOptions from a
 * SeriesVipSubscriptionState. It reads the same field as MarketplaceOptionsRef, and get throws
 * ClassCastException for other types.
 */
package app.ui;

public final class MarketplaceOptionsCopyRef extends PropertyReference {

    public static final MarketplaceOptionsCopyRef INSTANCE = new MarketplaceOptionsCopyRef();

    public MarketplaceOptionsCopyRef() {
        super(SeriesVipSubscriptionState.class, "marketplaceSubscriptionOptions", "getMarketplaceSubscriptionOptions()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).marketplaceSubscriptionOptions;
    }
}
