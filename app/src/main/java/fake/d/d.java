package fake.d;

/** Base of the SDK's function objects; keeps the number of arguments they take. */
public abstract class d {
    public final int arity;

    public d(int arity) {
        this.arity = arity;
    }
}
