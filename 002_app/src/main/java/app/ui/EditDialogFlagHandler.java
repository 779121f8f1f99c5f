/*
 * Reacts to a close-edit-dialog event by passing its Boolean value to the dialog's finishEditing.
 * The state argument is ignored, and an event whose value is null leaves the dialog alone.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.FullyCustomizedBoardItemEditContainerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditDialogFlagHandler extends LambdaBase implements Function2<Object, ValueHolder5<? extends Boolean>, Unit> {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    public EditDialogFlagHandler(FullyCustomizedBoardItemEditContainerDialog fullyCustomizedBoardItemEditContainerDialog) {
        super(2);
        this.dialog = fullyCustomizedBoardItemEditContainerDialog;
    }




    public Unit invoke(Object state, ValueHolder5<? extends Boolean> closeEditDialog) {
        Boolean value = closeEditDialog.getValue();
        if (value != null) {
            // The Boolean goes through as is, so finishEditing receives both true and false.
            dialog.finishEditing(value);
        }
        return Unit.INSTANCE;
    }
}
