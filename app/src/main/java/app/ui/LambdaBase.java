package app.ui;

/** The base of the app's function objects: how many arguments the function takes. */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
