/*
 * Pauses the controller's audio control, the same call the pause action makes, and returns Unit;
 * no session is released or torn down here.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputStopAction extends Lambda implements Function0<Unit> {
    public final VoiceInputController $controller;

    @Override
    public final Object invoke() {
        this.$controller.audioControl.pause();
        return Unit.INSTANCE;
    }

    public VoiceInputStopAction(VoiceInputController voiceInputController) {
        super(0);
        this.$controller = voiceInputController;
    }
}
