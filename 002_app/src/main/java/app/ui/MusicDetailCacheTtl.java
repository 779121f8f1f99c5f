/*
 * Reads the music detail API cache lifetime as a long from settings.
 */
package app.ui;

public final class MusicDetailCacheTtl {
    public static final long getTtl() {
        // 300 is passed along with the setting key as its default.
        return SettingsManager2.getInstance().getLong(31744, 300L, "creative_tools_mdp_api_cache_ttl", true);
    }
}
