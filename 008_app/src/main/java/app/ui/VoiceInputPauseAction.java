/*
 * Pauses the controller's audio control and returns Unit; the control is read from the captured
 * controller at each call, so the current audioControl field is used.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputPauseAction extends Lambda implements Function0<Unit> {
    public final VoiceInputController $controller;

    @Override
    public final Object invoke() {
        this.$controller.audioControl.pause();
        return Unit.INSTANCE;
    }

    public VoiceInputPauseAction(VoiceInputController voiceInputController) {
        super(0);
        this.$controller = voiceInputController;
    }
}
