/*
 * Turns a GL texture frame into an RTC engine frame for the session and pushes it.
 * pushTextureFrame drops frames until the session has started. It then adjusts the texture matrix
 * (cached in matrixCache on the fast path) and decides whether to retain the frame buffer. Next it
 * fills in size, timestamp, side data and capture times, tracks size changes in originWidth and
 * originHeight, and reports the push result. The repeat counter and origin size are also read and
 * changed by InteractVideoClient's I420 path.
 */
package app.ui;

import runnables.PublishResultRunnable;
import runnables.ReleaseCallbackRunnable;

import android.graphics.Matrix;
import android.opengl.EGLContext;
import android.opengl.GLES20;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.data.VideoRotation;
import com.ss.bytertc.engine.video.VideoCaptureConfig;
import com.ss.bytertc.engine.video.impl.DirectBufferVideoFrame;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class TextureVideoClient implements VideoPublisher {
    /**
     * Time of the last repeat trace; together with repeatCount it limits that trace to one per 10
     * seconds.
     */
    public long lastRepeatLogMs;
    public final InteractClient session;
    public int repeatCount;
    public final MatrixState matrixCache = new MatrixState();
    /**
     * Last frame size seen, where 0 means no frame yet.
     */
    public int originWidth = 0;
    public int originHeight = 0;

    public TextureVideoClient(InteractClient interactClient) {
        this.session = interactClient;
    }

    /**
     * Returns true only when the engine accepted the frame (result >= 0). Returns false when the
     * session has not started or the push failed.
     */
    public boolean pushTextureFrame(EGLContext eglContext, int textureId, boolean isOes, float[] texMatrix, FrameBuffer frameBuffer, int width, int height, long timestampMs, long traceId, Object... extras) {
        if (!this.session.started) {
            this.session.mainIdHolder = "VideoClient needPublishFrame.";
            return false;
        }
        this.repeatCount++;
        long now = System.currentTimeMillis();
        if (now - this.lastRepeatLogMs >= 10000L) {
            this.lastRepeatLogMs = now;
            AVLog.debugTrace(null, eglContext, textureId, width, height, timestampMs, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(" (repeat ").append(this.repeatCount).append(" times)")));
            this.repeatCount = 0;
        }
        this.session.debugLogger.flush();
        ByteBuffer externalData = (extras.length < 1 || !(extras[0] instanceof ByteBuffer)) ? null : (ByteBuffer) extras[0];
        ByteBuffer supplementaryData = null;
        if (this.session.config.supplementaryEnabled && extras.length >= 2 && (extras[1] instanceof ByteBuffer)) {
            supplementaryData = (ByteBuffer) extras[1];
        }
        // extras[2], when present, must be a Long because it is cast; it is used only in the
        // one-time log below.
        long fenceObj = extras.length >= 3 ? ((Long) extras[2]).longValue() : 0L;
        if (MatrixFactory.useFastPath) {
            MatrixState matrixState = this.matrixCache;
            // Rebuild the cached matrix only when the input transform changed
            if (matrixState.transformMatrix == null || matrixState.dirty || matrixState.stale || !Arrays.equals(texMatrix, matrixState.lastInput)) {
                matrixState.dirty = false;
                matrixState.stale = false;
                // Stores a copy, so changes the caller later makes to its array are still caught
                // by Arrays.equals on the next frame. Clearing dirty and stale means they must be
                // set again to force another rebuild.
                matrixState.lastInput = Arrays.copyOf(texMatrix, texMatrix.length);
                Matrix matrix = new Matrix();
                matrix.preTranslate(0.5f, 0.5f);
                matrix.preScale(1.0f, 1.0f);
                matrix.preTranslate(-0.5f, -0.5f);
                matrix.preConcat(MatrixUtil.fromTransform(0, texMatrix));
                matrixState.transformMatrix = MatrixUtil.toFloatArray(matrix);
            }
            // On the fast path every frame gets the same cached array object until the input
            // matrix changes.
            texMatrix = this.matrixCache.transformMatrix;
        } else {
            Matrix matrix = MatrixFactory.createMatrix(true);
            matrix.preTranslate(0.5f, 0.5f);
            matrix.preScale(1.0f, 1.0f);
            matrix.preTranslate(-0.5f, -0.5f);
            matrix.preConcat(MatrixUtil.fromTransform(1, texMatrix));
            texMatrix = MatrixUtil.toFloatArray(matrix);
        }
        float[] frameMatrix = texMatrix;
        // Created for every frame, but attached only when the buffer is retained.
        ReleaseCallbackRunnable releaseCallback = new ReleaseCallbackRunnable(traceId, this, frameBuffer, 5);
        boolean retainFrame;
        // The first frames, until stateHolder reaches stageHolder, are never retained. With
        // stageHolder 3 and stateHolder 0, frames 1 to 3 raise it to 3. From frame 4 on, the
        // buffer is retained when ROI is enabled and a frameBuffer was given.
        if (this.session.stateHolder >= this.session.stageHolder) {
            retainFrame = this.session.roiEnabled && frameBuffer != null;
        } else {
            this.session.stateHolder++;
            retainFrame = false;
        }
        DirectBufferVideoFrame frame = new DirectBufferVideoFrame(isOes ? VideoPixelFormat.TEXTURE_OES : VideoPixelFormat.TEXTURE_2D);
        frame.setWidth(width);
        frame.setHeight(height);
        // Retaining adds a reference to frameBuffer, which the attached release callback is built
        // to give back; the tagged form labels the reference with this client's hash code.
        if (retainFrame) {
            if (this.session.isRetainTraceEnabled()) {
                frameBuffer.retain(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("RtcEncode_").append(hashCode())));
            } else {
                frameBuffer.retain();
            }
            frame.setReleaseCallback(releaseCallback);
        }
        // With internal mixing the caller's time is kept, otherwise wall-clock time is used.
        // Milliseconds times 1000 give microseconds, e.g. 40 ms becomes 40,000 µs.
        frame.setTimeStampUs(TimeUnit.MILLISECONDS.toMicros(1L) * (!this.session.internalMix ? System.currentTimeMillis() : timestampMs));
        frame.setEGLContext(eglContext);
        frame.setTextureID(textureId);
        frame.setTextureMatrix(frameMatrix);
        frame.setExternalDataInfo(externalData);
        frame.setSupplementaryInfo(supplementaryData);
        frame.setRotation(VideoRotation.VIDEO_ROTATION_0);
        // Size handling matches InteractVideoClient.pushI420Frame. On a size change, the capture
        // config is reset under client-side mix with the origin stream or under anchor net. Event
        // 22 is raised for any change after the first frame.
        if ((this.originWidth != width || this.originHeight != height) && this.session.config.rtcClientMixUseOriginStream && this.session.config.mixType == MixType.RTC_CLIENT_MIX) {
            VideoCaptureConfig videoCaptureConfig = new VideoCaptureConfig(width, height, this.session.config.baseConfig.videoConfig);
            this.session.engineHolder.setVideoCaptureConfig(videoCaptureConfig);
            AVLog.iow("ClientImpl", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("RtcClientMixUseOriginStream, setVideoCaptureConfig: ").append(videoCaptureConfig.toString())));
        }
        if ((this.originWidth != width || this.originHeight != height) && this.session.engineHolder.isAnchorNetEnabled()) {
            VideoCaptureConfig videoCaptureConfig2 = new VideoCaptureConfig(width, height, this.session.config.baseConfig.videoConfig);
            this.session.engineHolder.setVideoCaptureConfig(videoCaptureConfig2);
            AVLog.iow("ClientImpl", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("AnchorNet, setVideoCaptureConfig2: ").append(videoCaptureConfig2.toString())));
        }
        if (this.originWidth == 0 || this.originHeight == 0) {
            this.originWidth = width;
            this.originHeight = height;
        } else if (this.originWidth != width || this.originHeight != height) {
            InteractClient interactClient = this.session;
            ClientCallback clientCallback = interactClient.eventListener;
            if (clientCallback != null) {
                clientCallback.onEvent(interactClient, 22, 0L, 0L, Integer.valueOf(width), Integer.valueOf(height));
            }
            InteractLogService interactLogService = this.session.debugLogger;
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("origin video with:");
            builder.append(this.originWidth);
            builder.append(" height:");
            builder.append(this.originHeight);
            builder.append(" current video width:");
            builder.append(width);
            builder.append(" height:");
            builder.append(height);
            interactLogService.log(StringBuilderUtils.toStringAndRecycle(builder));
            this.originWidth = width;
            this.originHeight = height;
        }
        // glFinish blocks until all queued GL commands complete, so when the forced fence is on,
        // the texture is fully drawn before the engine reads it.
        if (GLThreadManager.isEnableForceGLFence()) {
            GLES20.glFinish();
        }
        this.session.hardwareHolder.finishGl();
        // One-shot info log; enableFlag is cleared, so it is written once until the flag is set
        // again.
        if (this.session.enableFlag) {
            this.session.enableFlag = false;
            StringBuilder builder2 = StringBuilderUtils.obtain();
            builder2.append("isEnableGlFinishOptForRtc:");
            this.session.hardwareHolder.getRtcVideoImpl();
            builder2.append(false);
            builder2.append(" fenceObj:");
            builder2.append(fenceObj);
            AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.toStringAndRecycle(builder2), null);
        }
        this.session.hardwareHolder.getRtcVideoImpl();
        PerfTracker perfTracker = this.session.hostLinks;
        // Perf stage 11 marks the frame just before the push, keyed by traceId.
        if (perfTracker != null) {
            perfTracker.record(11, traceId);
        }
        // Capture times are attached only for SEI with the front camera, and the capture time is
        // also stored on the session.
        if (extras.length >= 4 && (extras[3] instanceof CaptureTimestamps) && this.session.seiEnabled && this.session.frontCamera) {
            CaptureTimestamps timestamps = (CaptureTimestamps) extras[3];
            frame.setOriginalCaptureTimestampMs(this.session.lastCaptureTimestampMs = timestamps.captureTimestampMs);
            frame.setOriginalEffectTimestampMs(timestamps.effectTimestampMs);
        }
        int pushResult = this.session.engineHolder.pushExternalVideoFrame(frame);
        // A retained frame is released right after the push; frames that were not retained record
        // perf stage 12 instead.
        if (retainFrame) {
            frame.release();
        } else {
            PerfTracker perfTracker2 = this.session.hostLinks;
            if (perfTracker2 != null) {
                perfTracker2.record(12, traceId);
            }
        }
        InteractLogService interactLogService2 = this.session.debugLogger;
        if (interactLogService2 != null) {
            if (this.session.passCfg != null) {
                // The result is recorded synchronously when passCfg is set, otherwise through a
                // posted PublishResultRunnable.
                interactLogService2.record(pushResult >= 0);
            } else {
                TaskPoster.post(new PublishResultRunnable(interactLogService2, pushResult >= 0, 0));
            }
        }
        if (pushResult < 0) {
            this.session.mainIdHolder = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("RTC push videoFrame exception ret = ").append(pushResult));
        }
        this.session.auxHolder.onEvent(width, height);
        return pushResult >= 0;
    }
}
