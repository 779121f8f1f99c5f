/*
 * Three-argument function that ignores its inputs and always returns null.
 */
package app.ui;

public final class SelectNoOpLambda extends LambdaBase implements TriFunction {
    public SelectNoOpLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object clauseObject, Object param, Object clauseResult) {
        return null;
    }
}
