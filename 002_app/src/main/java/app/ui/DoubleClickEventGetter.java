/*
 * Singleton property reference whose get returns the doubleClickEvent field of a
 * CollectionSelectionEvent.
 */
package app.ui;

public final class DoubleClickEventGetter extends PropertyRef {
    public static final DoubleClickEventGetter INSTANCE = new DoubleClickEventGetter();

    @Override
    public final Object get(Object obj) {
        // The unchecked cast throws ClassCastException when the argument has another type.
        return ((CollectionSelectionEvent) obj).doubleClickEvent;
    }

    public DoubleClickEventGetter() {
        super(CollectionSelectionEvent.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
