/*
 * Factory that builds a dialog from the edit container dialog's context, with cancelable turned
 * off, and returns the built result.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.FullyCustomizedBoardItemEditContainerDialog;

import kotlin.jvm.functions.Function0;

public final class DialogBuilderAction extends Lambda implements Function0 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    public DialogBuilderAction(FullyCustomizedBoardItemEditContainerDialog fullyCustomizedBoardItemEditContainerDialog) {
        super(0);
        this.dialog = fullyCustomizedBoardItemEditContainerDialog;
    }

    @Override
    public Object invoke() {
        // The context is read at call time, not when this action is created.
        DialogBuilder5 builder = new DialogBuilder5(this.dialog.getContext());
        // The flag is set before build so that the built dialog takes it.
        builder.cancelable = false;
        return builder.build();
    }
}
