/*
 * Action that, when invoked, tells the frame config page component its step is complete by calling
 * notifyStepComplete; it keeps no state of its own.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyStepCompleteAction extends _02pH implements Function0<Unit> {
    public final AIEffectFrameConfigPageComponent presenter;

    public NotifyStepCompleteAction(AIEffectFrameConfigPageComponent presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke() {
        presenter.notifyStepComplete();
        return Unit.INSTANCE;
    }
}
