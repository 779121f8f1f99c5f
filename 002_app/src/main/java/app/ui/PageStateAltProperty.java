/*
 * Property reference for the pageState field of SeriesVipSubscriptionState; get casts the argument
 * to that class and returns the field value without conversion.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PageStateAltProperty extends PropertyReference1Impl {
    public static final PageStateAltProperty INSTANCE = new PageStateAltProperty();

    public PageStateAltProperty() {
        super(SeriesVipSubscriptionState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/series/vip/model/SeriesVipSubscriptionPageState;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).pageState;
    }
}
