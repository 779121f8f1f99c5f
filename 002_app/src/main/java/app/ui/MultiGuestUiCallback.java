/*
 * A single link-status callback, taking an int status and a string, that both UI controller
 * interfaces extend.
 */
package app.ui;

public interface MultiGuestUiCallback {
    void onLinkStatus(int linkStatus, String str);
}
