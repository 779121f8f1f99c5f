/*
 * Resumes the controller's audio control and returns Unit, reading the control from the captured
 * controller at each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputResumeAction extends Lambda implements Function0<Unit> {
    public final VoiceInputController $controller;

    @Override
    public final Object invoke() {
        this.$controller.audioControl.resume();
        return Unit.INSTANCE;
    }

    public VoiceInputResumeAction(VoiceInputController voiceInputController) {
        super(0);
        this.$controller = voiceInputController;
    }
}
