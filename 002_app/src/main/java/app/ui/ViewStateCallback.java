/*
 * Contract for reading a message key and toggling a busy state.
 */
package app.ui;

public interface ViewStateCallback {
    ExtendedMessageKey getKey();

    void setBusy(boolean busy);
}
