/*
 * Throws a NullPointerException, its message built by ViewUtils.format from the args, when the
 * checked object is null.
 */
package app.ui;

public final class ArgumentNullChecks {
    public static void checkNotNull(String message, Object obj, Object... args) {
        if (obj == null) {
            throw new NullPointerException(ViewUtils.format(message, args));
        }
    }
}
