/*
 * Property reference that reads doubleClickEvent from a CollectionSelectionEvent, shared through
 * the INSTANCE singleton.
 */
package app.ui;

public final class DoubleClickEventAccessor extends PropertyRef {
    public static final DoubleClickEventAccessor INSTANCE = new DoubleClickEventAccessor();

    @Override
    public final Object get(Object obj) {
        // Passing anything other than a CollectionSelectionEvent fails with ClassCastException.
        return ((CollectionSelectionEvent) obj).doubleClickEvent;
    }

    public DoubleClickEventAccessor() {
        super(CollectionSelectionEvent.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
