/*
 * Shared INSTANCE describing the onHolderUnSelectedEvent property of CollectionSelectionEvent. get
 * casts its receiver to that class and returns the field value, throwing ClassCastException on any
 * other type.
 */
package app.ui;

public final class HolderUnSelectedEventPropertyB extends PropertyReference {
    public static final HolderUnSelectedEventPropertyB INSTANCE = new HolderUnSelectedEventPropertyB();

    public HolderUnSelectedEventPropertyB() {
        super(CollectionSelectionEvent.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CollectionSelectionEvent) receiver).onHolderUnSelectedEvent;
    }
}
