/*
 * Adapts a DialogPresenter to SheetDismissCallback, forwarding dismiss with a null argument.
 */
package app.ui;

public
final
class DismissAdapter implements SheetDismissCallback {

    public final DialogPresenter sheetHolder;

    public DismissAdapter(DialogPresenter sheetHolder) {


        this.sheetHolder = sheetHolder;
    }

    @Override
    public final void dismiss() {

        this.sheetHolder.dismiss(null);
    }
}
