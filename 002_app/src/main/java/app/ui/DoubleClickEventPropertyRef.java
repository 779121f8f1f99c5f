/*
 * Property reference over the doubleClickEvent field of CollectionSelectionEvent, exposed through
 * one shared INSTANCE.
 */
package app.ui;

public final class DoubleClickEventPropertyRef extends PropertyRef {
    public static final DoubleClickEventPropertyRef INSTANCE = new DoubleClickEventPropertyRef();

    @Override
    public final Object get(Object obj) {
        // The argument must be a CollectionSelectionEvent, or the cast throws ClassCastException.
        return ((CollectionSelectionEvent) obj).doubleClickEvent;
    }

    public DoubleClickEventPropertyRef() {
        super(CollectionSelectionEvent.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
