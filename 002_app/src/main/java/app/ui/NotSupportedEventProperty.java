/*
 * Singleton property reference that reads notSupportedEvent from a SupportEventState; the
 * constructor passes the owner class, the name and the getter signature to StatePropertyRef.
 */
package app.ui;

public final class NotSupportedEventProperty extends StatePropertyRef {
    public static final NotSupportedEventProperty INSTANCE = new NotSupportedEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((SupportEventState) obj).notSupportedEvent;
    }

    public NotSupportedEventProperty() {
        super(SupportEventState.class, "notSupportedEvent", "getNotSupportedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
