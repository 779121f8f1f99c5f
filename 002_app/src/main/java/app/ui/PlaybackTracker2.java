/*
 * Hands a player and its position from a released DataProvider to the next state that starts
 * playing. release takes the provider's player, or a pooled one when track is set, and records it
 * with the play state's key and position as pending in ProductTrackState. It also updates
 * FeelgoodSurveyTimer and clears the provider's play fields. startPlayback then finds or creates
 * the PlayState2 for a surfer key, adopts and clears the pending player and position, and stores
 * the state in PlayStateRegistry.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public final class PlaybackTracker2 {
    
    public static final PlaybackTracker2 INSTANCE = new PlaybackTracker2();
    
    /**
     * Read once when the class loads. When true, startPlayback marks states as tracked and keeps
     * currentPos as the offset even for an adopted player.
     */
    public static final boolean deviceFlag = DeviceFlag.isEnabled();

    public static void release(DataProvider provider, boolean track, boolean isFeed) {
        var player = (PlayerManager) null;
        PlayState2 state = provider.getPlayState();
        // Without a play state, the method returns before touching the player, the pool or the
        // timers.
        if (state == null) {
            
            return;
        }

        // A player is taken from the pool only when the provider has none and track is true;
        // otherwise player stays null.
        if (provider.player != null) {
            player = provider.player;
        } else if (track) {
            player = PlayerPoolHolder.pool.acquire();
        }
        
        if (PlaybackFlag.isEnabled()) {
            if (!SafeModeFlag.isEnabled()) {
                PlayerTracker.track(player);
                PlayerTracker.trackStop(player);
            }
            
            if (ExperimentFlag46.isEnabled()) {
                PlayerTracker.trackRelease(player);
            }
        }
        if (PoolFlag.isEnabled() && ExperimentFlag46.isEnabled()) {
            PlayerPool pool = PlayerPoolHolder.pool;
            List<DataProvider> list = pool.players.get(provider.getIndex());
            if (list != null) {
                list.remove(provider);
            }
        }
        Aweme aweme = provider.aweme;
        String aid = aweme != null ? aweme.getAid() : null;
        SharedPlayerPool.recycle(provider.player, aid != null ? aid : "");
        ProductTrackState pendingState = ProductTrackState.getInstance();
        // startPlayback reads these pending fields, takes pendingPlayer and pendingPosition, and
        // resets both.
        pendingState.pendingPlayer = player;
        pendingState.pendingKey = state.key;
        pendingState.pendingPosition = state.position;
        pendingState.pendingFlag = true;
        long pausedAt = provider.pausedAt;
        // A pausedAt of -1 skips the addition. Paused at 1000 with now at 1500, 500 ms is added.
        if (pausedAt != -1) {
            provider.accumulatedTime += System.currentTimeMillis() - pausedAt;
        }
        FeelgoodSurveyTimer.lastResumeTime = System.currentTimeMillis();
        FeelgoodSurveyTimer.stopped = true;
        // The accumulated time moves into the survey total and resets to zero only while the
        // player is still playing.
        if (player != null && player.isPlaying()) {
            FeelgoodSurveyTimer.playingTime += provider.accumulatedTime;
            provider.accumulatedTime = 0;
        }
        if (provider.aweme != null) {
            AwemeCache.evict(provider.aweme);
        }
        provider.player = null;
        state = provider.getPlayState();
        if (state != null) {
            state.player = null;
        }
        state = provider.getPlayState();
        if (state != null) {
            state.timeOffset = -1;
        }
        state = provider.getPlayState();
        if (state != null) {
            state.restored = false;
        }
        state = provider.getPlayState();
        if (state != null) {
            state.position = -1;
        }
        PlaybackSession session = provider.session;
        if (session != null) {
            session.close();
        }
        PlaybackSession session2 = provider.session;
        if (session2 != null) {
            session2.setCallback(null);
        }
        provider.released = true;
        if (player instanceof PlayerHolder) {
            PlayerHolder holder = (PlayerHolder) player;
            if (holder != null) {
                holder.keepPlaying = isFeed;
            }
        }
    }

    public static void startPlayback(long playId, long currentPos, Aweme aweme, String surfer, boolean productHover) {
        PlayStateMap map = PlayStateRegistry.stateMap;
        // An empty map skips the lookup, and a missing entry yields a new PlayState2 for this
        // aweme and surfer.
        PlayState2 state2 = (PlayState2) (map.entries.isEmpty() ? null : map.entries.get(surfer));
        PlayState2 state = state2 == null ? new PlayState2(aweme, new PlaySession(), surfer) : state2;
        aweme.getAid();

        if (FeelgoodSurveyTimer.lastResumeTime != -1) {
            FeelgoodSurveyTimer.accumulated += System.currentTimeMillis() - FeelgoodSurveyTimer.lastResumeTime;
        }
        FeelgoodSurveyTimer.lastTick = System.currentTimeMillis();

        FeelgoodSurveyTimer.ticking = true;
        state.setTime(playId);
        if (deviceFlag) {
            state.trackedFlag = true;
        }
        // An adopted pending player is cleared so that it is used only once, and the state is
        // marked restored. In that case currentPos becomes the offset only under deviceFlag; when
        // nothing is pending, it always does.
        if (ProductTrackState.getInstance().pendingPlayer != null) {
            state.player = ProductTrackState.getInstance().pendingPlayer;
            if (PlaybackFlag.isEnabled() && ExperimentFlag46.isEnabled()) {
                Map<Integer, String> trackMap = PlayerTracker.trackMap;
                PlayerTracker.track(state.player);
            }
            ProductTrackState.getInstance().pendingPlayer = null;
            state.restored = true;
            
            if (deviceFlag) {
                state.timeOffset = (int) currentPos;
            }
            
        } else {
            state.timeOffset = (int) currentPos;
        }
        // The pending position is consumed and reset to -1, so a second start with no release in
        // between gets -1.
        state.position = ProductTrackState.getInstance().pendingPosition;
        ProductTrackState.getInstance().pendingPosition = -1;
        state.source = productHover ? 3 : 4;
        map.entries.put(surfer, state);
    }
}
