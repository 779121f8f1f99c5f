/*
 * Exposes the boolean showDialogState of OrderSubmitState through a singleton property reference
 * whose get casts the receiver and reads the field.
 */
package app.ui;

/** Kotlin property reference holder for showDialogState. */
public final class ShowDialogStateProperty extends StatePropertyRef {
    public static final ShowDialogStateProperty INSTANCE = new ShowDialogStateProperty();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).showDialogState;
    }

    /**
     * The Z at the end of the descriptor marks a boolean getter for this property.
     */
    public ShowDialogStateProperty() {
        super(OrderSubmitState.class, "showDialogState", "getShowDialogState()Z", 0);
    }
}
