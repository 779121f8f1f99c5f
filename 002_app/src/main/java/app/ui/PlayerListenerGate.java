/*
 * Waits for the shared PlayerManager2 player to pause, then runs one callback. start either runs
 * the callback at once or stores it, prepares the player and registers this object as a listener.
 * Pause events run and clear the stored callback, while stop, completion, playing, resume, loop
 * and some first-frame or prepare events call reset, which drops it unrun and unregisters. Other
 * events are passed to PlayListenerDispatch with this listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PlayerListenerGate implements OnUIPlayListener {
    /**
     * True from start's register branch until reset or stopListening; stopListening acts only
     * while it is true, so a second call does nothing.
     */
    public boolean listening;
    /**
     * Callback waiting for the next pause event, or null; each pause handler clears it after
     * running it, so a stored callback runs at most once.
     */
    public Function0<Unit> pendingCallback;

    @Override
    public final void onPlayStop(final String playId, final boolean flag) {
        // A stop ends the wait: reset discards the callback without running it.
        this.reset();
    }

    /**
     * Clears both fields and unregisters; the callback is dropped, not invoked, so a waiter gets
     * nothing when playback stops, completes or continues instead of pausing.
     */
    public final void reset() {
        this.listening = false;
        this.pendingCallback = null;
        PlayerManager2.getInstance().removeListener(this);
    }

    /**
     * force skips the already-paused shortcut, so a forced start registers and waits for a pause
     * event even when the player is paused.
     */
    public final void start(
            final boolean force,
            final Function0<Unit> callback
    ) {
        // Already paused and not forced: run the callback right away
        if (PlayerManager2.getInstance().isPaused() && !force) {
            if (callback != null) {
                callback.invoke();
            }
        } else {
            // A null callback keeps any earlier one; e.g. start(false, cb) then start(true, null)
            // leaves cb pending.
            if (callback != null) {
                this.pendingCallback = callback;
            }
            PlayerManager2.getInstance().prepare();
            PlayerManager2.getInstance().addListener(this);
            // Set only after addListener, so stopListening sees true only once this listener is
            // registered.
            this.listening = true;
        }
    }

    /**
     * Resumes only if start registered; unlike reset it neither unregisters nor clears the
     * callback, so a later pause event still runs it.
     */
    public final void stopListening() {
        if (this.listening) {
            PlayerManager2.getInstance().resume();
            this.listening = false;
        }
    }

    @Override
    public final OnUIPlayListener getWrapperedListener() {
        return PlayListenerDispatch.wrap(this);
    }

    @Override
    public final void onBrightnessChanged(final String playId, final float brightness) {
        // Brightness, buffering and similar events leave the wait alone and are only forwarded.
        PlayListenerDispatch.dispatchBrightnessChanged(this, playId, brightness);
    }

    @Override
    public final void onBufferedPercent(final String playId, final long time, final int percent) {
        PlayListenerDispatch.dispatchBufferedPercent(this, playId, time, percent);
    }

    @Override
    public final void onBufferedTimeMs(final String playId, final long time) {
        PlayListenerDispatch.dispatchBufferedTimeMs(this, playId, time);
    }

    @Override
    public final void onBuffering(final String playId, final boolean flag) {
        PlayListenerDispatch.dispatchBuffering(this, playId, flag);
    }

    @Override
    public final void onBuffering(final String playId, final boolean flag, final PlayerSession2 session) {
        PlayListenerDispatch.dispatchBufferingWithSession(this, playId, flag, session);
    }

    @Override
    public final void onBuffering(final boolean flag) {
        PlayListenerDispatch.dispatchBufferingFlag(this, flag);
    }

    @Override
    public final void onCompleteLoaded(final String id, final boolean flag) {
        // A completed load is treated like a stop and ends the wait.
        this.reset();
    }

    @Override
    public final void onCrosstalkHappened(final String playId) {
        PlayListenerDispatch.dispatchCrosstalk(this, playId);
    }

    @Override
    public final void onCrosstalkHappened(final String playId, final List urls) {
        PlayListenerDispatch.dispatchCrosstalkList(this, playId, urls);
    }

    @Override
    public final void onDecoderBuffering(final String playId, final boolean flag) {
        PlayListenerDispatch.dispatchDecoderBuffering(this, playId, flag);
    }

    @Override
    public final void onDecoderBuffering(final String playId, final boolean flag, final PlayerSession2 session) {
        PlayListenerDispatch.dispatchDecoderBufferingWithSession(this, playId, flag, session);
    }

    @Override
    public final void onDecoderBuffering(final boolean flag) {
        PlayListenerDispatch.dispatchDecoderBufferingFlag(this, flag);
    }

    @Override
    public final void onFrameAboutToBeRendered(final int index, final long timeA, final long timeB, final Map info) {
        PlayListenerDispatch.dispatchFrameAboutToBeRendered(this, index, timeA, timeB, info);
    }

    @Override
    public final void onLiveRenderFirstFrame(final String playId, final FirstFrameInfo info) {
        PlayListenerDispatch.dispatchLiveRenderFirstFrame(this, playId, info);
    }

    @Override
    public final void onLoopPlay(final String playId, final int count) {
        // A loop restart means playback went on, so the wait is abandoned.
        this.reset();
    }

    @Override
    public final void onMaskInfoCallback(final String playId, final MaskInfo info) {
        PlayListenerDispatch.dispatchMaskInfo(this, playId, info);
    }

    @Override
    public final void onPausePlay(final String playId) {
        // The awaited pause: the callback runs, then is cleared; the listener stays registered and
        // listening stays true until reset or stopListening.
        final Function0<Unit> callback = this.pendingCallback;
        if (callback != null) {
            callback.invoke();
        }
        this.pendingCallback = null;
    }

    @Override
    public final void onPausePlay(final String playId, final PlayerSession2 session) {
        final Function0<Unit> callback = this.pendingCallback;
        if (callback != null) {
            callback.invoke();
        }
        this.pendingCallback = null;
    }

    @Override
    public final void onPlayCompleted(final String playId) {
        this.reset();
    }

    @Override
    public final void onPlayCompleted(final String playId, final int count) {
        this.reset();
    }

    @Override
    public final void onPlayCompletedFirstTime(final String playId) {
        this.reset();
    }

    @Override
    public final void onPlayCompletedFirstTime(final String playId, final PlayerSession2 session) {
        this.reset();
    }

    @Override
    public final void onPlayFailed(final PlayError error) {
        // Failures are forwarded only; they neither run nor drop the callback.
        PlayListenerDispatch.dispatchPlayFailed(this, error);
    }

    @Override
    public final void onPlayFailed(final String playId, final PlayError error) {
        PlayListenerDispatch.dispatchPlayFailedWithId(this, playId, error);
    }

    @Override
    public final void onPlayFailed(final String playId, final PlayError error, final PlayerSession2 session) {
        PlayListenerDispatch.dispatchPlayFailedWithSession(this, playId, error, session);
    }

    @Override
    public final void onPlayPause(final String playId) {
        // Same handling as onPausePlay; whichever pause event fires first runs the callback, and
        // later ones find null.
        final Function0<Unit> callback = this.pendingCallback;
        if (callback != null) {
            callback.invoke();
        }
        this.pendingCallback = null;
    }

    @Override
    public final void onPlayPrepare(final String playId) {
        PlayListenerDispatch.dispatchPlayPrepare(this, playId);
    }

    @Override
    public final void onPlayPrepared(final String playId) {
        PlayListenerDispatch.dispatchPlayPrepared(this, playId);
    }

    @Override
    public final void onPlayProgressChange(final float progress) {
        PlayListenerDispatch.dispatchPlayProgressFraction(this, progress);
    }

    @Override
    public final void onPlayProgressChange(final String playId, final long time, final long duration) {
        PlayListenerDispatch.dispatchPlayProgress(this, playId, time, duration);
    }

    @Override
    public final void onPlayRelease(final String playId) {
        PlayListenerDispatch.dispatchPlayRelease(this, playId);
    }

    @Override
    public final void onPlayStop(final String playId) {
        this.reset();
    }

    @Override
    public final void onPlayStop(final String playId, final JSONObject data) {
        this.reset();
    }

    @Override
    public final void onPlayStop(final String playId, final JSONObject data, final PlayerSession2 session) {
        this.reset();
    }

    @Override
    public final void onPlayerInternalEvent(final String playId, final int eventType, final JSONObject data) {
        PlayListenerDispatch.dispatchInternalEvent(this, playId, eventType, data);
    }

    @Override
    public final void onPlaying(final String playId) {
        // Playing means no pause came, so the pending callback is discarded.
        this.reset();
    }

    @Override
    public final void onPlaying(final String playId, final PlayerSession2 session) {
        this.reset();
    }

    @Override
    public final void onPreRenderSessionMissed(final String playId) {
        PlayListenerDispatch.dispatchPreRenderSessionMissed(this, playId);
    }

    @Override
    public final void onPreparePlay(final String playId) {
        // Without a session this is forwarded; the overload with a session resets instead.
        PlayListenerDispatch.dispatchPreparePlay(this, playId);
    }

    @Override
    public final void onPreparePlay(final String playId, final PlayerSession2 session) {
        this.reset();
    }

    @Override
    public final void onRenderFirstFrame(final FirstFrameInfo info) {
        // Without a play id this is forwarded, while the overload with one resets.
        PlayListenerDispatch.dispatchRenderFirstFrame(this, info);
    }

    @Override
    public final void onRenderFirstFrame(final String playId, final FirstFrameInfo info) {
        this.reset();
    }

    @Override
    public final void onRenderFirstFrameFromResume(final String playId) {
        this.reset();
    }

    @Override
    public final void onRenderReady(final PlayerSession2 session) {
        PlayListenerDispatch.dispatchRenderReady(this, session);
    }

    @Override
    public final void onRenderSeekComplete(final String playId, final boolean flag) {
        PlayListenerDispatch.dispatchRenderSeekComplete(this, playId, flag);
    }

    @Override
    public final void onResumePlay(final String playId) {
        // Resuming ends the wait before any pause arrives.
        this.reset();
    }

    @Override
    public final void onResumePlay(final String playId, final PlayerSession2 session) {
        this.reset();
    }

    @Override
    public final void onRetryOnError(final PlayError error) {
        PlayListenerDispatch.dispatchRetryOnError(this, error);
    }

    @Override
    public final void onRetryOnError(final String playId, final PlayError error) {
        PlayListenerDispatch.dispatchRetryOnErrorWithId(this, playId, error);
    }

    @Override
    public final void onSeekEnd(final String playId, final boolean flag) {
        PlayListenerDispatch.dispatchSeekEnd(this, playId, flag);
    }

    @Override
    public final void onSeekStart(final String playId, final int from, final float to) {
        PlayListenerDispatch.dispatchSeekStart(this, playId, from, to);
    }

    @Override
    public final void onSpeedChanged(final String playId, final float speed) {
        PlayListenerDispatch.dispatchSpeedChanged(this, playId, speed);
    }

    @Override
    public final void onStopPlay(final String playId) {
        // Resets like the onPlayStop overloads.
        this.reset();
    }

    @Override
    public final void onVideoBitrateChanged(final String playId, final VideoBitrate bitrate, final int width) {
        PlayListenerDispatch.dispatchVideoBitrateChanged(this, playId, bitrate, width);
    }

    @Override
    public final void onVideoSecondFrame(final String playId) {
        this.reset();
    }

    @Override
    public final void onVideoSizeChanged(final String playId, final int width, final int height) {
        PlayListenerDispatch.dispatchVideoSizeChanged(this, playId, width, height);
    }
}
