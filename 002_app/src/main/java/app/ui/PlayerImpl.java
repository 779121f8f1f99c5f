/*
 * Adapts a LyraxPlayer to the app's live-player interfaces. Most commands are posted as tagged
 * tasks onto the core player's handler, so they run later on that thread and are dropped when the
 * handler is null, while getters read the core player's fields on the calling thread and fall back
 * to 0, empty or null. Besides the core player, the class keeps two pieces of state: stopRequested
 * steers every stopPlayback call, and liveCallback receives errors and resolution changes. Many
 * interface methods do nothing or return fixed values.
 */
package app.ui;

import Y.ACallableS382S0100000_19_I1;
import Y.ARunnableS10S1100000_19_I1;
import Y.ARunnableS115S0100000_19_I1;
import Y.ARunnableS15S0200100_19_I1;
import Y.ARunnableS17S0100100_19_I1;
import Y.ARunnableS20S0110000_19_I1;
import Y.ARunnableS3S0100001_19_I1;
import Y.ARunnableS70S0200000_19_I1;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceControl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class PlayerImpl implements LivePlayer2, PlayerEventSink2, PlayerStatsSink {
    /**
     * Stays null until setEventListener is called; reportError and switchResolution skip their
     * callbacks while it is null.
     */
    public LiveCallback liveCallback;
    /**
     * Created once in the constructor; methods either read its fields directly or post tasks to
     * its handler.
     */
    public final LyraxPlayer corePlayer;
    /**
     * Only setStopRequested writes this, and nothing in this class clears it, so after that call
     * every stopPlayback call receives false instead of true.
     */
    public boolean stopRequested;

    public PlayerImpl(String log) {
        // The config is filled from the application holder and feature flags before the core
        // player is built, because the LyraxPlayer constructor takes it as its only input.
        PlayerConfig2 config = new PlayerConfig2();
        config.context = AppContextHolder5.application;
        config.channel = AppContextHolder5.getAppInfo().getChannel();
        config.appId = String.valueOf(AppContextHolder5.getAppInfo().getAppID());
        config.appVersion = AppContextHolder5.getAppInfo().getAppVersion();
        config.deviceId = (String) FeatureFlags2.DEVICE_ID.getValue();
        config.installId = (String) FeatureFlags2.INSTALL_ID.getValue();
        corePlayer = new LyraxPlayer(config);

        // Three setup tasks are posted in this order: two that hand this adapter to the core
        // player, then one carrying the log argument. If the handler is null, none of them is
        // queued.
        Handler handler = corePlayer.handler;
        if (handler != null) {
            ViewUtils.post(handler, new ARunnableS70S0200000_19_I1(corePlayer, this, 67));
        }
        Handler handler2 = corePlayer.handler;
        if (handler2 != null) {
            ViewUtils.post(handler2, new ARunnableS70S0200000_19_I1(corePlayer, this, 61));
        }
        Handler handler3 = corePlayer.handler;
        if (handler3 != null) {
            ViewUtils.post(handler3, new ARunnableS10S1100000_19_I1(corePlayer, log, 9));
        }
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public PlayerState2 getPlayerState() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return PlayerState2.IDLE;
        }
        // Each core state maps to the state of the same name; any other value falls back to IDLE.
        switch (corePlayer.state) {
            case IDLE:
                return PlayerState2.IDLE;
            case PREPARING:
                return PlayerState2.PREPARING;
            case PLAYED:
                return PlayerState2.PLAYED;
            case PAUSED:
                return PlayerState2.PAUSED;
            case STOPPED:
                return PlayerState2.STOPPED;
            default:
                return PlayerState2.IDLE;
        }
    }

    @Override
    public Surface getSurface() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return null;
        }
        return corePlayer.surface;
    }

    @Override
    public JSONObject getDebugInfo() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return null;
        }
        // A fresh empty object is returned on every call; no debug data is read from the core
        // player.
        return new JSONObject();
    }


    @Override
    public void refreshSurface() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            Handler handler = corePlayer.handler;
            if (handler != null) {
                ViewUtils.post(handler, new ARunnableS115S0100000_19_I1(corePlayer, 149));
            }
        }
    }

    @Override
    public void close() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            // Playback is stopped on the calling thread first, and only then is the follow-up task
            // queued. The argument is true until setStopRequested has been called, for example
            // true on a plain close and false after setStopRequested.
            corePlayer.stopPlayback(!stopRequested);
            Handler handler = corePlayer.handler;
            if (handler != null) {
                ViewUtils.post(handler, new ARunnableS115S0100000_19_I1(corePlayer, 145));
            }
        }
    }

    @Override
    public List<String> getTrackNames() {
        return Collections.emptyList();
    }

    @Override
    public long getCurrentPosition() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return 0;
        }
        // The position is read directly from the tracker without posting, so it may lag a position
        // the handler thread is still updating.
        PlayTracker2 playTracker2 = corePlayer.tracker;
        if (playTracker2 != null) {
            return playTracker2.position;
        } else {
            return 0;
        }
    }

    @Override
    public Bitmap getCurrentFrame() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return null;
        }
        FrameInfo2 frameInfo2 = corePlayer.frameInfo;
        if (frameInfo2 != null) {
            return frameInfo2.getBitmap();
        } else {
            return null;
        }
    }

    @Override
    public void setStopRequested() {
        stopRequested = true;
    }

    @Override
    public LiveLogContext getPlaybackInfo() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return null;
        }
        PlayTracker2 playTracker2 = corePlayer.tracker;
        if (playTracker2 != null) {
            // The tracker's timestamp is refreshed to now before the stats are read, even when the
            // method then returns null because no stats record exists.
            playTracker2.updateTimestamp(System.currentTimeMillis());
            StatsRecord statsRecord = playTracker2.statsRecord;
            if (statsRecord != null) {
                // Five fields are copied into a new context; enterMethod, which applyPlayInfo
                // stores in the record, is not carried back.
                LiveLogContext liveLogContext = new LiveLogContext();
                liveLogContext.streamId = statsRecord.streamId;
                liveLogContext.ownerId = statsRecord.ownerId;
                liveLogContext.enterFrom = statsRecord.enterFrom;
                liveLogContext.actionType = statsRecord.actionType;
                liveLogContext.requestId = statsRecord.requestId;
                return liveLogContext;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getCurrentResolution() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return "";
        }
        // Returns the fixed label "origin" whenever a core player exists, whatever resolution was
        // last chosen in switchResolution.
        return "origin";
    }

    @Override
    public JSONObject getFirstFrameBlockInfo() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return null;
        }
        return new JSONObject();
    }

    @Override
    public int getHeight() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return 0;
        }
        // The pooled builder is filled and recycled in one statement; the returned height comes
        // only from frameInfo below, and is 0 while no frame info exists.
        StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("getFrameHeight -> ").append((corePlayer.frameInfo == null) ? null : Integer.valueOf(corePlayer.frameInfo.height)));
        FrameInfo2 frameInfo2 = corePlayer.frameInfo;
        if (frameInfo2 != null) {
            return frameInfo2.height;
        } else {
            return 0;
        }
    }

    @Override
    public NetworkState2 getNetworkState() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return null;
        }
        // The report is built from the core player's stored network info, and its seven fields are
        // copied one to one into the returned state.
        NetworkQualityReport report = LyraxPlayer.buildNetworkReport(1, corePlayer.networkInfo);
        NetworkState2 networkState2 = new NetworkState2();
        networkState2.networkType = report.networkType;
        networkState2.rtt = report.rtt;
        networkState2.downstreamKbps = report.downstreamKbps;
        networkState2.upstreamKbps = report.upstreamKbps;
        networkState2.packetLoss = report.packetLoss;
        networkState2.jitter = report.jitter;
        networkState2.quality = report.quality;
        return networkState2;
    }

    @Override
    public int getWidth() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return 0;
        }
        // As in getHeight, the pooled builder is recycled at once and the width comes only from
        // frameInfo.
        StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("getFrameWidth -> ").append((corePlayer.frameInfo == null) ? null : Integer.valueOf(corePlayer.frameInfo.width)));
        if (corePlayer.frameInfo != null) {
            return corePlayer.frameInfo.width;
        } else {
            return 0;
        }
    }

    @Override
    public long getBitrate() {
        return 0;
    }

    @Override
    public void mute() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            Handler handler = corePlayer.handler;
            if (handler != null) {
                // Muting is posted, not applied at once, so the core player is still unmuted until
                // the handler runs the task.
                ViewUtils.post(handler, new ARunnableS115S0100000_19_I1(corePlayer, 148));
            }
        }
    }

    @Override
    public void pause() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            Handler handler = corePlayer.handler;
            if (handler != null) {
                ViewUtils.post(handler, new ARunnableS115S0100000_19_I1(corePlayer, 142));
            }
        }
    }

    @Override
    public void release() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            // Same steps and task tag as close: a synchronous stop followed by the queued task.
            corePlayer.stopPlayback(!stopRequested);
            Handler handler = corePlayer.handler;
            if (handler != null) {
                ViewUtils.post(handler, new ARunnableS115S0100000_19_I1(corePlayer, 145));
            }
        }
    }

    @Override
    public void reset() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            // Unlike close and release, only stops playback; no follow-up task is posted.
            corePlayer.stopPlayback(!stopRequested);
        }
    }

    @Override
    public void stop() {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            corePlayer.stopPlayback(!stopRequested);
        }
    }

    @Override
    public void setMuted(boolean muted) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            Handler handler = corePlayer.handler;
            if (handler != null) {
                // The muted flag is captured in the task when it is posted, so calls made in quick
                // succession are applied in posting order.
                ViewUtils.post(handler, new ARunnableS20S0110000_19_I1(corePlayer, muted, 11));
            }
        }
    }

    @Override
    public void setStreamType(int streamType) {
    }

    public final void reportError(LogEvent3 logEvent) {
        LiveCallback liveCallback = this.liveCallback;
        if (liveCallback != null) {
            // The error kind is passed as the ordinal of logEvent.type, so reordering that enum's
            // constants changes the codes the callback sees. Without a callback the error is
            // dropped.
            liveCallback.onError(new LiveErrorInfo(logEvent.type.ordinal(), logEvent.message, null, false));
        }
    }

    @Override
    public void clearCache() {
    }

    @Override
    public String getErrorMessage(int code) {
        String str;
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer == null) {
            return "";
        }
        // Codes 65, 150 and 301 to 319 are forwarded to getStringInfo with the same code; for
        // example 305 yields getStringInfo(305), while 300 or 320 fall through to the default
        // branch.
        switch (code) {
            case 65:
                str = corePlayer.getStringInfo(65);
                break;
            case 150:
                str = corePlayer.getStringInfo(150);
                break;
            case 301:
                str = corePlayer.getStringInfo(301);
                break;
            case 302:
                str = corePlayer.getStringInfo(302);
                break;
            case 303:
                str = corePlayer.getStringInfo(303);
                break;
            case 304:
                str = corePlayer.getStringInfo(304);
                break;
            case 305:
                str = corePlayer.getStringInfo(305);
                break;
            case 306:
                str = corePlayer.getStringInfo(306);
                break;
            case 307:
                str = corePlayer.getStringInfo(307);
                break;
            case 308:
                str = corePlayer.getStringInfo(308);
                break;
            case 309:
                str = corePlayer.getStringInfo(309);
                break;
            case 310:
                str = corePlayer.getStringInfo(310);
                break;
            case 311:
                str = corePlayer.getStringInfo(311);
                break;
            case 312:
                str = corePlayer.getStringInfo(312);
                break;
            case 313:
                str = corePlayer.getStringInfo(313);
                break;
            case 314:
                str = corePlayer.getStringInfo(314);
                break;
            case 315:
                str = corePlayer.getStringInfo(315);
                break;
            case 316:
                str = corePlayer.getStringInfo(316);
                break;
            case 317:
                str = corePlayer.getStringInfo(317);
                break;
            case 318:
                str = corePlayer.getStringInfo(318);
                break;
            case 319:
                str = corePlayer.getStringInfo(319);
                break;
            default:
                // Only 57 and 58 are accepted here as well; any other code yields an empty string.
                switch (code) {
                    case 57:
                        str = corePlayer.getStringInfo(57);
                        break;
                    case 58:
                        str = corePlayer.getStringInfo(58);
                        break;
                    default:
                        str = "";
                        break;
                }
        }
        return str;
    }

    @Override
    public void setAudioFocus(boolean focused, boolean transientFocus) {
    }

    @Override
    public void setEventListener(LiveCallback event) {
        liveCallback = event;
    }

    @Override
    public void setBufferLevel(int bufferMs) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            PlayTracker2 playTracker2 = corePlayer.tracker;
            if (playTracker2 != null) {
                // The level is written straight onto the tracker from the calling thread, not
                // posted, and is ignored when no tracker exists.
                playTracker2.bufferLevel = bufferMs;
            }
        }
    }

    @Override
    public void setHardwareDecode(boolean enable) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            Handler handler = corePlayer.handler;
            if (handler != null) {
                ViewUtils.post(handler, new ARunnableS20S0110000_19_I1(corePlayer, enable, 10));
            }
        }
    }

    @Override
    public void applyPlayInfo(LiveRequest liveRequest) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            // The session id is posted first, so the core player receives it before the
            // time-difference and stats tasks queued below.
            if (liveRequest != null) {
                String sessionId = liveRequest.sessionId;
                Handler handler = corePlayer.handler;
                if (handler != null) {
                    ViewUtils.post(handler, new ARunnableS10S1100000_19_I1(corePlayer, sessionId, 10));
                }
            }
            LiveLogContext liveLogContext = liveRequest.logContext;
            StatsRecord statsRecord = null;
            if (liveLogContext != null) {
                // A stats record is built only when the request carries a log context; otherwise
                // null is posted with the timestamp.
                statsRecord = new StatsRecord();
                statsRecord.streamId = liveLogContext.streamId;
                statsRecord.ownerId = liveLogContext.ownerId;
                statsRecord.enterFrom = liveLogContext.enterFrom;
                statsRecord.enterMethod = liveLogContext.enterMethod;
                statsRecord.actionType = liveLogContext.actionType;
                statsRecord.requestId = liveLogContext.requestId;
            }
            LyraxPlayer player = this.corePlayer;
            Object timeDiffValue = LiveServiceHolder.service.getLiveGlobalConfig().getValue(0L, "time_diff_server_and_client");
            // The global config value is cast to Long, so this key must hold a Long or the call
            // throws ClassCastException.
            long timeDiff = ((Long) timeDiffValue).longValue();
            Handler handler2 = player.handler;
            if (handler2 != null) {
                ViewUtils.post(handler2, new ARunnableS17S0100100_19_I1(timeDiff, player, 0));
            }
            corePlayer = this.corePlayer;
            long currentTimeMillis = System.currentTimeMillis();
            Handler handler3 = corePlayer.handler;
            if (handler3 != null) {
                // The current time and the stats record are posted together, after the session id
                // and time-difference tasks.
                ViewUtils.post(handler3, new ARunnableS15S0200100_19_I1(currentTimeMillis, corePlayer, statsRecord, 3));
            }
        }
    }

    @Override
    public void openSource(LiveRequest liveRequest) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            if (liveRequest != null) {
                String sessionId = liveRequest.sessionId;
                Handler handler = corePlayer.handler;
                if (handler != null) {
                    // As in applyPlayInfo, the session id task is queued before the stream is
                    // configured.
                    ViewUtils.post(handler, new ARunnableS10S1100000_19_I1(corePlayer, sessionId, 10));
                }
            }
            // The stream is configured directly on the calling thread with the flag true;
            // setOption uses the same call with false.
            corePlayer.configureStream(liveRequest.streamUrl, liveRequest.streamParams, true);
        }
    }

    @Override
    public void setDisplayCallback(PlayerConfig config) {
    }

    @Override
    public void setSurface(Surface surface) {
        LyraxPlayer corePlayer = this.corePlayer;
        // A null surface is ignored, so this method cannot be used to detach the current surface.
        if (corePlayer != null && surface != null) {
            Handler handler = corePlayer.handler;
            if (handler != null) {
                ViewUtils.post(handler, new ARunnableS70S0200000_19_I1(corePlayer, surface, 62));
            }
        }
    }

    @Override
    public void bindSurface(long timestamp, Surface surface, boolean isOsVersionO) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            // When the flag is set, the task uses tag 65 and goes through HandlerUtil.dispatch
            // instead of ViewUtils.post with tag 66; the timestamp argument is not used on either
            // path.
            if (isOsVersionO) {
                Handler handler = corePlayer.handler;
                if (handler != null) {
                    HandlerUtil.dispatch(handler, new ARunnableS70S0200000_19_I1(corePlayer, surface, 65));
                    return;
                }
                return;
            }
            Handler handler2 = corePlayer.handler;
            if (handler2 != null) {
                ViewUtils.post(handler2, new ARunnableS70S0200000_19_I1(corePlayer, surface, 66));
            }
        }
    }

    @Override
    public void setMirror(boolean enabled) {
    }

    @Override
    public void awaitReleaseWithTimeout(long timeoutMs, SurfaceCallback surfaceCallback, ExecutorService executorService, boolean needAwait) {
        // Waits for the submitted task and reports the failure kind through the callback.
        if (needAwait && executorService != null && !executorService.isShutdown()) {
            try {
                // The caller blocks for at most timeoutMs while the submitted task runs.
                // Future.get does not cancel the task on timeout, so it may still run after this
                // method returns.
                executorService.submit(new ACallableS382S0100000_19_I1(this, 14)).get(timeoutMs, TimeUnit.MILLISECONDS);
                return;
            } catch (ExecutionException e) {
                if (surfaceCallback != null) {
                    ((SurfaceTextureHolder) surfaceCallback).onFailure("ExecutionException");
                    return;
                }
                return;
            } catch (InterruptedException e) {
                if (surfaceCallback != null) {
                    ((SurfaceTextureHolder) surfaceCallback).onFailure("InterruptedException");
                    return;
                }
                return;
            } catch (TimeoutException e) {
                if (surfaceCallback != null) {
                    ((SurfaceTextureHolder) surfaceCallback).onFailure("TimeoutException");
                    return;
                }
                return;
            } catch (Throwable th) {
                if (surfaceCallback != null) {
                    ((SurfaceTextureHolder) surfaceCallback).onFailure("Exception");
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void setMirrorMode(boolean enabled) {
    }

    @Override
    public void setRotation(int rotation) {
    }

    @Override
    public void setSurfaceControl(SurfaceControl surfaceControl, int width, int height) {
        LyraxPlayer corePlayer = this.corePlayer;
        // SurfaceControl exists from API level 29, so on older devices the call is ignored.
        if (corePlayer != null && Build.VERSION.SDK_INT >= 29) {
            Handler handler = corePlayer.handler;
            if (handler != null) {
                // The surface control and the requested size are posted together in one task.
                ViewUtils.post(handler, new SurfaceControlTask(surfaceControl, corePlayer, width, height));
            }
        }
    }

    @Override
    public boolean trySeek(int what, int arg1, int arg2) {
        return false;
    }

    @Override
    public void switchResolution(String resolution) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            boolean switched = false;
            // A null or empty resolution changes nothing, and the callback then receives null.
            if (!TextUtils.isEmpty(resolution)) {
                // The resolution is stored on the core player at once, before the posted task
                // runs.
                corePlayer.resolution = resolution;
                // The value "ao" posts a different task and marks the tracker as audio-only; every
                // other non-empty value posts the general switch task.
                if (TextUtils.equals(resolution, "ao")) {
                    Handler handler = corePlayer.handler;
                    if (handler != null) {
                        ViewUtils.post(handler, new ARunnableS115S0100000_19_I1(corePlayer, 147));
                    }
                    PlayTracker2 playTracker2 = corePlayer.tracker;
                    if (playTracker2 != null) {
                        playTracker2.audioOnly = true;
                    }
                } else {
                    Handler handler2 = corePlayer.handler;
                    if (handler2 != null) {
                        ViewUtils.post(handler2, new ARunnableS115S0100000_19_I1(corePlayer, 144));
                    }
                }
                switched = true;
            }
            LiveCallback liveCallback = this.liveCallback;
            if (liveCallback != null) {
                // The callback fires even when nothing was switched, receiving the new resolution
                // or null.
                liveCallback.onResolutionChanged(switched ? resolution : null);
            }
        }
    }

    @Override
    public int selectTrack(AudioDuckingConfig audioDuckingConfig, AudioDuckingCallback audioDuckingCallback) {
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            Handler handler = corePlayer.handler;
            if (handler != null) {
                // The volume task is posted with leftVolume and the core player; nothing is
                // applied on the calling thread.
                ViewUtils.post(handler, new ARunnableS3S0100001_19_I1(leftVolume, corePlayer, 0));
            }
        }
    }

    @Override
    public void setAudioListener(DataSourceUrl dataSourceUrl) {
    }

    @Override
    public void setTrackSelector(MultiTrackSelectionParam multiTrackSelectionParam) {
    }

    @Override
    public void setOption(String key, String value) {
        LyraxPlayer corePlayer = this.corePlayer;
        if (corePlayer != null) {
            // A null value is replaced by an empty string before it reaches the core player.
            if (value == null) {
                value = "";
            }
            // The key and value go through the same configuration call as openSource, with the
            // flag false.
            corePlayer.configureStream(key, value, false);
        }
    }

    @Override
    public boolean isStalled() {
        return false;
    }

    @Override
    public void setSpeed(int n) {
    }

    @Override
    public void setNetworkListener(AudioRenderer audioRenderer) {
    }

    @Override
    public int getBufferedPercent() {
        return 0;
    }

    @Override
    public void setCurrentTransactionId(String transactionId) {
    }

    @Override
    public void stopAuxAudioDucking(int id) {
    }

    @Override
    public int getVideoRotation(int index) {
        return 0;
    }

    @Override
    public boolean isHardwareDecoding() {
        return false;
    }

    @Override
    public void switchMultiTrackSelection(MultiTrackSelectionParam multiTrackSelectionParam) {
    }

    @Override
    public void flushBuffers() {
    }

    @Override
    public void writeAuxAudioDuckingPCM(byte[] data, int size) {
    }
}
