/*
 * Contract for controlling feed playback. It builds enter, session, state and general tags for an
 * Aweme; starts, pauses, resumes and stops play; sets mute, speed and volume; and reacts when an
 * Aweme is bound, changed or removed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

public interface FeedPlaybackController {
    String getEnterTag(Aweme aweme, boolean z, AbilityHost4 abilityHost4);

    /**
     * PlayerManagerHolder declares the same signature, so a FeedHost implements a single
     * getPlayerManager that serves both interfaces.
     */
    PlayerManager getPlayerManager();

    JSONObject getPlayConfig();

    String getPlayState(Aweme aweme, int i, boolean z);

    String getSessionTag(Aweme aweme, boolean z, AbilityHost4 abilityHost4, int i, PlayParams playParams);

    String getTag(int i, AbilityHost4 abilityHost4, Aweme aweme, boolean z, boolean z2);

    void onAwemeBind(Aweme aweme);

    void onAwemeChanged(int i, Aweme aweme);

    void onAwemeRemoved(Aweme aweme);

    void onDestroy();

    void pausePlayback();

    void pauseVideo();

    void playAweme(Aweme aweme, boolean z, boolean z2, boolean z3);

    void resumePlayback();

    void setMuted(boolean z);

    void setPlayListener(PlaybackListener playbackListener);

    void setPlayerManager(PlayerManager playerManager);

    void setSpeed(float f);

    void setVolume(float f);

    void stopPlayback();

    void updateState(String str, boolean z);
}
