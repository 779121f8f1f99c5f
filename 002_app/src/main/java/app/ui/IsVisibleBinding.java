/*
 * Property reference bound to the isVisible field of BooleanState3, shared through INSTANCE.
 */
package app.ui;

public final class IsVisibleBinding extends PropertyRef {
    public static final IsVisibleBinding INSTANCE = new IsVisibleBinding();

    @Override
    public final Object get(Object obj) {
        // Objects other than BooleanState3 make this cast throw ClassCastException.
        return ((BooleanState3) obj).isVisible;
    }

    public IsVisibleBinding() {
        super(BooleanState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }
}
