/*
 * Property reference for marketplacePriceMap on SeriesVipSubscriptionState; get casts its argument
 * to that class and hands back the map field itself, or null when the field is null.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MarketplacePriceMapAltProperty extends PropertyReference1Impl {
    public static final MarketplacePriceMapAltProperty INSTANCE = new MarketplacePriceMapAltProperty();

    public MarketplacePriceMapAltProperty() {
        super(SeriesVipSubscriptionState.class, "marketplacePriceMap", "getMarketplacePriceMap()Ljava/util/Map;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).marketplacePriceMap;
    }
}
