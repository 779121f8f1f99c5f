/*
 * A DismissListener singleton whose onDismiss does nothing.
 */
package app.ui;

public final class NoOpDismissListener implements DismissListener {

    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public void onDismiss() {
    }
}
