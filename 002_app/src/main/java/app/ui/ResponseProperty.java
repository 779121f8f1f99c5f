/*
 * Property reference returning the VipSubscriptionDetailResponse held in a
 * SeriesVipSubscriptionState's response field; passing any other type fails the cast.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResponseProperty extends PropertyReference1Impl {
    public static final ResponseProperty INSTANCE = new ResponseProperty();

    public ResponseProperty() {
        super(SeriesVipSubscriptionState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/model/VipSubscriptionDetailResponse;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).response;
    }
}
