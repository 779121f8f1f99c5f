// Stand-in for the maker's obfuscated runtime helper: the outcome of a run, its value or a _02rE failure.
package X;

public final class _02rB {
    private _02rB() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof _02rE ? ((_02rE) value).exception : null;
    }
}
