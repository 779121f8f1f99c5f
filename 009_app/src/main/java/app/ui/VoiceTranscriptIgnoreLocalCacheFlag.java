/*
 * Reads im_voice_message_transcript_ignore_local_cache as an integer from SettingsManager2 again
 * on each invocation, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VoiceTranscriptIgnoreLocalCacheFlag extends Lambda implements Function0<Integer> {
    public VoiceTranscriptIgnoreLocalCacheFlag() { super(0); }
    @Override
    public Integer invoke() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "im_voice_message_transcript_ignore_local_cache", true);
    }
}
