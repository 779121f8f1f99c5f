/*
 * Adapts a PopupDialog to SheetDismissCallback, so calling dismiss closes the held dialog.
 */
package app.ui;

public
final
class DialogDismisser3 implements SheetDismissCallback {


    public final PopupDialog dialogHolder;

    public DialogDismisser3(PopupDialog dialogHolder) {

        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void dismiss() {
        this.dialogHolder.dismiss();
    }
}
