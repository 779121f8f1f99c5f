/*
 * Exposes the abnormalStatus field of an OrderSubmitState through a shared singleton, reading it
 * directly from whatever receiver is passed to get.
 */
package app.ui;

/** Kotlin property reference holder for abnormalStatus. */
public final class AbnormalStatusProperty extends StatePropertyRef {
    public static final AbnormalStatusProperty INSTANCE = new AbnormalStatusProperty();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).abnormalStatus;
    }

    /**
     * The descriptor ends in I, so the getter is recorded as returning an int.
     */
    public AbnormalStatusProperty() {
        super(OrderSubmitState.class, "abnormalStatus", "getAbnormalStatus()I", 0);
    }
}
