/*
 * Cancel callback that only writes an info log entry and returns Unit; it changes no state and
 * shows nothing.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelLogAction extends _02pH implements Function0<Unit> {
    public CancelLogAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        Logger41.info("AIEffectVideoPreviewComponent", "onCancel");
        return Unit.INSTANCE;
    }
}
