/*
 * Singleton property reference that reads statusRefreshState, an Async value, from a
 * SeriesVipSubscriptionState; get casts its argument to that state type.
 */
package app.ui;

public final class StatusRefreshStateRef extends PropertyReference {

    public static final StatusRefreshStateRef INSTANCE = new StatusRefreshStateRef();

    public StatusRefreshStateRef() {
        super(SeriesVipSubscriptionState.class, "statusRefreshState", "getStatusRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).statusRefreshState;
    }
}
