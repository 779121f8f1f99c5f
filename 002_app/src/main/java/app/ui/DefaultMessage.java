/*
 * Supplies the fallback checkout message, resolved from one string resource on each call.
 */
package app.ui;

public final class DefaultMessage {
    public static final int MARKER = 0;

    public static String defaultMessage() {
        return StringResolver10.resolve(2131859955);
    }
}
