/*
 * Reads pageState from a SeriesVipSubscriptionState through a property reference, naming the owner
 * class, the property and its getter signature; any other argument type fails the cast.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PageStateProperty4 extends PropertyReference1Impl {
    public static final PageStateProperty4 INSTANCE = new PageStateProperty4();

    public PageStateProperty4() {
        super(SeriesVipSubscriptionState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/series/vip/model/SeriesVipSubscriptionPageState;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).pageState;
    }
}
