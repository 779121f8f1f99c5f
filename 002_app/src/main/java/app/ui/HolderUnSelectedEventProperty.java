/*
 * Shared property reference that reads onHolderUnSelectedEvent from a CollectionSelectionEvent.
 * Any other receiver type fails the cast.
 */
package app.ui;

public final class HolderUnSelectedEventProperty extends PropertyReference {

    public static final HolderUnSelectedEventProperty INSTANCE = new HolderUnSelectedEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CollectionSelectionEvent) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventProperty() {
        super(CollectionSelectionEvent.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
