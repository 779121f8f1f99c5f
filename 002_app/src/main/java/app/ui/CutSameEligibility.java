/*
 * Decides whether the move-to-background-music behaviour applies to a template. The global setting
 * must be on, the template must be cut-same, and both audio URLs must be non-empty; the
 * original-track switch then picks which URL must also pass the validity check.
 */
package app.ui;

public final class CutSameEligibility {
    public static final boolean isEnabledFor(TemplateType templateType, Boolean originalTrackEnabled,
                                             String originalAudioUrl, String cutSameAudioUrl) {
        if (!MusicMoveToBgmFlag.isMoveToBgmEnabled()) {
            return false;
        }
        if (templateType != TemplateType.CUT_SAME) {
            return false;
        }
        if (originalAudioUrl != null && originalAudioUrl.length() != 0 &&
                cutSameAudioUrl != null && cutSameAudioUrl.length() != 0) {
            // With no switch value either valid URL is enough, so a valid cutSameAudioUrl alone
            // still returns true.
            if (originalTrackEnabled == null) {
                return StringUtils4.isValid(originalAudioUrl) || StringUtils4.isValid(cutSameAudioUrl);
            }
            if (!originalTrackEnabled && StringUtils4.isValid(originalAudioUrl)) {
                return true;
            }
            if (originalTrackEnabled && StringUtils4.isValid(cutSameAudioUrl)) {
                return true;
            }
        }
        return false;
    }
}
