/*
 * Holds one flag, read from SettingsManager2 once at class load and fixed for the rest of the
 * process.
 */
package app.ui;

public final class AiBindMusicFlags {
    public static final boolean bindMusicChallengeEnabled;

    static {
        boolean previous = AiBindMusicFlags.bindMusicChallengeEnabled;
        bindMusicChallengeEnabled = SettingsManager2.getInstance().getBoolean(31744, "ai_self_bind_music_challenge", true, false);
    }
}
