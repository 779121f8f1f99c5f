/*
 * Forwards player lifecycle callbacks to the LynxSearchPlayer as named events with small payload
 * maps; callbacks with empty bodies send no event. Completion is reported only for non-looping
 * playback, and only after pausing the player. When playback starts, a FYP-card check decides
 * whether the aweme is refreshed through AwemeStateUtils before "play" is sent, and both paths
 * send the same event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchvideo.core.ui.LynxSearchPlayer;

import kotlin.Pair;
import kotlin.text.b0;

import lynxcontext.SearchLynxContext;

/**
 * Callback listener for search playback events that maps core player events
 * to Lynx frontend events (play, pause, stop, end, error, firstframe).
 * <p>
 * Used by LynxSearchPlayer to receive play lifecycle callbacks and translate
 * them into Lynx events. On FYP card pages the aweme is updated before the
 * "play" event is sent.
 */
public final class LynxSearchPlayerListener implements PlayerEventCallback {
    public final LynxSearchPlayer player;


    /**
     * Empty callbacks like this one send no Lynx event.
     */
    @Override
    public void onPlayPrepare(String str) {
    }


    public LynxSearchPlayerListener(LynxSearchPlayer lynxSearchPlayer) {
        this.player = lynxSearchPlayer;
    }

    @Override
    public void onPlayCompleted(String str) {
        // Looping playback neither pauses nor sends "end", so the player keeps running.
        if (!this.player.loop) {
            VideoPlayer3 videoPlayer = this.player.getVideoPlayer();
            if (videoPlayer != null) {
                ((PlaybackController) videoPlayer).pause();
            }
            this.player.sendEvent("end", MapUtils2.emptyMap());
        }
    }


    @Override
    public void onPlayFailed(String str, PlayError playError) {
        LynxSearchPlayer lynxSearchPlayer = this.player;
        // The payload holds the error code, or null when no PlayError was given.
        lynxSearchPlayer.sendEvent("error", MapUtils.mapOf(new Pair("error", playError != null ? Integer.valueOf(playError.errorCode) : null)));
    }


    @Override
    public void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        this.player.sendEvent("firstframe", MapUtils2.emptyMap());
    }


    @Override
    public void onResumePlay(String str) {
    }


    @Override
    public void onPlayReset() {
    }

    @Override
    public void onBufferedPercent(String str, long j, int i) {
    }


    @Override
    public void onPlayIdle() {
    }

    @Override
    public void onPlaying(String str) {
        LynxSearchPlayer lynxSearchPlayer = this.player;
        SearchLynxContext lynxContext = lynxSearchPlayer.mContext;
        Aweme aweme = null;
        String str3 = lynxContext != null ? lynxContext.templateUrl : null;
        String str4 = lynxSearchPlayer.cardTag;
        PlayerVideoHolder playerVideoHolder = lynxSearchPlayer.videoHolder;
        if (playerVideoHolder != null) {
            aweme = playerVideoHolder.playItem.aweme;
        }
        // Only FYP card pages update the aweme before reporting "play".
        if ((str3 == null || !b0.LJJIJIIJI(str3, "fe_search_fyp_cards_lynx", false)) && !FypCardCheck.check(str4)) {
            this.player.sendEvent("play", MapUtils2.emptyMap());
            return;
        }
        if (aweme != null) {
            String aid = aweme.getAid();
            // Only an aweme with a non-empty aid is refreshed; a missing holder or aid still leads
            // to "play" being sent.
            if (aid != null && aid.length() != 0) {
                AwemeStateUtils.updateAweme(aweme);
            }
        }
        this.player.sendEvent("play", MapUtils2.emptyMap());
    }


    @Override
    public void onBuffering(String str, boolean z) {
    }

    @Override
    public void onDecoderBuffering(String str, boolean z) {
    }


    @Override
    public void onPlayProgressChange(String str, long j, long j2) {
    }

    @Override
    public void onPlayRelease() {
    }


    @Override
    public void onPlayStop(String str) {
        this.player.sendEvent("stop", MapUtils2.emptyMap());
    }


    @Override
    public void onPausePlay(String str) {
        this.player.sendEvent("pause", MapUtils2.emptyMap());
    }

    @Override
    public void onPlayCompletedFirstTime(String str) {
    }
}
