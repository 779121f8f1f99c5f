/*
 * Removes the given dialog from the view's dialog manager and clears the view's presenter, but
 * only while that dialog is still showing.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction3 extends _02pH implements Function0<Unit> {
    public final AIEffectVideoPreviewComponent view;
    public final DialogHandle2 handle;

    public DialogDismissAction3(AIEffectVideoPreviewComponent view, DialogHandle2 handle) {
        super(0);
        this.view = view;
        this.handle = handle;
    }

    @Override
    public final Unit invoke() {
        // If the dialog is not showing, nothing changes, and presenter is left as it is.
        if (view.dialogManager.isShowing(handle)) {
            view.dialogManager.remove(handle);
            view.presenter = null;
        }
        return Unit.INSTANCE;
    }
}
