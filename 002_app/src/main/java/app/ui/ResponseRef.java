/*
 * Singleton property reference that reads response, a VipSubscriptionDetailResponse, from a
 * SeriesVipSubscriptionState; other argument types fail the cast.
 */
package app.ui;

public final class ResponseRef extends PropertyReference {

    public static final ResponseRef INSTANCE = new ResponseRef();

    public ResponseRef() {
        super(SeriesVipSubscriptionState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/model/VipSubscriptionDetailResponse;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).response;
    }
}
