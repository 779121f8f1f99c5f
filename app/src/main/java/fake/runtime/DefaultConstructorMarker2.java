package fake.runtime;

/** Marks the constructors that take default arguments; never instantiated. */
public final class DefaultConstructorMarker2 {
    private DefaultConstructorMarker2() {
    }
}
