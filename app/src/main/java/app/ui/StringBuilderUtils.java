package app.ui;

/** Builders for log messages: obtain or newBuilder gives one, release or build gives its text. */
public final class StringBuilderUtils {
    public static StringBuilder obtain() {
        return new StringBuilder();
    }

    public static String release(StringBuilder builder) {
        return builder.toString();
    }

    public static StringBuilder newBuilder() {
        return obtain();
    }

    public static String build(StringBuilder builder) {
        return release(builder);
    }
}
