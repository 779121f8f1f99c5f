/*
 * Property reference whose get returns the isVisible field of a BooleanState3.
 */
package app.ui;

public final class IsVisibleGetter extends PropertyRef {
    public static final IsVisibleGetter INSTANCE = new IsVisibleGetter();

    @Override
    public final Object get(Object obj) {
        // The argument must be a BooleanState3, or the cast throws.
        return ((BooleanState3) obj).isVisible;
    }

    public IsVisibleGetter() {
        super(BooleanState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }
}
