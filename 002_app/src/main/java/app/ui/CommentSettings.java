/*
 * Reads one boolean setting through SettingsManager, passing true as its default value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Comment-related settings.
 */
public final class CommentSettings {

    public static final boolean isFixAudioPreviewHeightEnabled() {
        return SettingsManager.getInstance().getBooleanValue("tt_comment_fix_audio_preview_height", true);
    }
}
