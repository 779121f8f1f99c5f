package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog button handler that ignores the holder and calls onConfirm.
 */
public final class ReleaseDismissAction extends _02pH implements Function1<DialogHolder3, Unit> {
    public final ConfirmListener callback;

    @Override
    public final Object invoke(Object o) {
        this.callback.onConfirm();
        return Unit.INSTANCE;
    }

    public ReleaseDismissAction(ConfirmListener callback) {
        super(1);
        this.callback = callback;
    }
}
