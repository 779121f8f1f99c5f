/*
 * Adapts a PopupDialog to SheetDismissCallback by forwarding dismiss to the held dialog.
 */
package app.ui;

public
final
class PopupDismisser2 implements SheetDismissCallback {


    public final PopupDialog popupHolder;

    public PopupDismisser2(PopupDialog popupHolder) {
        this.popupHolder = popupHolder;
    }

    @Override
    public final void dismiss() {
        this.popupHolder.dismiss();
    }
}
