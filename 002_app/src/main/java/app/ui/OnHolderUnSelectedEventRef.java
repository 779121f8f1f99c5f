/*
 * Property reference to the onHolderUnSelectedEvent field of CollectionSelectionEvent; the shared
 * INSTANCE reads that field from the object passed to get.
 */
package app.ui;

public final class OnHolderUnSelectedEventRef extends PropertyRef {

    public static final OnHolderUnSelectedEventRef INSTANCE = new OnHolderUnSelectedEventRef();

    public OnHolderUnSelectedEventRef() {
        super(CollectionSelectionEvent.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollectionSelectionEvent) obj).onHolderUnSelectedEvent;
    }
}
