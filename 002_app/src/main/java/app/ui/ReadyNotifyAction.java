/*
 * Kotlin no-arg function that hands its captured BattleData to the SeiReadyHandler obtained from
 * the controller's lazy holder, then returns Unit.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadyNotifyAction extends _02pH implements Function0 {
    public ReadyNotifyAction(WidgetState controller, BattleData battleData) {
        super(0);
        this.controller = controller;
        this.battleData = battleData;
    }

    public final WidgetState controller;

    @Override
    public Object invoke() {
        ((SeiReadyHandler) controller.readyHandlerLazy.getValue()).handle(battleData);
        return Unit.INSTANCE;
    }

    /**
     * Captured when the action is built and passed on by every invocation.
     */
    public final BattleData battleData;
}
