/*
 * Receives camera frames either as I420 byte buffers or as GL textures and forwards them to the
 * RTC engine through the attached publisher, which both paths treat as a TextureVideoClient.
 * Frames go out only when publisher is set and publishEnabled is true. The texture path delegates
 * to TextureVideoClient.pushTextureFrame, while the I420 path builds a three-plane frame inline
 * and repeats that method's size-change, timestamp and result-reporting steps. After each texture
 * push, checkGlErrors drains pending GL errors and counts them per instance and per process. Every
 * receive call, published or not, records its elapsed time in frameTimer.
 */
package app.ui;

import runnables.PublishResultRunnable;

import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.data.VideoRotation;
import com.ss.bytertc.engine.video.VideoCaptureConfig;
import com.ss.bytertc.engine.video.impl.DirectBufferVideoFrame;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLContext;

public final class InteractVideoClient implements VideoFrameReceiver, TextureFrameReceiver {
    /**
     * Target for outgoing frames; while null, nothing is published. Both receive paths cast it to
     * TextureVideoClient.
     */
    public VideoPublisher publisher;
    /**
     * Set once the first GL error batch has been sent to the remote log, so that report goes out
     * once per instance.
     */
    public boolean glErrorLogged;
    /**
     * Counts checkGlErrors calls on this instance; only every 75th call can emit the summary.
     */
    public int glCheckCounter;
    /**
     * Out-of-memory (1285) errors since the last summary; reset only when a summary is logged.
     */
    public int recentOutOfMemoryCount;
    public int recentInvalidOperationCount;
    /**
     * Set once a later batch containing an invalid-operation error (1282) has been sent to the
     * remote log.
     */
    public boolean invalidOperationLogged;
    public final String tag = "InteractVideoClient";
    public final FrameTimer frameTimer = new FrameTimer();
    /**
     * Time of the last rate-limited input log, so that log appears at most once per 10 seconds.
     */
    public long lastLogMs;
    public boolean publishEnabled;
    /**
     * These static counters are shared by every instance in the process and are never reset.
     */
    public static int totalFrameCount;
    public static int totalInvalidOperationCount;
    public static int totalOutOfMemoryCount;

    /**
     * Collects pending GL errors into one text, counts invalid-operation (1282) and out-of-memory
     * (1285) codes, and logs them. A call that finds no errors logs nothing, apart from the
     * periodic summary.
     */
    public final void checkGlErrors() {
        this.glCheckCounter++;
        totalFrameCount++;
        int glError = GLES20.glGetError();
        String str = "";
        int errorCount = 0;
        boolean sawInvalidOperation = false;
        // Drain at most 10 pending GL errors
        while (glError != 0) {
            // Each error appends ", error code:N", so two errors give ", error code:1282, error
            // code:1285".
            str = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(str).append(", error code:").append(glError));
            if (glError == 1282) {
                this.recentInvalidOperationCount++;
                totalInvalidOperationCount++;
                sawInvalidOperation = true;
            } else if (glError == 1285) {
                this.recentOutOfMemoryCount++;
                totalOutOfMemoryCount++;
            }
            glError = GLES20.glGetError();
            // errorCount counts the errors already appended, so the loop stops after the tenth;
            // any errors still queued are read on the next call.
            if (++errorCount >= 10) {
                break;
            }
        }
        // Every non-empty batch goes to the local error log. The remote report is sent only for
        // the first batch, and once more for the first later batch that contains 1282.
        if (!TextUtils.isEmpty(str)) {
            AVLog.ioe("GLUtil", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("rtc opengl error:").append(str)));
            if (!this.glErrorLogged) {
                this.glErrorLogged = true;
                AVLog.logKibana(6, this.tag, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("rtc opengl error:").append(str)), null);
            } else if (sawInvalidOperation && !this.invalidOperationLogged) {
                this.invalidOperationLogged = true;
                AVLog.logKibana(6, this.tag, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("rtc opengl error:").append(str)), null);
            }
        }
        // The summary fires only on every 75th call and only if a recent count is non-zero. At
        // call 150 with 2 recent 1282 errors, it logs and resets both counts to 0. At call 149 it
        // returns and the counts keep growing.
        if (this.glCheckCounter % 75 != 0 || (this.recentInvalidOperationCount <= 0 && this.recentOutOfMemoryCount <= 0)) {
            return;
        }
        AVLog.logKibana(6, this.tag, ViewUtils.format("RTC OPENGL errors:[current 5s(1285_occurs:%d, 1282_occurs:%d) ,total(1285_occurs:%d, 1282_occurs:%d), total_frames_number:%d]", new Object[]{Integer.valueOf(this.recentOutOfMemoryCount), Integer.valueOf(this.recentInvalidOperationCount), Integer.valueOf(totalOutOfMemoryCount), Integer.valueOf(totalInvalidOperationCount), Integer.valueOf(totalFrameCount)}), null);
        this.recentInvalidOperationCount = 0;
        this.recentOutOfMemoryCount = 0;
    }

    /**
     * Does nothing for raw frames; only onTextureFrame and pushI420Frame forward frames.
     */
    @Override
    public final void onRawFrame(EGLContext eglContext, int textureId, boolean isOes, int width, int height, long timestampNs, float[] texMatrix, Object... extras) {
    }

    /**
     * Forwards an I420 frame stored as consecutive Y, U and V planes in yuvBuffer's backing array.
     * extras[0] is read as a Buffer for verbose logging and sent as external data if it is a
     * ByteBuffer; extras[1] becomes supplementary data; extras[3] supplies capture times.
     */
    @Override
    public final void pushI420Frame(ByteBuffer yuvBuffer, int width, int height, long timestampNs, Object... extras) {
        // Start time for frameTimer, which is recorded at the end whether or not the frame was
        // published.
        long startMs = this.frameTimer != null ? System.currentTimeMillis() : 0L;
        Buffer extraData = extras.length >= 1 ? (Buffer) extras[0] : null;
        if (VerboseLogFlags.isEnabled()) {
            AVLog.i(this.tag, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("Send rtc extra data ").append(extraData == null ? "null" : Integer.valueOf(extraData.capacity()))));
        }
        VideoPublisher videoPublisher = this.publisher;
        if (videoPublisher != null && this.publishEnabled) {
            long now = System.currentTimeMillis();
            // On this path only the rate-limit time is refreshed; no input log line is written.
            if (now - this.lastLogMs > 10000L) {
                this.lastLogMs = now;
            }
            // Converts nanoseconds to milliseconds, e.g. 33,000,000 ns becomes 33 ms. The value is
            // used only in the debug trace; the frame itself is stamped with wall-clock time.
            long timestampMs = timestampNs / 1000000;
            TextureVideoClient textureVideoClient = (TextureVideoClient) videoPublisher;
            // Until the session starts, frames are dropped and a status message is left in
            // mainIdHolder.
            if (!textureVideoClient.session.started) {
                textureVideoClient.session.mainIdHolder = "VideoClient needPublishFrame.";
            } else {
                // Counts frames between debug traces. When 10 seconds or more have passed, a trace
                // reports the count and resets it to 0.
                textureVideoClient.repeatCount++;
                long now2 = System.currentTimeMillis();
                if (now2 - textureVideoClient.lastRepeatLogMs >= 10000L) {
                    textureVideoClient.lastRepeatLogMs = now2;
                    AVLog.debugTrace(yuvBuffer, width, height, timestampMs, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(" (repeat ").append(textureVideoClient.repeatCount).append(" times)")));
                    textureVideoClient.repeatCount = 0;
                }
                textureVideoClient.session.debugLogger.flush();
                ByteBuffer externalData = (extras.length < 1 || !(extras[0] instanceof ByteBuffer)) ? null : (ByteBuffer) extras[0];
                // Supplementary data also needs the session's supplementaryEnabled flag and
                // extras[1] to be a ByteBuffer.
                ByteBuffer supplementaryData = (!textureVideoClient.session.config.supplementaryEnabled || extras.length < 2 || !(extras[1] instanceof ByteBuffer)) ? null : (ByteBuffer) extras[1];
                DirectBufferVideoFrame frame = new DirectBufferVideoFrame(VideoPixelFormat.I420);
                // Microseconds from the current wall clock: 1 ms is 1000 µs, so 5000 ms becomes
                // 5,000,000 µs.
                frame.setTimeStampUs(TimeUnit.MILLISECONDS.toMicros(1L) * System.currentTimeMillis());
                // I420 layout: Y plane, then U and V planes at quarter size
                frame.setPlaneData(0, ByteBuffer.wrap(yuvBuffer.array(), 0, width * height).slice().asReadOnlyBuffer());
                frame.setPlaneStride(0, width);
                frame.setPlaneData(1, ByteBuffer.wrap(yuvBuffer.array(), width * height, (width * height) / 4).slice().asReadOnlyBuffer());
                // Chroma stride is half the luma width, e.g. 320 for width 640.
                frame.setPlaneStride(1, width / 2);
                frame.setPlaneData(2, ByteBuffer.wrap(yuvBuffer.array(), ((width * height) * 5) / 4, (width * height) / 4).slice().asReadOnlyBuffer());
                frame.setPlaneStride(2, width / 2);
                frame.setWidth(width);
                frame.setHeight(height);
                frame.setExternalDataInfo(externalData);
                frame.setSupplementaryInfo(supplementaryData);
                frame.setRotation(VideoRotation.VIDEO_ROTATION_0);
                // When the size differs from the last recorded size, the engine's capture config
                // is reset to the new size if the session uses client-side mix with the origin
                // stream. The next check does the same when anchor net is enabled, so both resets
                // can run for one frame.
                if ((textureVideoClient.originWidth != width || textureVideoClient.originHeight != height) && textureVideoClient.session.config.rtcClientMixUseOriginStream && textureVideoClient.session.config.mixType == MixType.RTC_CLIENT_MIX) {
                    VideoCaptureConfig videoCaptureConfig = new VideoCaptureConfig(width, height, textureVideoClient.session.config.baseConfig.videoConfig);
                    textureVideoClient.session.engineHolder.setVideoCaptureConfig(videoCaptureConfig);
                    AVLog.iow("ClientImpl", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("RtcClientMixUseOriginStream, setVideoCaptureConfig: ").append(videoCaptureConfig.toString())));
                }
                if ((textureVideoClient.originWidth != width || textureVideoClient.originHeight != height) && textureVideoClient.session.engineHolder.isAnchorNetEnabled()) {
                    VideoCaptureConfig videoCaptureConfig2 = new VideoCaptureConfig(width, height, textureVideoClient.session.config.baseConfig.videoConfig);
                    textureVideoClient.session.engineHolder.setVideoCaptureConfig(videoCaptureConfig2);
                    AVLog.iow("ClientImpl", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("AnchorNet, setVideoCaptureConfig1: ").append(videoCaptureConfig2.toString())));
                }
                // A zero origin size means no frame has been seen yet, so the first frame only
                // records its size. A later change, e.g. 640x480 then 480x640, raises event 22
                // with 480 and 640, logs the old and new sizes, and adopts the new size.
                if (textureVideoClient.originWidth == 0 || textureVideoClient.originHeight == 0) {
                    textureVideoClient.originWidth = width;
                    textureVideoClient.originHeight = height;
                } else if (textureVideoClient.originWidth != width || textureVideoClient.originHeight != height) {
                    InteractClient interactClient = textureVideoClient.session;
                    ClientCallback clientCallback = interactClient.eventListener;
                    if (clientCallback != null) {
                        clientCallback.onEvent(interactClient, 22, 0L, 0L, Integer.valueOf(width), Integer.valueOf(height));
                    }
                    InteractLogService interactLogService = textureVideoClient.session.debugLogger;
                    StringBuilder builder = StringBuilderUtils.obtain();
                    builder.append("origin video with:");
                    builder.append(textureVideoClient.originWidth);
                    builder.append(" height:");
                    builder.append(textureVideoClient.originHeight);
                    builder.append(" current video width:");
                    builder.append(width);
                    builder.append(" height:");
                    builder.append(height);
                    interactLogService.log(StringBuilderUtils.toStringAndRecycle(builder));
                    textureVideoClient.originWidth = width;
                    textureVideoClient.originHeight = height;
                }
                // Capture and effect times go on the frame only when SEI is enabled and the front
                // camera is in use. The capture time is also stored in lastCaptureTimestampMs.
                if (extras.length >= 4 && (extras[3] instanceof CaptureTimestamps) && textureVideoClient.session.seiEnabled && textureVideoClient.session.frontCamera) {
                    CaptureTimestamps timestamps = (CaptureTimestamps) extras[3];
                    frame.setOriginalCaptureTimestampMs(textureVideoClient.session.lastCaptureTimestampMs = timestamps.captureTimestampMs);
                    frame.setOriginalEffectTimestampMs(timestamps.effectTimestampMs);
                }
                // A negative result means the push failed. The result is recorded directly when
                // passCfg is set, otherwise through a posted task, and a failure also sets
                // mainIdHolder.
                int pushResult = textureVideoClient.session.engineHolder.pushExternalVideoFrame(frame);
                InteractLogService interactLogService2 = textureVideoClient.session.debugLogger;
                if (interactLogService2 != null) {
                    if (textureVideoClient.session.passCfg != null) {
                        interactLogService2.record(pushResult >= 0);
                    } else {
                        TaskPoster.post(new PublishResultRunnable(interactLogService2, pushResult >= 0, 0));
                    }
                }
                if (pushResult < 0) {
                    textureVideoClient.session.mainIdHolder = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("RTC push videoFrame exception ret = ").append(pushResult));
                }
                // Reports the frame size to auxHolder after every push attempt, successful or not.
                textureVideoClient.session.auxHolder.onEvent(width, height);
            }
        }
        if (this.frameTimer != null) {
            this.frameTimer.record(System.currentTimeMillis() - startMs);
        }
    }

    /**
     * Forwards a GL texture frame through TextureVideoClient.pushTextureFrame, using the EGL
     * context from GLThreadManager rather than the eglContext argument. The boolean result of that
     * call is not used, so a failed push shows up only through the mainIdHolder message it sets.
     */
    @Override
    public final void onTextureFrame(EGLContext eglContext, int textureId, boolean isOes, FrameBuffer frameBuffer, int width, int height, long timestampNs, float[] texMatrix, long traceId, Object... extras) {
        long startMs = this.frameTimer != null ? System.currentTimeMillis() : 0L;
        Buffer extraData = extras.length >= 1 ? (Buffer) extras[0] : null;
        if (VerboseLogFlags.isEnabled()) {
            AVLog.i(this.tag, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("Send rtc extra data ").append(extraData == null ? "null" : Integer.valueOf(extraData.capacity()))));
        }
        VideoPublisher videoPublisher = this.publisher;
        if (videoPublisher != null && this.publishEnabled) {
            long now = System.currentTimeMillis();
            // Logs the incoming texture id at most once per 10 seconds.
            if (now - this.lastLogMs > 10000L) {
                AVLog.ioi(this.tag, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("Input interact video frame tex ").append(textureId)));
                this.lastLogMs = now;
            }
            try {
                android.opengl.EGLContext currentContext = GLThreadManager.getEGLContext();
                long timestampMs = timestampNs / 1000000;
                ((TextureVideoClient) videoPublisher).pushTextureFrame(currentContext, textureId, isOes, texMatrix, frameBuffer, width, height, timestampMs, traceId, extras);
                // Checks GL errors right after the push, so errors raised during it are counted
                // for this frame.
                checkGlErrors();
            } catch (Throwable th) {
                CrashReporter.INSTANCE.report(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(this.tag).append(".onTextureFrameAvailable")), th);
                if (DebugFlags.isEnabled()) {
                    throw new AndroidRuntimeException(th.getMessage(), th);
                }
                AVLog.ioe(this.tag, "Rtc updateVideoFrame error", th);
                // After a failure, GL errors are still drained and counted, and the message is
                // stored in mainIdHolder.
                checkGlErrors();
                ((TextureVideoClient) videoPublisher).session.mainIdHolder = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("VideoClient update frame exception(").append(th.getMessage()).append(")"));
            }
        }
        if (this.frameTimer != null) {
            this.frameTimer.record(System.currentTimeMillis() - startMs);
        }
    }
}
