/*
 * Singleton TouchHandler that declares no members, used where no touch handling is wanted.
 */
package app.ui;

public final class NoOpTouchHandler implements TouchHandler {
    public static final NoOpTouchHandler INSTANCE = new NoOpTouchHandler();
}
