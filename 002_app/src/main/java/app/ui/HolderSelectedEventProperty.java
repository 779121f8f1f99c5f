/*
 * Singleton property reference to CollectionSelectionEvent's onHolderSelectedEvent. get casts the
 * receiver and reads the field directly, so a receiver of any other type throws
 * ClassCastException.
 */
package app.ui;

public final class HolderSelectedEventProperty extends PropertyReference {
    public static final HolderSelectedEventProperty INSTANCE = new HolderSelectedEventProperty();

    public HolderSelectedEventProperty() {
        super(CollectionSelectionEvent.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CollectionSelectionEvent) receiver).onHolderSelectedEvent;
    }
}
