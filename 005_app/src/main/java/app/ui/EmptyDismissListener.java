/*
 * Dismiss listener that ignores every dismiss reason and does nothing.
 */
package app.ui;

public final class EmptyDismissListener
        implements DismissListener {
    public final void onDismiss(DismissReason dismissReason) {
    }
}
