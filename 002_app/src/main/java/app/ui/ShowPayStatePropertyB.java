/*
 * Singleton reference to OrderSubmitState.showPayState; get casts the receiver and returns the
 * field's current value.
 */
package app.ui;

/** Kotlin property reference holder for showPayState. */
public final class ShowPayStatePropertyB extends StatePropertyRef {
    public static final ShowPayStatePropertyB INSTANCE = new ShowPayStatePropertyB();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).showPayState;
    }

    /**
     * Owner, name and descriptor match the other showPayState references, so they all read the
     * same field.
     */
    public ShowPayStatePropertyB() {
        super(OrderSubmitState.class, "showPayState", "getShowPayState()Z", 0);
    }
}
