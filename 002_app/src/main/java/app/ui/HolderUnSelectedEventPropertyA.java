/*
 * Singleton property reference naming CollectionSelectionEvent's onHolderUnSelectedEvent. get
 * reads that field straight from the receiver, which must be a CollectionSelectionEvent or the
 * cast throws ClassCastException.
 */
package app.ui;

public final class HolderUnSelectedEventPropertyA extends PropertyReference {
    public static final HolderUnSelectedEventPropertyA INSTANCE = new HolderUnSelectedEventPropertyA();

    public HolderUnSelectedEventPropertyA() {
        super(CollectionSelectionEvent.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CollectionSelectionEvent) receiver).onHolderUnSelectedEvent;
    }
}
