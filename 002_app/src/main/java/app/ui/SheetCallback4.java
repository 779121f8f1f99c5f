/*
 * Listener for a sheet opening, closing and changing its expanded state.
 */
package app.ui;

public interface SheetCallback4 {
    void onClose();

    void onExpandChanged(boolean z);

    void onOpen();
}
