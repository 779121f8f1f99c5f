package app.ui;

/** Base of the app's function objects; keeps the number of arguments they take. */
public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
