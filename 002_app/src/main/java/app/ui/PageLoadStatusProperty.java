/*
 * Exposes OrderSubmitState.pageLoadStatus as a property reference; get casts the receiver to
 * OrderSubmitState, so any other object throws ClassCastException.
 */
package app.ui;

/** Kotlin property reference holder for pageLoadStatus. */
public final class PageLoadStatusProperty extends StatePropertyRef {
    public static final PageLoadStatusProperty INSTANCE = new PageLoadStatusProperty();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).pageLoadStatus;
    }

    /**
     * Records the owner class, the property name, and an int-returning getter descriptor.
     */
    public PageLoadStatusProperty() {
        super(OrderSubmitState.class, "pageLoadStatus", "getPageLoadStatus()I", 0);
    }
}
