package fake.internal;

/** Base of the SDK's function objects; keeps the number of arguments they take. */
public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
