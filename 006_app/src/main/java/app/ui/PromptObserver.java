/*
 * Passes each voice-to-text result straight to the input component's report, with no filtering.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PromptObserver<T> implements Observer<VoiceTransResult> {
    public final AiRemixInputComponent owner;
    @Override
    public final void onChanged(VoiceTransResult voiceTransResult) {
        this.owner.reportVoiceTransResult(voiceTransResult);
    }

    public PromptObserver(AiRemixInputComponent aiRemixInputComponent) {
        this.owner = aiRemixInputComponent;
    }
}
