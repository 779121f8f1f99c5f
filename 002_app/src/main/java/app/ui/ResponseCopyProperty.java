/*
 * Reads the response field of a SeriesVipSubscriptionState through a property reference, naming
 * the owner class, the property and its JVM getter signature; the field comes back unchanged.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResponseCopyProperty extends PropertyReference1Impl {
    public static final ResponseCopyProperty INSTANCE = new ResponseCopyProperty();

    public ResponseCopyProperty() {
        super(SeriesVipSubscriptionState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/model/VipSubscriptionDetailResponse;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((SeriesVipSubscriptionState) obj).response;
    }
}
