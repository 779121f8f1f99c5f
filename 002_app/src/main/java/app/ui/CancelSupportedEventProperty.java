/*
 * Singleton property reference that reads cancelSupportedEvent from a SupportEventState; the
 * constructor passes the owner class, the name and the JVM getter signature to StatePropertyRef.
 */
package app.ui;

public final class CancelSupportedEventProperty extends StatePropertyRef {
    public static final CancelSupportedEventProperty INSTANCE = new CancelSupportedEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((SupportEventState) obj).cancelSupportedEvent;
    }

    public CancelSupportedEventProperty() {
        super(SupportEventState.class, "cancelSupportedEvent", "getCancelSupportedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
