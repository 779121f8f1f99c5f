/*
 * Cancels the controller's edit-exit API on each call. The API is read from the controller when
 * invoked, not captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputCancelAction extends Lambda implements Function0 {
    public final VoiceInputController controller;

    @Override
    public final Object invoke() {
        this.controller.editExitApi.cancel();
        return Unit.INSTANCE;
    }

    public VoiceInputCancelAction(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }
}
