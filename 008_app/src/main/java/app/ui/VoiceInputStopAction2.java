/*
 * Stops the controller's state controller when invoked and returns Unit, so it fits a no-argument
 * Kotlin function slot.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputStopAction2 extends _02pH implements Function0<Unit> {
    public final VoiceInputController controller;

    public VoiceInputStopAction2(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // stateController is read at call time from the shared controller.
        this.controller.stateController.stop();
        return Unit.INSTANCE;
    }
}
