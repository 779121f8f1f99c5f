/*
 * Conflict listener that stops the captured VoiceInputAssem's voice input whenever onStop is
 * called; the business domain and set arguments are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice.VoiceInputAssem;

import java.util.Set;

public final class VoiceStopListener implements ConflictListener {
    public final VoiceInputAssem $voiceInput;

    public VoiceStopListener(VoiceInputAssem voiceInputAssem) {
        this.$voiceInput = voiceInputAssem;
    }

    @Override
    public final void onStop(BusinessDomain businessDomain, Set set) {
        this.$voiceInput.stopVoiceInput();
    }
}
