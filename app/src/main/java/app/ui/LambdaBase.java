package app.ui;

/**
 * Base of the app's function objects: the arity of the function. Not a kotlin Lambda, so that a
 * subclass may implement a parameterized Function0<Unit> as well as a raw one.
 */
public abstract class LambdaBase {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
