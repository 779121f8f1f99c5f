/*
 * Property reference that reads the boolean ctaLoading field of a SeriesVipSubscriptionState and
 * returns it boxed, naming the owner class, property name and JVM getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CtaLoadingFlagProperty extends PropertyReference1Impl {
    public static final CtaLoadingFlagProperty INSTANCE = new CtaLoadingFlagProperty();

    public CtaLoadingFlagProperty() {
        super(SeriesVipSubscriptionState.class, "ctaLoading", "getCtaLoading()Z", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return Boolean.valueOf(((SeriesVipSubscriptionState) obj).ctaLoading);
    }
}
