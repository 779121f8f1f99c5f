package app.ui;

/** The base of the app's function classes: a function of a known number of arguments. */
public abstract class Lambda {
    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
