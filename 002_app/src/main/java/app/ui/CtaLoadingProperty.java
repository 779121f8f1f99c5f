/*
 * Property reference for the ctaLoading flag of SeriesVipSubscriptionState; get casts its argument
 * to that class and boxes the boolean field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CtaLoadingProperty extends PropertyReference1Impl {
    public static final CtaLoadingProperty INSTANCE = new CtaLoadingProperty();

    public CtaLoadingProperty() {
        super(SeriesVipSubscriptionState.class, "ctaLoading", "getCtaLoading()Z", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return Boolean.valueOf(((SeriesVipSubscriptionState) obj).ctaLoading);
    }
}
