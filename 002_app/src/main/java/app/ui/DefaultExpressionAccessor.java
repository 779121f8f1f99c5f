/*
 * Singleton property reference that reads the defaultExpression field of an EditViewState,
 * described by name and a JVM getter signature returning String.
 */
package app.ui;

public final class DefaultExpressionAccessor extends PropertyRefBase {
    public static final DefaultExpressionAccessor INSTANCE = new DefaultExpressionAccessor();

    public DefaultExpressionAccessor() {
        super(
                EditViewState.class,
                "defaultExpression",
                "getDefaultExpression()Ljava/lang/String;",
                0
        );
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an EditViewState; anything else throws ClassCastException.
        return ((EditViewState) receiver).defaultExpression;
    }
}
