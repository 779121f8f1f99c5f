/*
 * Property reference whose get casts its argument to CollectionSelectionEvent and returns its
 * onHolderSelectedEvent field, so an argument of any other type throws ClassCastException. A
 * shared INSTANCE is built in the static initializer.
 */
package app.ui;

public final class OnHolderSelectedReference extends PropertyAccessor {
    public static final OnHolderSelectedReference INSTANCE;

    @Override
    public final Object get(final Object o) {
        return ((CollectionSelectionEvent)o).onHolderSelectedEvent;
    }

    static {
        INSTANCE = new OnHolderSelectedReference();
    }

    public OnHolderSelectedReference() {
        super((Class)CollectionSelectionEvent.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
