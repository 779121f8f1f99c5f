/*
 * Dispatches the INTERRUPT_AUDIO action to the controller's audio session, but only while the
 * controller's drift watcher is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputInterruptAction extends Lambda implements Function0<Unit> {
    public final VoiceInputController $controller;

    @Override
    public final Object invoke() {
        VoiceInputController voiceInputController = this.$controller;
        // With the watcher disabled, nothing is dispatched and the action does nothing.
        if (voiceInputController.driftWatcher.enabled) {
            // Result-style wrapping: failures of the interrupt are swallowed
            try {
                AudioSession3 audioSession = voiceInputController.audioSession;
                Unit unit;
                // A null session leaves nothing to interrupt; the wrapped value is then null
                // instead of Unit.
                if (audioSession != null) {
                    AudioAction action = AudioAction.INTERRUPT_AUDIO;
                    ((RecordingAudioSession) audioSession).dispatch(action);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                Result2.constructor_impl(unit);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        // Neither wrapped outcome is returned, so the caller gets Unit whether dispatch ran, was
        // skipped or threw.
        return Unit.INSTANCE;
    }

    public VoiceInputInterruptAction(VoiceInputController voiceInputController) {
        super(0);
        this.$controller = voiceInputController;
    }
}
