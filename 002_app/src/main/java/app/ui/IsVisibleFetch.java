/*
 * Reads isVisible from a BooleanState3 through one shared property-reference instance.
 */
package app.ui;

public final class IsVisibleFetch extends PropertyRef {
    public static final IsVisibleFetch INSTANCE = new IsVisibleFetch();

    @Override
    public final Object get(Object obj) {
        // The unchecked cast fails with ClassCastException on any other type.
        return ((BooleanState3) obj).isVisible;
    }

    public IsVisibleFetch() {
        super(BooleanState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }
}
