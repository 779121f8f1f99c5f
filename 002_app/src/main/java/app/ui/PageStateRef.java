/*
 * Singleton property reference that returns pageState of a SeriesVipSubscriptionState;
 * SubscriptionPageStateRef reads the same field with the same name and signature.
 */
package app.ui;

public final class PageStateRef extends PropertyReference {

    public static final PageStateRef INSTANCE = new PageStateRef();

    public PageStateRef() {
        super(SeriesVipSubscriptionState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/series/vip/model/SeriesVipSubscriptionPageState;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).pageState;
    }
}
