/*
 * Callback that makes the held DialogController visible by calling setVisible(true) each time it
 * runs, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogShowAction extends LambdaBase implements Function0 {

    public final DialogController dialog;

    public DialogShowAction(DialogController dialogController) {
        super(0);
        this.dialog = dialogController;
    }

    @Override
    public final Object invoke() {
        this.dialog.setVisible(true);
        return Unit.INSTANCE;
    }
}
