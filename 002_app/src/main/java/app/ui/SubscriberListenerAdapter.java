/*
 * Receives subscriber callbacks from the Lyrax SDK and handles each in one of three ways. Metric
 * callbacks write straight into the owner session's playMetrics on the calling thread, and only
 * when that object is non-null. Callbacks that the session must act on wrap the owner and the
 * event data in a runnable and hand it to ViewUtils.post with the owner's handler; while that
 * handler is null, the event is dropped and not queued. The rest go to SubscriberEventDispatcher,
 * whose handlers do nothing. The owner's playMetrics and handler are read again on every callback,
 * so replacing or clearing them on the session takes effect on the next event.
 */
package app.ui;

import adapters.AudioRenderStallRunnable;
import adapters.PlayerEventRunnable;
import adapters.SubscriberStateRunnable;
import adapters.VideoDecodeStallRunnable;
import adapters.VideoDecoderErrorRunnable;

import android.os.Handler;

import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.audio.LyraxAudioPropertiesInfo;
import com.ss.lyrax.stream.LyraxFirstFramePlayState;
import com.ss.lyrax.stream.LyraxNetworkQualityStats;
import com.ss.lyrax.stream.LyraxSubscriberStats;
import com.ss.lyrax.subscriber.ILyraxSubscriberListener;
import com.ss.lyrax.subscriber.LyraxSubscriberState;
import com.ss.lyrax.video.LyraxVideoDecodeStallReason;
import com.ss.lyrax.video.LyraxVideoExtraData;
import com.ss.lyrax.video.LyraxVideoFrameInfo;
import com.ss.lyrax.video.LyraxVideoSEIStreamEvent;
import com.ss.lyrax.video.LyraxVideoSimulcastSubscribeFallbackInfo;
import com.ss.lyrax.video.LyraxVideoSuperResolutionMode;
import com.ss.lyrax.video.LyraxVideoSuperResolutionModeChangedReason;

/**
 * Routes subscriber callbacks onto the owner session's handler and records
 * playback metrics.
 */
public final class SubscriberListenerAdapter implements ILyraxSubscriberListener {
    /**
     * Set once in the constructor; every callback reads this session's fields at the time it runs
     * instead of caching them.
     */
    public final PlayerSession owner;

    public SubscriberListenerAdapter(PlayerSession owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoFirstFrameRendered(LyraxVideoFrameInfo frame) {
        SubscriberEventDispatcher.notifyVideoFirstFrameRendered(this, frame);
    }

    @Override
    public void onVideoFirstPacketReceived(long timestampMs) {
        PlaybackMetrics playMetrics = owner.playMetrics;
        if (playMetrics != null) {
            // Zero marks the field as unset, so only the first call with a positive timestamp is
            // stored: calls with 0, 1500 and then 1800 leave 1500 and set the event name once.
            if (playMetrics.firstPacketTimeMs == 0 && timestampMs > 0) {
                playMetrics.firstPacketTimeMs = timestampMs;
                playMetrics.lastEventName = "first_packet_received";
            }
        }
    }

    @Override
    public void onFirstAudioFrameDecoded() {
        PlaybackMetrics playMetrics = owner.playMetrics;
        if (playMetrics != null) {
            // Read once so the media event and the first-audio time get the same value.
            long now = System.currentTimeMillis();
            // Runs on every call while audio is tracked, whereas the first-audio fields below are
            // written only while firstAudioTimeMs is still zero.
            if (playMetrics.isAudioTracked)
                playMetrics.recordMediaEvent(MediaType.AUDIO, now);
            if (playMetrics.firstAudioTimeMs == 0) {
                playMetrics.firstAudioTimeMs = now;
                playMetrics.firstAudioDecoded = true;
            }
        }
    }

    @Override
    public void onVideoFirstFrameDecoded(LyraxVideoFrameInfo frame) {
        PlaybackMetrics playMetrics = owner.playMetrics;
        // A null frame still records the decode location, with timestamp 0.
        if (playMetrics != null)
            playMetrics.recordPullLocation(
                PullLocation.LyraxPlayerPullLocation_Decode,
                frame != null ? frame.timestampMs : 0);
    }

    @Override
    public void onVideoFirstFrameDemuxed(LyraxVideoFrameInfo frame) {
        PlaybackMetrics playMetrics = owner.playMetrics;
        if (playMetrics != null)
            playMetrics.recordPullLocation(
                PullLocation.LyraxPlayerPullLocation_Demux,
                frame != null ? frame.timestampMs : 0);
    }

    @Override
    public void onVideoSizeChanged(final LyraxVideoFrameInfo frame) {
        final PlayerSession o = owner;
        Handler handler = o.handler;
        // Without a handler, the size change is lost; it is not stored for a later post.
        if (handler != null)
            ViewUtils.post(handler, new PlayerEventRunnable(o, frame, 58));
    }

    @Override
    public void onSubscriberStateChanged(LyraxSubscriberState state, String uid, LyraxErrorCode code) {
        // Only state, owner and code reach the runnable; uid is not passed on.
        final PlayerSession o = owner;
        Handler handler = o.handler;
        if (handler != null)
            ViewUtils.post(handler, new SubscriberStateRunnable(state, o, code, 24));
    }

    @Override
    public void onAudioPropertiesReport(LyraxAudioPropertiesInfo info) {
        SubscriberEventDispatcher.notifyAudioPropertiesReport(this, info);
    }

    @Override
    public void onAudioFramePlayStateChanged(String uid, LyraxFirstFramePlayState state) {
        SubscriberEventDispatcher.notifyAudioFramePlayState(this, uid, state);
    }

    @Override
    public void onVideoFramePlayStateChanged(LyraxFirstFramePlayState state) {
        SubscriberEventDispatcher.notifyVideoFramePlayStateChanged(this, state);
    }

    @Override
    public void onAudioRenderStallStart(final long timeStamp) {
        // Start and end build the same runnable type with the same timestamp and owner, and differ
        // only in the last argument, 1 here and 2 at the end.
        final PlayerSession o = owner;
        Handler handler = o.handler;
        if (handler != null)
            ViewUtils.post(handler, new AudioRenderStallRunnable(timeStamp, o, 1));
    }

    @Override
    public void onAudioRenderStallEnd(final long timeStamp) {
        final PlayerSession o = owner;
        Handler handler = o.handler;
        if (handler != null)
            ViewUtils.post(handler, new AudioRenderStallRunnable(timeStamp, o, 2));
    }

    @Override
    public void onVideoDecodeStallStart(long timeStamp, LyraxVideoDecodeStallReason reason) {
        // The runnable gets only the owner and a fixed integer, so timeStamp and reason do not
        // reach the session.
        final PlayerSession o = owner;
        Handler handler = o.handler;
        if (handler != null)
            ViewUtils.post(handler, new VideoDecodeStallRunnable(o, 143));
    }

    @Override
    public void onVideoDecodeStallEnd(long timeStamp, LyraxVideoDecodeStallReason reason) {
    }

    @Override
    public void onVideoPreDecodeStallHappened(long timeStamp) {
        SubscriberEventDispatcher.notifyVideoPreDecodeStallHappened(this, timeStamp);
    }

    @Override
    public void onVideoDecodeStallHappened(long timeStamp) {
        SubscriberEventDispatcher.notifyVideoDecodeStallHappened(this, timeStamp);
    }

    @Override
    public void onVideoDecoderError(final int error, final String uid) {
        final PlayerSession o = owner;
        Handler handler = o.handler;
        if (handler != null)
            ViewUtils.post(handler, new VideoDecoderErrorRunnable(o, error, 7));
    }

    @Override
    public void onNetworkQuality(final LyraxNetworkQualityStats stats) {
        // Stored before the handler check, so the session keeps the latest stats even when no
        // report can be posted.
        owner.networkQualityStats = stats;
        final NetworkQualityReport report =
            PlayerSession.buildNetworkQualityReport(0, stats);
        final PlayerSession o = owner;
        Handler handler = o.handler;
        if (handler != null)
            ViewUtils.post(handler, new PlayerEventRunnable(report, o, 59));
    }

    @Override
    public void onStatsReport(LyraxSubscriberStats stats) {
        final PlayerSession o = owner;
        Handler handler = o.handler;
        if (handler != null)
            ViewUtils.post(handler, new PlayerEventRunnable(o, stats, 60));
    }

    @Override
    public void onSubscribeSignalingSent(long timestampMs) {
        // Counts every signaling callback, even ones with a non-positive timestamp; for timestamps
        // 0, 2000 and 2500 the count ends at 3 and subscribeStartTimeMs at 2000.
        PlaybackMetrics pm = owner.playMetrics;
        if (pm != null) {
            pm.subscribeSignalingCount++;
            if (pm.subscribeStartTimeMs == 0 && timestampMs > 0) {
                pm.subscribeStartTimeMs = timestampMs;
                pm.lastEventName = "subscribe_start";
            }
        }
    }

    @Override
    public void onVideoSEIReceived(LyraxVideoExtraData info) {
        // Passes the SEI data object to the runnable as received, with no null check.
        final PlayerSession o = owner;
        Handler handler = o.handler;
        if (handler != null)
            ViewUtils.post(handler, new PlayerEventRunnable(info, o, 63));
    }

    @Override
    public void onVideoSEIStreamChanged(LyraxVideoSEIStreamEvent event) {
        // Passes this adapter as logic, but the dispatcher ignores it, so SEI stream changes have
        // no effect.
        SubscriberEventDispatcher.notifyVideoSEIStreamChanged(this, event);
    }

    @Override
    public void onVideoSimulcastFallback(LyraxVideoSimulcastSubscribeFallbackInfo info) {
        SubscriberEventDispatcher.notifyVideoSimulcastFallback(this, info);
    }

    @Override
    public void onVideoSuperResolutionModeChanged(LyraxVideoSuperResolutionMode mode, LyraxVideoSuperResolutionModeChangedReason reason) {
        SubscriberEventDispatcher.notifyVideoSuperResolutionModeChanged(this, mode, reason);
    }
}
