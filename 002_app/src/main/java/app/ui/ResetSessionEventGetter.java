/*
 * Property-reference object that reads the resetSessionEvent field of an AutoPickInput; one shared
 * INSTANCE is used.
 */
package app.ui;

public final class ResetSessionEventGetter extends PropertyReferenceBase {
    public static final ResetSessionEventGetter INSTANCE = new ResetSessionEventGetter();

    /**
     * The cast is unchecked, so any argument that is not an AutoPickInput throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((AutoPickInput) obj).resetSessionEvent;
    }

    public ResetSessionEventGetter() {
        super(AutoPickInput.class, "resetSessionEvent", "getResetSessionEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
