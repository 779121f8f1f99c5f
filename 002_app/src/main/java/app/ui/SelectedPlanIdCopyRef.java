/*
 * Singleton property reference that reads the selectedPlanId string of a
 * SeriesVipSubscriptionState; SelectedPlanIdRef reads the same field in the same way.
 */
package app.ui;

public final class SelectedPlanIdCopyRef extends PropertyReference {

    public static final SelectedPlanIdCopyRef INSTANCE = new SelectedPlanIdCopyRef();

    public SelectedPlanIdCopyRef() {
        super(SeriesVipSubscriptionState.class, "selectedPlanId", "getSelectedPlanId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object res) {
        return ((SeriesVipSubscriptionState) res).selectedPlanId;
    }
}
