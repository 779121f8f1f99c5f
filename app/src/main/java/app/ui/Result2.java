package app.ui;

/** A result held as a plain value: the value itself, or a ResultFailure. */
public final class Result2 {
    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof ResultFailure;
    }
}
