/*
 * Singleton property reference whose get casts its argument to SeriesVipSubscriptionState and
 * returns the marketplaceSubscriptionOptions list; the property name and getter signature go to
 * the base constructor.
 */
package app.ui;

public final class MarketplaceOptionsRef extends PropertyReference {

    public static final MarketplaceOptionsRef INSTANCE = new MarketplaceOptionsRef();

    public MarketplaceOptionsRef() {
        super(SeriesVipSubscriptionState.class, "marketplaceSubscriptionOptions", "getMarketplaceSubscriptionOptions()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).marketplaceSubscriptionOptions;
    }
}
