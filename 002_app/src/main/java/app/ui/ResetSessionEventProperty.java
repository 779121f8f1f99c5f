/*
 * Property-reference object that reads the resetSessionEvent field of an AutoPickInput; one shared
 * INSTANCE is used.
 */
package app.ui;

public final class ResetSessionEventProperty extends PropertyReferenceBase {
    public static final ResetSessionEventProperty INSTANCE = new ResetSessionEventProperty();

    /**
     * The cast is unchecked, so any argument that is not an AutoPickInput throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((AutoPickInput) obj).resetSessionEvent;
    }

    public ResetSessionEventProperty() {
        super(AutoPickInput.class, "resetSessionEvent", "getResetSessionEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
