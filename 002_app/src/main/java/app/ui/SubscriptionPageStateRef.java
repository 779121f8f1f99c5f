/*
 * Singleton property reference that returns pageState of a SeriesVipSubscriptionState; it matches
 * PageStateRef in name, signature and the field it reads.
 */
package app.ui;

public final class SubscriptionPageStateRef extends PropertyReference {

    public static final SubscriptionPageStateRef INSTANCE = new SubscriptionPageStateRef();

    public SubscriptionPageStateRef() {
        super(SeriesVipSubscriptionState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/series/vip/model/SeriesVipSubscriptionPageState;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).pageState;
    }
}
