/*
 * Deferred action bound to one VoiceResultController: each invocation calls changeState(3) on it
 * and returns Unit.LIZ, so the change happens only when invoked, never at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenStopAction extends Lambda implements Function0<Unit> {
    public final VoiceResultController controller;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.controller.changeState(3);
        return Unit.LIZ;
    }

    public ListenStopAction(VoiceResultController voiceResultController) {
        super(0);
        this.controller = voiceResultController;
    }
}
