/*
 * One shared property reference for reading the isVisible field of a BooleanState3.
 */
package app.ui;

public final class IsVisibleProperty extends PropertyRef {
    public static final IsVisibleProperty INSTANCE = new IsVisibleProperty();

    @Override
    public final Object get(Object obj) {
        // The cast requires a BooleanState3 and throws ClassCastException otherwise.
        return ((BooleanState3) obj).isVisible;
    }

    public IsVisibleProperty() {
        super(BooleanState3.class, "isVisible", "isVisible()Ljava/lang/Boolean;", 0);
    }
}
