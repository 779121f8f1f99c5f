package app.ui;

import kotlin.jvm.functions.Function0;

/** Returns the AB flag value for voice message transcript. */
public final class VoiceMessageTranscriptFlag extends Lambda implements Function0<Integer> {
    public VoiceMessageTranscriptFlag() { super(0); }
    @Override
    public Integer invoke() {
        // Shares its leading arguments with the other voice transcript flags; only the key
        // differs.
        return SettingsManager2.getInstance().getIntValue(31744, 0, "im_voice_message_transcript", true);
    }
}
