/*
 * Singleton property reference that reads listState from a SeriesVipSubscriptionState; passing any
 * other type to get fails the cast.
 */
package app.ui;

public final class ListStateRef extends PropertyReference {

    public static final ListStateRef INSTANCE = new ListStateRef();

    public ListStateRef() {
        super(SeriesVipSubscriptionState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).listState;
    }
}
