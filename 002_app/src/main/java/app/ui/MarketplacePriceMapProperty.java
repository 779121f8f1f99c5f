/*
 * Reads the marketplacePriceMap field of a SeriesVipSubscriptionState through a property
 * reference, returning the map object itself; any other argument type fails the cast.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MarketplacePriceMapProperty extends PropertyReference1Impl {
    public static final MarketplacePriceMapProperty INSTANCE = new MarketplacePriceMapProperty();

    public MarketplacePriceMapProperty() {
        super(SeriesVipSubscriptionState.class, "marketplacePriceMap", "getMarketplacePriceMap()Ljava/util/Map;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).marketplacePriceMap;
    }
}
