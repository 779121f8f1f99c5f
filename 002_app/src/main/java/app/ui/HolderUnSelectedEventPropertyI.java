/*
 * Property reference singleton targeting CollectionSelectionEvent's onHolderUnSelectedEvent,
 * matching the other HolderUnSelected references. get returns the field from a receiver cast to
 * that class, or throws ClassCastException.
 */
package app.ui;

public final class HolderUnSelectedEventPropertyI extends PropertyReference {
    public static final HolderUnSelectedEventPropertyI INSTANCE = new HolderUnSelectedEventPropertyI();

    public HolderUnSelectedEventPropertyI() {
        super(CollectionSelectionEvent.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CollectionSelectionEvent) receiver).onHolderUnSelectedEvent;
    }
}
