/*
 * Turns off the voice input controller's auto-follow flag and logs that a user scroll caused it.
 * VoiceInputBubbleFactory hands one to each GestureHost it builds.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoFollowDisableAction extends _02pH implements Function0<Unit> {
    public final VoiceInputController controller;

    public AutoFollowDisableAction(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Writes shared controller state, so any code reading autoFollow afterwards sees false.
        this.controller.autoFollow = false;
        Logger31.info("VoiceInputCtrl", "scroll.autoFollow=false reason=userScrolled");
        return Unit.INSTANCE;
    }
}
