/*
 * Resets the controller's edit-exit API on each call, the counterpart of VoiceInputCancelAction.
 * The API is looked up when invoked, not captured.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputResetAction extends Lambda implements Function0 {
    public final VoiceInputController controller;

    @Override
    public final Object invoke() {
        this.controller.editExitApi.reset();
        return Unit.INSTANCE;
    }

    public VoiceInputResetAction(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }
}
