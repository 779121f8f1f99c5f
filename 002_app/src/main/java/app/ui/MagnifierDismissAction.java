/*
 * Dismisses the controller's current magnifier when one has been built and does nothing otherwise.
 * controller.magnifier is not cleared, so the same magnifier can be shown again later.
 */
package app.ui;

import android.widget.Magnifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagnifierDismissAction extends LambdaBase implements Function0 {

    public final MagnifierController controller;

    @Override
    public final Object invoke() {
        Magnifier magnifier = controller.magnifier;
        if (magnifier != null) {
            magnifier.dismiss();
        }
        return Unit.INSTANCE;
    }

    public MagnifierDismissAction(MagnifierController controller) {
        super(0);
        this.controller = controller;
    }
}
