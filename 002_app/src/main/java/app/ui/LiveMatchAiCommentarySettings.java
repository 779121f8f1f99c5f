/*
 * Settings entry bound to its key by annotation, with default 0.
 */
package app.ui;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey("live_match_ai_commentary_anchor_lyrax_enable")
public final class LiveMatchAiCommentarySettings {
    public static final int DEFAULT = 0;
}
