/*
 * Reads showPayState from an OrderSubmitState receiver through a shared singleton; get performs
 * the cast and returns the boolean boxed as Object.
 */
package app.ui;

/** Kotlin property reference holder for showPayState. */
public final class ShowPayStatePropertyA extends StatePropertyRef {
    public static final ShowPayStatePropertyA INSTANCE = new ShowPayStatePropertyA();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).showPayState;
    }

    /**
     * Describes a boolean getter, matching the field read in get.
     */
    public ShowPayStatePropertyA() {
        super(OrderSubmitState.class, "showPayState", "getShowPayState()Z", 0);
    }
}
