/*
 * Property reference for ctaLoadingType on SeriesVipSubscriptionState; get casts the argument to
 * that class and returns the field as is, so a null field comes back null.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CtaLoadingTypeAltProperty extends PropertyReference1Impl {
    public static final CtaLoadingTypeAltProperty INSTANCE = new CtaLoadingTypeAltProperty();

    public CtaLoadingTypeAltProperty() {
        super(SeriesVipSubscriptionState.class, "ctaLoadingType", "getCtaLoadingType()Lcom/ss/android/ugc/aweme/series/vip/model/SeriesVipCtaType;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).ctaLoadingType;
    }
}
