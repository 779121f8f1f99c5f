/*
 * Dialog button action that ignores the DialogHolder3 it receives and reports a cancel by calling
 * onCancel on the stored listener.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelAction7 extends _02pH implements Function1<DialogHolder3, Unit> {
    public final ConfirmListener callback;

    @Override
    public final Object invoke(Object o) {
        this.callback.onCancel();
        return Unit.INSTANCE;
    }

    public CancelAction7(ConfirmListener callback) {
        super(1);
        this.callback = callback;
    }
}
