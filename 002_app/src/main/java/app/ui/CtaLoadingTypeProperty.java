/*
 * Reads the ctaLoadingType field through a property reference; the argument must be a
 * SeriesVipSubscriptionState or the cast fails, and the field value is returned without
 * conversion.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CtaLoadingTypeProperty extends PropertyReference1Impl {
    public static final CtaLoadingTypeProperty INSTANCE = new CtaLoadingTypeProperty();

    public CtaLoadingTypeProperty() {
        super(SeriesVipSubscriptionState.class, "ctaLoadingType", "getCtaLoadingType()Lcom/ss/android/ugc/aweme/series/vip/model/SeriesVipCtaType;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).ctaLoadingType;
    }
}
