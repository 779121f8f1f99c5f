/*
 * Creates a Dialog3 from a popup request.
 */
package app.ui;

public interface DialogFactory2 {

    Dialog3 createDialog(PopupRequest2 request);
}
