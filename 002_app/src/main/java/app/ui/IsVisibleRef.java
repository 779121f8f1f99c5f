/*
 * Property reference to BooleanState3's isVisible field, with INSTANCE as its only instance.
 */
package app.ui;

public final class IsVisibleRef extends PropertyRef {
    public static final IsVisibleRef INSTANCE = new IsVisibleRef();

    @Override
    public final Object get(Object obj) {
        // Arguments of other types make this cast throw ClassCastException.
        return ((BooleanState3) obj).isVisible;
    }

    public IsVisibleRef() {
        super(BooleanState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }
}
