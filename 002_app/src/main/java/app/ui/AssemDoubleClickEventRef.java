/*
 * Exposes the doubleClickEvent field of a CollectionSelectionEvent as a property reference, with
 * INSTANCE as the shared singleton.
 */
package app.ui;

public final class AssemDoubleClickEventRef extends PropertyRef {
    public static final AssemDoubleClickEventRef INSTANCE = new AssemDoubleClickEventRef();

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any object that is not a
        // CollectionSelectionEvent.
        return ((CollectionSelectionEvent) obj).doubleClickEvent;
    }

    public AssemDoubleClickEventRef() {
        super(CollectionSelectionEvent.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
