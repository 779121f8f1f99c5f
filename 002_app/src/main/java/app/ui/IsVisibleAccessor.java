/*
 * Singleton property reference that reads the isVisible field of a BooleanState3 object.
 */
package app.ui;

public final class IsVisibleAccessor extends PropertyRef {
    public static final IsVisibleAccessor INSTANCE = new IsVisibleAccessor();

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for anything that is not a BooleanState3.
        return ((BooleanState3) obj).isVisible;
    }

    public IsVisibleAccessor() {
        super(BooleanState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }
}
