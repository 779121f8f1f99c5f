/*
 * Reads the showPopupState boolean off an OrderSubmitState through a singleton; the cast in get
 * requires that receiver type.
 */
package app.ui;

/** Kotlin property reference holder for showPopupState. */
public final class ShowPopupStatePropertyB extends StatePropertyRef {
    public static final ShowPopupStatePropertyB INSTANCE = new ShowPopupStatePropertyB();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).showPopupState;
    }

    /**
     * Uses the same owner, name and descriptor as the other showPopupState references.
     */
    public ShowPopupStatePropertyB() {
        super(OrderSubmitState.class, "showPopupState", "getShowPopupState()Z", 0);
    }
}
