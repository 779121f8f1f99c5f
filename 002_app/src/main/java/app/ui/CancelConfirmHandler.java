/*
 * Handles the cancel choice of a confirmation dialog by marking the state handled and reporting a
 * "cancel" action. Unlike the allow handler, it loads nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelConfirmHandler extends Lambda implements Function2<Object, ConfirmDialogState, Unit> {
    public CancelConfirmHandler() {
        super(2);
    }
    
    @Override
    public final Unit invoke(Object flag, ConfirmDialogState state) {
        state.handled = true;
        BoardEventReporter.reportDialogAction("cancel");
        return Unit.INSTANCE;
    }
}
