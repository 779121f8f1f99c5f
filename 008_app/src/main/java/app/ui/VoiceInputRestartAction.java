/*
 * Resumes the controller's audio control, the same call the resume action makes, and returns Unit;
 * nothing is reset or recreated here.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputRestartAction extends Lambda implements Function0<Unit> {
    public final VoiceInputController $controller;

    @Override
    public final Object invoke() {
        this.$controller.audioControl.resume();
        return Unit.INSTANCE;
    }

    public VoiceInputRestartAction(VoiceInputController voiceInputController) {
        super(0);
        this.$controller = voiceInputController;
    }
}
