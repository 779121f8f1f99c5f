/*
 * Singleton index listener that ignores every selected index.
 */
package app.ui;

public final class NoopPanelListener implements IndexSelectionListener {
    public static final NoopPanelListener INSTANCE = new NoopPanelListener();

    @Override
    public final void onIndexSelected(int index) {
    }
}
