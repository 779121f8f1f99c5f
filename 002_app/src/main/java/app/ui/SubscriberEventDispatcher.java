/*
 * Gives no-op handlers for subscriber callbacks: every static method here has an empty body, so a
 * call reads none of its arguments, changes no state and returns at once.
 * SubscriberListenerAdapter calls some of these, passing itself as logic for the callbacks it does
 * not act on. Others share their names with callbacks that the adapter handles itself, by posting
 * to its session handler or by updating playback metrics. No fields exist, so calls can come from
 * any thread in any order.
 */
package app.ui;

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
 * No-op handlers for subscriber callbacks that the listener does not handle itself.
 */
public final class SubscriberEventDispatcher {
    /**
     * Returns at once, so a null uid or state gives no error, since neither is read.
     */
    public static void notifyAudioFramePlayState(final ILyraxSubscriberListener logic, final String uid, final LyraxFirstFramePlayState state) {
    }

    public static void notifyAudioPropertiesReport(final ILyraxSubscriberListener logic, final LyraxAudioPropertiesInfo info) {
    }

    public static void notifyAudioRenderStallStart(final ILyraxSubscriberListener logic, final long timeStamp) {
    }

    public static void notifyAudioRenderStallEnd(final ILyraxSubscriberListener logic, final long timeStamp) {
    }

    public static void notifyFirstAudioFrameDecoded(final ILyraxSubscriberListener logic) {
    }

    /**
     * The adapter's onNetworkQuality does not come here; it stores the stats on its session and
     * posts a report instead.
     */
    public static void notifyNetworkQuality(final ILyraxSubscriberListener logic, final LyraxNetworkQualityStats stats) {
    }

    public static void notifyStatsReport(final ILyraxSubscriberListener logic, final LyraxSubscriberStats stats) {
    }

    public static void notifySubscribeSignalingSent(final ILyraxSubscriberListener logic, final long signalingSentTimestampMs) {
    }

    /**
     * Takes the same state, uid and code that the adapter's state callback receives, but the
     * adapter posts those values to its handler and does not call this.
     */
    public static void notifySubscriberStateChanged(final ILyraxSubscriberListener logic, final LyraxSubscriberState state, final String uid, final LyraxErrorCode code) {
    }

    public static void notifyVideoDecodeStallStart(final ILyraxSubscriberListener logic, final long timeStamp, final LyraxVideoDecodeStallReason reason) {
    }

    public static void notifyVideoDecodeStallHappened(final ILyraxSubscriberListener logic, final long timeStamp) {
    }

    public static void notifyVideoDecodeStallEnd(final ILyraxSubscriberListener logic, final long timeStamp, final LyraxVideoDecodeStallReason reason) {
    }

    /**
     * The adapter's decoder error callback posts a runnable with the error code rather than
     * calling this, so the error value is never seen here.
     */
    public static void notifyVideoDecoderError(final ILyraxSubscriberListener logic, final int error, final String uid) {
    }

    /**
     * Video size changes reach the session through a posted runnable in the adapter, not through
     * this method.
     */
    public static void notifyVideoSizeChanged(final ILyraxSubscriberListener logic, final LyraxVideoFrameInfo frame) {
    }

    public static void notifyVideoFirstFrameDemuxed(final ILyraxSubscriberListener logic, final LyraxVideoFrameInfo frame) {
    }

    public static void notifyVideoFirstFrameRendered(final ILyraxSubscriberListener logic, final LyraxVideoFrameInfo frame) {
    }

    /**
     * The first-packet timestamp is recorded by the adapter into the session's playback metrics,
     * so nothing here depends on it.
     */
    public static void notifyVideoFirstPacketReceived(final ILyraxSubscriberListener logic, final long timestampMs) {
    }

    public static void notifyVideoFramePlayStateChanged(final ILyraxSubscriberListener logic, final LyraxFirstFramePlayState state) {
    }

    public static void notifyVideoPreDecodeStallHappened(final ILyraxSubscriberListener logic, final long thresholdMs) {
    }

    /**
     * SEI data is posted to the session handler by the adapter; this overload is not reached from
     * that path.
     */
    public static void notifyVideoSEIReceived(final ILyraxSubscriberListener logic, final LyraxVideoExtraData info) {
    }

    public static void notifyVideoSEIStreamChanged(final ILyraxSubscriberListener logic, final LyraxVideoSEIStreamEvent event) {
    }

    public static void notifyVideoSimulcastFallback(final ILyraxSubscriberListener logic, final LyraxVideoSimulcastSubscribeFallbackInfo info) {
    }

    /**
     * The adapter records a decode pull location for this event instead of calling here; a null
     * frame would be ignored anyway.
     */
    public static void notifyVideoFirstFrameDecoded(final ILyraxSubscriberListener logic, final LyraxVideoFrameInfo frame) {
    }

    /**
     * Like the other handlers here, it ignores mode and reason, so super-resolution changes have
     * no effect on the session.
     */
    public static void notifyVideoSuperResolutionModeChanged(final ILyraxSubscriberListener logic, final LyraxVideoSuperResolutionMode mode, final LyraxVideoSuperResolutionModeChangedReason reason) {
    }
}
