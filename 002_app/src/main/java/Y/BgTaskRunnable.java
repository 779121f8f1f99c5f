/*
 * Runs one of fifteen small jobs, chosen by the kind given at construction, using a long value and
 * an untyped target whose expected class depends on that kind. run() casts target to that class,
 * and every case opens and closes a TraceLogger section around its work; several cases also pass
 * any Throwable to ExceptionFilter.isRecoverable and rethrow only what it rejects. Kinds 0 to 5
 * forward timing events to the player's tracker. Kinds 6 and 7 form a two-step snapshot: case 6
 * turns a bitmap into a base64 JPEG and posts the result as a new kind-7 task. The rest run a
 * locked compression, emit JSON log events, draw a camera frame, push an SEI time shift or hold a
 * broadcast open.
 */
package Y;

import X.CaptureConfig;
import X.CompressSource;
import X.CompressTask;
import X.CompressorHelper;
import X.ExceptionFilter;
import X.InteractLogService;
import X.LiveCallback;
import X.LiveCoreEngine;
import X.LyraxPlayer;
import X.MainThreadPoster4;
import X.MatrixCache;
import X.MatrixFactory;
import X.MatrixUtil;
import X.MediaType4;
import X.PlayTracker2;
import X.PlayerEventSink2;
import X.PlayerImpl;
import X.PullLocation;
import X.RenderStateBase;
import X.RenderTarget2;
import X.SeiMetaDataWrapper;
import X.SeiPacket;
import X.TraceLogger;
import X.VideoRenderState;

import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.lynx.tasm.base.TraceEvent;
import com.ss.android.ugc.aweme.keepalive.KeepAliveReceiver;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class BgTaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); values outside 0 to 14 make run() return at once without
     * opening a trace section.
     */
    public final int kind;
    /**
     * Long argument for the job: a clock difference, a stall or render time, or, for kind 14, a
     * sleep duration in milliseconds.
     */
    public long timestamp;
    /**
     * Receiver of the job, for example InteractLogService for kinds 9 and 10, RenderTaskRunnable
     * for 11 and BroadcastReceiver.PendingResult for 14; its runtime class must match kind or the
     * cast in run() fails.
     */
    public Object target;

    /**
     * Builds and emits the reconnect event for kind 9. When the service has an rtcApiCallback, the
     * event is named as a generic API callback and the api field carries rtc_reconnected;
     * otherwise the event itself is named rtc_reconnected. elapsed is set to 0 in both cases.
     * Nothing is emitted if buildEventJson returns null or filling a field throws JSONException,
     * which is logged instead.
     */
    public final void sendReconnectedLog() {
        JSONObject jsonObject;
        if (((InteractLogService) this.target).rtcApiCallback != null) {
            jsonObject = ((InteractLogService) this.target).buildEventJson(this.timestamp, "rtc_engine_api_callback");
        } else {
            jsonObject = ((InteractLogService) this.target).buildEventJson(this.timestamp, "rtc_reconnected");
        }
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put("elapsed", 0L);
            // The api key is added only in the callback branch, to match the event name chosen
            // above.
            if (((InteractLogService) this.target).rtcApiCallback != null) {
                jsonObject.put("api", "rtc_reconnected");
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        ((InteractLogService) this.target).emitLog(jsonObject);
    }

    /**
     * Draws the camera frame for kind 11 on the primary target when usePrimary is set, otherwise
     * on the secondary target. In dual-surface mode it builds a Matrix and passes it to drawFrame;
     * otherwise it passes rotation and coefficients unchanged to drawFrameWithParams, together
     * with receivedAt. If the chosen target is null, nothing is drawn.
     */
    public final void applyRotationAndDispatch() {
        if (((VideoRenderState) ((RenderTaskRunnable) this.target).secondary).isDualSurface()) {
            Matrix matrix;
            // With the static useCachedMatrix flag set, the matrix lives in the state's
            // MatrixCache and is reused across frames; otherwise a new one is built on every call.
            if (MatrixFactory.useCachedMatrix) {
                VideoRenderState videoRenderState = (VideoRenderState) ((RenderTaskRunnable) this.target).secondary;
                MatrixCache matrixCache = videoRenderState.matrixCache;
                int rotation = videoRenderState.rotation;
                boolean mirrorX = videoRenderState.mirrorX;
                boolean mirrorY = videoRenderState.mirrorY;
                float[] coefficients = videoRenderState.coefficients;

                // Rebuild the cached transform only when one of its inputs changed.
                if (matrixCache.matrix == null || matrixCache.rotation != rotation || matrixCache.flipH != mirrorX || matrixCache.flipV != mirrorY
                        || ((coefficients != null || matrixCache.cachedCoefficients != null) && !Arrays.equals(coefficients, matrixCache.cachedCoefficients))) {
                    matrixCache.rotation = rotation;
                    matrixCache.flipH = mirrorX;
                    matrixCache.flipV = mirrorY;
                    // The coefficients are copied so later writes to the state's array cannot
                    // change the cached key; a null array stays null, and the check above treats
                    // two nulls as unchanged.
                    matrixCache.cachedCoefficients = coefficients != null ? Arrays.copyOf(coefficients, coefficients.length) : null;
                    Matrix transform = new Matrix();
                    // Pre-operations act on a point in reverse order: move the centre to the
                    // origin, mirror, rotate, move back. For example, rotation 90 with no
                    // mirroring maps texture point (1, 0.5) to (0.5, 1) before the coefficient
                    // transform is applied.
                    transform.preTranslate(0.5f, 0.5f);
                    transform.preRotate((float) rotation);
                    transform.preScale(mirrorX ? -1.0f : 1.0f, mirrorY ? -1.0f : 1.0f);
                    transform.preTranslate(-0.5f, -0.5f);
                    // postConcat applies the coefficient transform after the centred rotation and
                    // mirroring, not before.
                    transform.postConcat(MatrixUtil.fromCoefficients(0, coefficients));
                    matrixCache.matrix = transform;
                }
                // Read back from the cache, so the rebuilt case and the reused case pass the same
                // object to drawFrame.
                matrix = ((VideoRenderState) ((RenderTaskRunnable) this.target).secondary).matrixCache.matrix;
            } else {
                // Same transform as the cached path, built fresh for this frame.
                matrix = new Matrix();
                matrix.preTranslate(0.5f, 0.5f);
                matrix.preRotate((float) ((VideoRenderState) ((RenderTaskRunnable) this.target).secondary).rotation);
                RenderStateBase renderState = (VideoRenderState) ((RenderTaskRunnable) this.target).secondary;
                matrix.preScale(renderState.mirrorX ? -1.0f : 1.0f, renderState.mirrorY ? -1.0f : 1.0f);
                matrix.preTranslate(-0.5f, -0.5f);
                matrix.postConcat(MatrixUtil.fromCoefficients(0, ((VideoRenderState) ((RenderTaskRunnable) this.target).secondary).coefficients));
            }

            if (((VideoRenderState) ((RenderTaskRunnable) this.target).secondary).usePrimary) {
                RenderTaskRunnable task = (RenderTaskRunnable) this.target;
                VideoRenderState videoRenderState = (VideoRenderState) task.secondary;
                RenderTarget2 renderTarget = videoRenderState.primaryTarget;
                if (renderTarget != null) {
                    // The trailing 0L takes the place that the non-dual path fills with
                    // receivedAt.
                    videoRenderState.drawFrame(renderTarget.handle, false, videoRenderState.renderMode, videoRenderState.renderContext, matrix, this.timestamp, task.sentAt, 0L);
                    return;
                }
            }

            // Reached when usePrimary is false, or when it is true but the primary target is null;
            // in that second case this test fails too and the frame is dropped.
            if (!((VideoRenderState) ((RenderTaskRunnable) this.target).secondary).usePrimary) {
                RenderTaskRunnable task = (RenderTaskRunnable) this.target;
                VideoRenderState videoRenderState = (VideoRenderState) task.secondary;
                RenderTarget2 renderTarget = videoRenderState.secondaryTarget;
                if (renderTarget != null) {
                    videoRenderState.drawFrame(renderTarget.handle, false, videoRenderState.renderMode, videoRenderState.renderContext, matrix, this.timestamp, task.sentAt, 0L);
                    return;
                }
            }
        } else {
            // Non-dual path: no matrix is built here, and rotation and coefficients go to the draw
            // call as they are.
            if (((VideoRenderState) ((RenderTaskRunnable) this.target).secondary).usePrimary) {
                RenderTaskRunnable task = (RenderTaskRunnable) this.target;
                VideoRenderState videoRenderState = (VideoRenderState) task.secondary;
                RenderTarget2 renderTarget = videoRenderState.primaryTarget;
                if (renderTarget != null) {
                    videoRenderState.drawFrameWithParams(renderTarget.handle, false, videoRenderState.renderMode, videoRenderState.renderContext, videoRenderState.rotation, videoRenderState.coefficients, this.timestamp, null, task.sentAt, task.receivedAt);
                    return;
                }
            }

            if (!((VideoRenderState) ((RenderTaskRunnable) this.target).secondary).usePrimary) {
                RenderTaskRunnable task = (RenderTaskRunnable) this.target;
                VideoRenderState videoRenderState = (VideoRenderState) task.secondary;
                RenderTarget2 renderTarget = videoRenderState.secondaryTarget;
                if (renderTarget != null) {
                    videoRenderState.drawFrameWithParams(renderTarget.handle, false, videoRenderState.renderMode, videoRenderState.renderContext, videoRenderState.rotation, videoRenderState.coefficients, this.timestamp, null, task.sentAt, task.receivedAt);
                    return;
                }
            }
        }
    }

    /**
     * Constructor for kind 14: the first long is not stored, the second becomes the sleep time in
     * milliseconds, and the pending broadcast result becomes target.
     */
    public BgTaskRunnable(long unused, long timestamp, BroadcastReceiver.PendingResult pendingResult, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.target = pendingResult;
    }

    /**
     * Each case reads timestamp once and opens and closes its trace section under the same name.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Stores timestamp as the tracker's NTP time difference; if the player has no tracker,
            // the value is dropped.
            case 0: {
                LyraxPlayer lyraxPlayer = (LyraxPlayer) this.target;
                long time = this.timestamp;
                TraceLogger.beginSection("LyraxPlayerImpl@d373.setNtpTimeDiff$1L");
                PlayTracker2 playTracker = lyraxPlayer.playTracker;
                if (playTracker != null) {
                    playTracker.ntpTimeDiff = time;
                }
                TraceLogger.endSection("LyraxPlayerImpl@d373.setNtpTimeDiff$1L");
                return;
            }
            // Kinds 1 and 2 mark the start and end of an audio render stall at timestamp, and
            // kinds 5 and 3 do the same for video; each does nothing when the player has no
            // tracker.
            case 1: {
                LyraxPlayer lyraxPlayer = (LyraxPlayer) this.target;
                long time = this.timestamp;
                TraceLogger.beginSection("LyraxPlayerImpl$registerListener$1@37cf.onAudioRenderStallStart$1L");
                PlayTracker2 playTracker = lyraxPlayer.playTracker;
                if (playTracker != null) {
                    playTracker.recordStallStart(MediaType4.AUDIO, time);
                }
                TraceLogger.endSection("LyraxPlayerImpl$registerListener$1@37cf.onAudioRenderStallStart$1L");
                return;
            }
            case 2: {
                LyraxPlayer lyraxPlayer = (LyraxPlayer) this.target;
                long time = this.timestamp;
                TraceLogger.beginSection("LyraxPlayerImpl$registerListener$1@37cf.onAudioRenderStallEnd$1L");
                PlayTracker2 playTracker = lyraxPlayer.playTracker;
                if (playTracker != null) {
                    playTracker.recordStallEnd(MediaType4.AUDIO, time);
                }
                TraceLogger.endSection("LyraxPlayerImpl$registerListener$1@37cf.onAudioRenderStallEnd$1L");
                return;
            }
            case 3: {
                LyraxPlayer lyraxPlayer = (LyraxPlayer) this.target;
                long time = this.timestamp;
                TraceLogger.beginSection("LyraxPlayerImpl$setupLyraxSurfaceRender$1@b0d9.onRenderStallEnd$1L");
                PlayTracker2 playTracker = lyraxPlayer.playTracker;
                if (playTracker != null) {
                    playTracker.recordStallEnd(MediaType4.VIDEO, time);
                }
                TraceLogger.endSection("LyraxPlayerImpl$setupLyraxSurfaceRender$1@b0d9.onRenderStallEnd$1L");
                return;
            }
            // First rendered frame: flags the live callback, but only when the event sink and its
            // callback both exist, and then records the render pull location at timestamp. The two
            // steps do not depend on each other, so a missing sink still lets the location be
            // recorded.
            case 4: {
                LyraxPlayer lyraxPlayer = (LyraxPlayer) this.target;
                long time = this.timestamp;
                TraceLogger.beginSection("LyraxPlayerImpl$setupLyraxSurfaceRender$1@b0d9.onFirstFrameRendered$1L");
                PlayerEventSink2 playerEventSink = lyraxPlayer.eventSink;
                if (playerEventSink != null) {
                    LiveCallback liveCallback = ((PlayerImpl) playerEventSink).liveCallback;
                    if (liveCallback != null) {
                        liveCallback.setFirstFrameRendered(true);
                    }
                }
                PlayTracker2 playTracker = lyraxPlayer.playTracker;
                if (playTracker != null) {
                    playTracker.recordPullLocation(PullLocation.LyraxPlayerPullLocation_Render, time);
                }
                TraceLogger.endSection("LyraxPlayerImpl$setupLyraxSurfaceRender$1@b0d9.onFirstFrameRendered$1L");
                return;
            }
            case 5: {
                LyraxPlayer lyraxPlayer = (LyraxPlayer) this.target;
                long time = this.timestamp;
                TraceLogger.beginSection("LyraxPlayerImpl$setupLyraxSurfaceRender$1@b0d9.onRenderStallStart$1L");
                PlayTracker2 playTracker = lyraxPlayer.playTracker;
                if (playTracker != null) {
                    playTracker.recordStallStart(MediaType4.VIDEO, time);
                }
                TraceLogger.endSection("LyraxPlayerImpl$setupLyraxSurfaceRender$1@b0d9.onRenderStallStart$1L");
                return;
            }
            // Encodes the bitmap as a JPEG data URL under the key data and posts the map as a
            // kind-7 task. A null bitmap still posts, with an empty map.
            case 6: {
                Bitmap bitmap = (Bitmap) this.target;
                long time = this.timestamp;
                TraceLogger.beginSection("MeaningfulContentSnapshot@e2a4.takeScreenshot$1L");
                HashMap hashMap = new HashMap();
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap scaleBitmap;
                    // A bitmap no larger than 600 pixels on either side is encoded as it is.
                    if (width <= 600 && height <= 600) {
                        scaleBitmap = bitmap;
                    } else {
                        // Shrink so that the longer side fits into 600 pixels.
                        float scale = Math.min(((float) 600) / width, ((float) 600) / height);
                        // Example: 1200x800 gives scale min(0.5, 0.75) = 0.5, so a 600x400
                        // filtered copy is made.
                        scaleBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Encodes at JPEG quality 30 into the in-memory stream.
                    scaleBitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(30, 30), byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception ignored) {
                    }
                    // Only the scaled copy made here is recycled and reported to
                    // BitmapCrashChecker; the caller's bitmap is left untouched.
                    if (scaleBitmap != bitmap) {
                        scaleBitmap.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(scaleBitmap);
                    }
                    // Base64 flag 0 is DEFAULT, which breaks the encoded text into lines of 76
                    // characters.
                    hashMap.put("data", "data:image/jpeg;base64," + Base64.encodeToString(byteArray, 0));
                }
                // Passing kind 7 sends time and the map to case 7 once MainThreadPoster4 runs the
                // task.
                MainThreadPoster4.post(new BgTaskRunnable(time, hashMap, 7));
                TraceLogger.endSection("MeaningfulContentSnapshot@e2a4.takeScreenshot$1L");
                return;
            }
            // Second half of the snapshot: passes time and the map, which may be empty, to
            // TraceEvent.LJIILIIL with the name FSPSnapshotBase64Bitmap.
            case 7: {
                long time = this.timestamp;
                Map map = (Map) this.target;
                TraceLogger.beginSection("MeaningfulContentSnapshot@e2a4.takeScreenshot$1L$1L");
                TraceEvent.LJIILIIL(time, map, "FSPSnapshotBase64Bitmap");
                TraceLogger.endSection("MeaningfulContentSnapshot@e2a4.takeScreenshot$1L$1L");
                return;
            }
            // Runs a CompressTask built from timestamp and the source while holding
            // CompressorHelper.LOCK, so it never overlaps other code holding that lock. The
            // finally block releases the lock even if invoke throws.
            case 8: {
                TraceLogger.beginSection("Compressor@97d.compressDirToZstdAsync$2");
                try {
                    CompressTask compressTask = new CompressTask(this.timestamp, (CompressSource) this.target);
                    ReentrantLock lock = CompressorHelper.LOCK;
                    lock.lock();
                    try {
                        compressTask.invoke();
                    } finally {
                        lock.unlock();
                    }
                } catch (Throwable th) {
                    // Recoverable throwables are swallowed and the section still ends normally;
                    // any other throwable propagates and endSection is skipped.
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("Compressor@97d.compressDirToZstdAsync$2");
                return;
            }
            case 9: {
                TraceLogger.beginSection("InteractLogService@7e74.onReconnected$1");
                try {
                    sendReconnectedLog();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("InteractLogService@7e74.onReconnected$1");
                return;
            }
            // Emits call_join_channel only when buildEventJson returns a non-null event.
            case 10: {
                TraceLogger.beginSection("InteractLogService@7e74.onCallJoinChannel$1");
                try {
                    JSONObject eventJson = ((InteractLogService) this.target).buildEventJson(this.timestamp, "call_join_channel");
                    if (eventJson != null) {
                        ((InteractLogService) this.target).emitLog(eventJson);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("InteractLogService@7e74.onCallJoinChannel$1");
                return;
            }
            // Draws a camera texture frame, passing timestamp to the draw call as the frame time.
            case 11: {
                TraceLogger.beginSection("CameraVideoCapturer@8f5e.onTextureFrame$1$1");
                try {
                    applyRotationAndDispatch();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("CameraVideoCapturer@8f5e.onTextureFrame$1$1");
                return;
            }
            // The shift is stored on the wrapper before anything else, so it is kept even when
            // there is no current packet. The packet's handler is updated only when the packet,
            // its handler and its bundle all exist.
            case 12: {
                SeiMetaDataWrapper seiMetaDataWrapper = (SeiMetaDataWrapper) this.target;
                long time = this.timestamp;
                TraceLogger.beginSection("VeLiveSEIMetaDataWrapper@de0a.setSeiCurrentShiftDiffTime$1L");
                SeiPacket seiPacket = (SeiPacket) seiMetaDataWrapper.packetSource.current();
                seiMetaDataWrapper.shiftDiffTime = time;
                if (seiPacket != null && seiPacket.seiHandler != null && seiPacket.bundle != null) {
                    // The value goes into the packet's own bundle, and the whole bundle is then
                    // handed to setParameter.
                    seiPacket.bundle.setLong("sei_ntp_time_shift", time);
                    seiPacket.seiHandler.setParameter(seiPacket.bundle);
                }
                TraceLogger.endSection("VeLiveSEIMetaDataWrapper@de0a.setSeiCurrentShiftDiffTime$1L");
                return;
            }
            // Forwards timestamp to the engine's capture config; if apiComponent is null, the call
            // does nothing.
            case 13: {
                TraceLogger.beginSection("LiveCoreImpl@e164.setSeiCurrentShiftDiffTime$1");
                try {
                    CaptureConfig captureConfig = ((LiveCoreEngine) this.target).apiComponent;
                    if (captureConfig != null) {
                        captureConfig.setSeiCurrentShiftDiffTime(this.timestamp);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("LiveCoreImpl@e164.setSeiCurrentShiftDiffTime$1");
                return;
            }
            // Here timestamp is a delay in milliseconds. Because any Throwable from the sleep or
            // from finish is swallowed, finish still runs after an interrupted sleep, and HOLDING
            // is reset to false whether or not either step fails.
            case 14: {
                long delayMillis = this.timestamp;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
                AtomicBoolean atomicBoolean = KeepAliveReceiver.HOLDING;
                TraceLogger.beginSection("KeepAliveReceiver@70ab.com_ss_android_ugc_aweme_keepalive_KeepAliveReceiver__onReceive$___twin___$1L");
                // Keep the broadcast alive for the given delay, then finish it.
                try {
                    TimeUnit.MILLISECONDS.sleep(delayMillis);
                } catch (Throwable ignored) {
                }
                try {
                    pendingResult.finish();
                } catch (Throwable ignored) {
                }
                KeepAliveReceiver.HOLDING.set(false);
                TraceLogger.endSection("KeepAliveReceiver@70ab.com_ss_android_ugc_aweme_keepalive_KeepAliveReceiver__onReceive$___twin___$1L");
                return;
            }
            // Unknown kinds do nothing and open no trace section.
            default:
                return;
        }
    }

    /**
     * Puts kind in front of the default identity string, such as 6_ followed by the class name and
     * hash, so logs show which job a queued task runs.
     */
    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    /**
     * General constructor; case 6 uses it to queue the kind-7 follow-up with the same time.
     */
    public BgTaskRunnable(long timestamp, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }
}
