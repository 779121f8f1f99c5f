/*
 * Callbacks an implementer receives on show, hide and dismiss.
 */
package app.ui;

public interface VisibilityListener {
    void onShow();
    void onHide();
    void onDismiss();
}
