/*
 * Reads the offline notice config for artist music from the settings store and never hands callers
 * null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.music.ab.ArtistMusicOfflineConfig;

public final class ArtistMusicOfflineConfigLoader {
    public static final ArtistMusicOfflineConfigLoader INSTANCE = new ArtistMusicOfflineConfigLoader();
    /**
     * A shared fallback that is passed to the settings lookup as its default value.
     */
    public static final ArtistMusicOfflineConfig DEFAULT_CONFIG = new ArtistMusicOfflineConfig("", 0);

    public static ArtistMusicOfflineConfig getConfig() {
        ArtistMusicOfflineConfig artistMusicOfflineConfig = (ArtistMusicOfflineConfig) SettingsManager.getInstance().getValue("artist_music_offline_notice_config", ArtistMusicOfflineConfig.class, DEFAULT_CONFIG);
        // If the store still returns null, a new instance with the same empty values is built, so
        // callers need no null check.
        if (artistMusicOfflineConfig == null) {
            return new ArtistMusicOfflineConfig("", 0);
        }
        return artistMusicOfflineConfig;
    }
}
