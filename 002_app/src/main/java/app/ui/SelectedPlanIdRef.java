/*
 * Singleton property reference whose get casts its argument to SeriesVipSubscriptionState and
 * returns its selectedPlanId string.
 */
package app.ui;

public final class SelectedPlanIdRef extends PropertyReference {

    public static final SelectedPlanIdRef INSTANCE = new SelectedPlanIdRef();

    public SelectedPlanIdRef() {
        super(SeriesVipSubscriptionState.class, "selectedPlanId", "getSelectedPlanId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).selectedPlanId;
    }
}
