/*
 * Property reference that reads the onHolderSelectedEvent field of a CollectionSelectionEvent,
 * described by name and getter signature.
 */
package app.ui;

public final class HolderSelectedEventProperty2 extends PropertyGetterReference {
    public static final HolderSelectedEventProperty2 INSTANCE = new HolderSelectedEventProperty2();

    public HolderSelectedEventProperty2() {
        super(CollectionSelectionEvent.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        // An argument that is not a CollectionSelectionEvent throws ClassCastException.
        return ((CollectionSelectionEvent) object).onHolderSelectedEvent;
    }

}
