/*
 * Property reference for the response field of SeriesVipSubscriptionState; get casts the argument
 * to that class and returns the VipSubscriptionDetailResponse, or null when none is stored.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResponseAltProperty extends PropertyReference1Impl {
    public static final ResponseAltProperty INSTANCE = new ResponseAltProperty();

    public ResponseAltProperty() {
        super(SeriesVipSubscriptionState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/model/VipSubscriptionDetailResponse;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).response;
    }
}
