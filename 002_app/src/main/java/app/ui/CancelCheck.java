/*
 * Cancels the given continuation with no cause and returns the result of cancel.
 */
package app.ui;

public final class CancelCheck {
    public static boolean isCancelled(CancellableContinuation continuation) {
        return continuation.cancel(null);
    }
}
