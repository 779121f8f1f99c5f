/*
 * Static handler that takes a BaseEventBuilder and does nothing with it.
 */
package app.ui;

public final class EmptyHandlers {
    public static final void handle(BaseEventBuilder builder) {
    }
}
