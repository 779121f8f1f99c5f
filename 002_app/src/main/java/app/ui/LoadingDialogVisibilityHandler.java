/*
 * Shows or hides a loading indicator in response to a Boolean event. invoke ignores the state
 * argument and does nothing when the event value is null. true shows the loading dialog and false
 * hides it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.FullyCustomizedBoardItemEditContainerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingDialogVisibilityHandler extends LambdaBase implements Function2<Object, ValueHolder5<? extends Boolean>, Unit> {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    public LoadingDialogVisibilityHandler(FullyCustomizedBoardItemEditContainerDialog fullyCustomizedBoardItemEditContainerDialog) {
        super(2);
        this.dialog = fullyCustomizedBoardItemEditContainerDialog;
    }




    public Unit invoke(Object state, ValueHolder5<? extends Boolean> showOrHideLoadingDialog) {
        Boolean value = showOrHideLoadingDialog.getValue();
        if (value != null) {
            FullyCustomizedBoardItemEditContainerDialog dialog = this.dialog;
            boolean shouldShow = value.booleanValue();
            // The indicator is attached to the Dialog that getOrCreateDialog returns on the host,
            // not to this dialog itself. Both the show branch and the hide branch go through the
            // same call, so showing and hiding act on the host's dialog.
            FullyCustomizedBoardItemEditContainerDialog parentDialog = dialog.host;

            if (shouldShow) {
                ViewUtils4.showLoadingDialog(parentDialog.getOrCreateDialog());
            } else {
                ViewUtils4.hideLoadingDialog(parentDialog.getOrCreateDialog());
            }
        }
        return Unit.INSTANCE;
    }
}
