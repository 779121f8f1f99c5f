/*
 * Records that voice text was committed by storing a persistent true flag and clearing the
 * controller's pending commit hint, which CommittedFlagProvider reads.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommitVoiceTextAction extends _02pH implements Function0<Unit> {
    public final VoiceInputController controller;

    public CommitVoiceTextAction(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The stored key and the in-memory flag below are separate values, and this action sets
        // both.
        KevaStore6.get().storeBoolean("has_committed_voice_text", true);
        this.controller.inputState.commitHintPending = false;
        return Unit.INSTANCE;
    }
}
