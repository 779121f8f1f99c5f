/*
 * Shared index selection listener that ignores every index it is given.
 */
package app.ui;

public final class EmptyIntListener implements IndexSelectionListener {
    public static final EmptyIntListener instance = new EmptyIntListener();

    @Override
    public final void onIndexSelected(int idx) {
    }
}
