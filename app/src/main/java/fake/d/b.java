package fake.d;

/** Marks the constructors that take default arguments; never instantiated. */
public final class b {
    private b() {
    }
}
