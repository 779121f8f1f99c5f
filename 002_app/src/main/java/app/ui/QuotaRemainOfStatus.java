/*
 * Property reference to CreationPanelState.quotaRemain; get casts its argument to
 * CreationPanelState and returns the int boxed as an Object.
 */
package app.ui;

public final class QuotaRemainOfStatus extends PropertyReference {
    public static final QuotaRemainOfStatus INSTANCE = new QuotaRemainOfStatus();

    public QuotaRemainOfStatus() {
        super(CreationPanelState.class, "quotaRemain", "getQuotaRemain()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CreationPanelState) obj).quotaRemain;
    }
}
