/*
 * Singleton property reference exposing the isVisible field of BooleanState3 to callers.
 */
package app.ui;

public final class IsVisibleLookup extends PropertyRef {
    public static final IsVisibleLookup INSTANCE = new IsVisibleLookup();

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a BooleanState3 throws ClassCastException here.
        return ((BooleanState3) obj).isVisible;
    }

    public IsVisibleLookup() {
        super(BooleanState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }
}
