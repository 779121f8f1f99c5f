/*
 * Function1 bound to an AnimPanel. invoke writes the Boolean argument straight into the panel's
 * keyFrameDialogShown field, calls no panel method, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyFrameDialogFunction extends FunctionReferenceBase implements Function1 {
    public KeyFrameDialogFunction(AnimPanel animPanel) {
        super(1, animPanel, AnimPanel.class, "showKeyFrameDlg", "showKeyFrameDlg(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AnimPanel) this.receiver).keyFrameDialogShown = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
