/*
 * Reads the integer setting im_voice_message_transcript_highlight through SettingsManager2 each
 * time it is invoked, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VoiceTranscriptHighlightFlag extends Lambda implements Function0<Integer> {
    public VoiceTranscriptHighlightFlag() { super(0); }
    @Override
    public Integer invoke() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "im_voice_message_transcript_highlight", true);
    }
}
