/*
 * Property-reference object that reads the dismissEvent field of an AutoPickInput; one shared
 * INSTANCE is used.
 */
package app.ui;

public final class DismissEventGetter extends PropertyReferenceBase {
    public static final DismissEventGetter INSTANCE = new DismissEventGetter();

    /**
     * The cast is unchecked, so any argument that is not an AutoPickInput throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((AutoPickInput) obj).dismissEvent;
    }

    public DismissEventGetter() {
        super(AutoPickInput.class, "dismissEvent", "getDismissEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
