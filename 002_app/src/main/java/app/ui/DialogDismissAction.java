/*
 * Confirm handler for a LiveDialog that stops all cast widgets through the wrapped task and then
 * closes the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements DialogAction2 {
    public final Function0<Unit> confirmAction;

    public DialogDismissAction(StopAllWidgetsTask confirmAction) {
        this.confirmAction = confirmAction;
    }

    @Override
    public final void onClickConfirm(LiveDialog dialog) {
        this.confirmAction.invoke();
        dialog.dismiss();
    }
}
