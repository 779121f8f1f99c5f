/*
 * Callbacks for show, and for hide with a reason string.
 */
package app.ui;

public interface VisibilityCallbacks extends Port {

    void onShow();

    void onHide(String reason);

}
