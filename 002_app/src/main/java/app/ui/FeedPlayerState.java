package app.ui;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.Map;

/**
 * Contract for feed player state: the controller, play count, prepare and load times, playing and
 * buffering flags, position and played time, offsets, durations and times per key, play and video
 * info, a cache map, extras, a reporter and a UI play listener. It also accepts an interceptor and
 * progress callbacks.
 */
public interface FeedPlayerState {
    PlayerController getPlayerController();

    int getPlayCount();

    long getPrepareTime();

    long getLoadTime();

    String getPlayParam(String str);

    boolean isPlaying();

    boolean isBuffering();

    long getCurrentPosition();

    long getPlayedTime();

    long getOffset(String str);

    long getDurationOf(String str);

    long getTimeOf(String str);

    PlayInfo getPlayInfo();

    VideoInfo getVideoInfo(Aweme aweme);

    Map<String, CacheEntry> getCache();

    Object getExtra(String str);

    ReporterListener getReporter();

    void setInterceptor(DefaultPlayInterceptor defaultPlayInterceptor);

    void onPlayProgress(long j, String str, boolean z);

    OnUIPlayListener getUIPlayListener();
}
