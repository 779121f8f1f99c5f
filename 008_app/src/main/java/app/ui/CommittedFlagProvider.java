/*
 * Reports the controller's commitHintPending flag on each call, so it reflects the value after
 * CommitVoiceTextAction clears it.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class CommittedFlagProvider extends _02pH implements Function0<Boolean> {
    public final VoiceInputController controller;

    public CommittedFlagProvider(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // Autoboxed into a Boolean; true means the hint is still pending.
        return this.controller.inputState.commitHintPending;
    }
}
