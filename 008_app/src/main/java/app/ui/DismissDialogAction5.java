/*
 * Runs the callback, then closes the loading dialog held in the shared reference.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction5 extends _02pH implements Function0<Unit> {
    public final _02y2<LoadingDialog3> dialog;
    public final Function0<Unit> onDismiss;

    @Override
    public final Unit invoke() {
        this.onDismiss.invoke();
        // The dialog is read when invoke runs, so one stored after construction is still closed;
        // the callback runs even when no dialog is set.
        LoadingDialog3 loadingDialog3 = this.dialog.element;
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
            DialogUtils.dismissSafely(loadingDialog3);
        }
        return Unit.INSTANCE;
    }

    public DismissDialogAction5(Function0<Unit> function0, _02y2<LoadingDialog3> objectRef) {
        this.onDismiss = function0;
        this.dialog = objectRef;
        super(0);
    }
}
