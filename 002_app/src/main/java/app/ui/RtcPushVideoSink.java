/*
 * Turns each incoming texture VideoFrame into a DirectBufferVideoFrame and pushes it to the RTC
 * engine through the session's engineHolder. onFrame first drains queued serialized events (video
 * parameter and simulcast layout updates), then builds the texture matrix with the frame rotation
 * folded in. It then gathers per-frame extras (round-trip extra data, ROI face data, GL fence,
 * capture/effect timestamps) and returns early if the session has not started. State kept across
 * frames lets later frames reuse work: two matrix caches, a reused direct buffer for extra data,
 * and the last width and height, which drive capture-config updates and resolution-change events.
 * onData only forwards to onFrame.
 */
package app.ui;

import Y.ARunnableS15S0200100_19_I1;
import Y.ARunnableS2S0120000_19_I1;

import android.graphics.Matrix;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.AndroidRuntimeException;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.data.VideoRotation;
import com.ss.bytertc.engine.video.VideoCaptureConfig;
import com.ss.bytertc.engine.video.impl.DirectBufferVideoFrame;
import com.ss.ttlivestreamer.core.buffer.RoiInfo;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Video sink that pushes texture frames into the RTC engine as external video frames.
 */
public final class RtcPushVideoSink extends VideoSink {

    public final InteractClient session;
    public final String logTag;
    /**
     * Frames seen since the last debug trace; it is reset to zero each time a trace is written.
     */
    public int repeatCount;
    /**
     * Starts at 0, so the first started frame always passes the 10-second check and writes a
     * trace.
     */
    public long lastTraceTimeMs;
    /**
     * Events stay here across frames until this sink's EventFactory3.eventFlag bit has been
     * cleared and no other bits remain.
     */
    public final List<SerializedEvent> pendingEvents;
    /**
     * Holds the rotated transform from the first matrix stage, keyed on a copy of the last Matrix
     * seen.
     */
    public final TextureTransform matrixCache;
    /**
     * Direct buffer reused for extra-data parcels; it is reallocated only when a read fails and
     * the parcel is larger than its capacity.
     */
    public ByteBuffer extraDataBuffer;
    /**
     * Zero until the first frame is pushed; a zero size means there is no earlier resolution to
     * report a change against.
     */
    public int lastWidth;
    public int lastHeight;
    /**
     * Holds the second-stage texture matrix, keyed on a copy of the last input array.
     */
    public final TransformState transformCache;

    public RtcPushVideoSink(InteractClient client) {
        this.session = client;
        this.logTag = "RtcVideoSink";
        this.pendingEvents = new LinkedList<>();
        this.matrixCache = new TextureTransform();
        this.transformCache = new TransformState();
    }

    // ===================== handle serialized engine events =====================

    @Override
    public final void handleSerializedEvents(List<SerializedEvent> incomingEvents) {
        // New events are appended to those still pending, so events not yet consumed are retried
        // on later frames.
        if (incomingEvents != null && incomingEvents.size() != 0) {
            this.pendingEvents.addAll(incomingEvents);
        }
        if (this.pendingEvents != null && this.pendingEvents.size() != 0) {
            Iterator<SerializedEvent> it = this.pendingEvents.iterator();
            // An explicit Iterator is used so that fully handled events can be removed while the
            // list is walked.
            while (it.hasNext()) {
                SerializedEvent evt = it.next();
                // Events without this sink's flag bit are skipped and stay in the list unchanged.
                if ((evt.eventFlag & EventFactory3.eventFlag) != 0) {
                    switch (evt.type) {
                        case UpdateVideoParameters: {
                            if (evt instanceof UpdateVideoParametersEvent) {
                                JSONObject params = evt.toJsonObject(EventFactory3.eventFlag);
                                BaseLiveEngine le = this.session.liveEngineHolder.get();
                                if (le != null) {
                                    le.applyVideoParameters(params);
                                }
                                // A non-null room id becomes the new stream id, and the SEI info
                                // is read again after the update so later frames use the refreshed
                                // value.
                                String newRoomId = evt.roomId;
                                if (newRoomId != null) {
                                    this.session.config.streamId = newRoomId;
                                    this.session.engineHolder.updateStreamId(newRoomId);
                                    this.session.seiInfo = this.session.engineHolder.getSeiInfo();
                                }
                                // Only this sink's bit is cleared. For example, flags 0b110 with
                                // eventFlag 0b010 leave 0b100, so the event stays pending; it is
                                // removed only when the result is 0.
                                int cleared = evt.eventFlag & ~EventFactory3.eventFlag;
                                evt.eventFlag = cleared;
                                if (cleared == 0) {
                                    it.remove();
                                }
                            }
                            break;
                        }
                        case SimulcastUpdateLayoutConfig: {
                            if (evt instanceof SimulcastUpdateEvent) {
                                SimulcastUpdateEvent simEvt = (SimulcastUpdateEvent) evt;
                                BaseLiveEngine le = this.session.liveEngineHolder.get();
                                if (le != null) {
                                    le.applyVideoParameters(simEvt.toJsonObject(EventFactory3.eventFlag));
                                }
                                EncoderSettings[] settings = (EncoderSettings[]) simEvt.encoderSettings;
                                EventSink4 sink = (EventSink4) simEvt.eventSink;
                                // Applies the layout after the engine has received the same
                                // event's JSON parameters.
                                this.session.faceCtl.applySimulcastLayout(settings, sink);
                                int cleared = simEvt.eventFlag & ~EventFactory3.eventFlag;
                                simEvt.eventFlag = cleared;
                                if (cleared == 0) {
                                    it.remove();
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    // ===================== onFrame(VideoFrame) — the main per-frame loop =====================

    @Override
    public final void onFrame(VideoFrame frame) {
        // Events are drained before the buffer type check, so parameter updates still apply for
        // frames that are dropped below.
        handleSerializedEvents(frame.getEvents());

        int frameWidth = frame.getRotatedWidth();
        int frameHeight = frame.getRotatedHeight();
        CaptureTimestamps timestamps = new CaptureTimestamps(frame.getBuffer().getCaptureServerNtpMs(),
                frame.getBuffer().getEffectServerNtpMs());

        // Only FrameRef buffers, which carry a texture id, are pushed; any other buffer type ends
        // processing here.
        if (!(frame.getBuffer() instanceof FrameRef)) return;
        FrameRef buffer = (FrameRef) frame.getBuffer();

        // Texture transform matrix
        float[] textureMatrix;
        Matrix origMatrix = buffer.getTransformMatrix();
        float[] cachedMatrix = null;
        BaseLiveEngine liveEngine = this.session.liveEngineHolder.get();
        // When the live engine allows it, the buffer's ready-made matrix array takes priority over
        // both computed paths.
        if (liveEngine != null && liveEngine.isTransformArrayEnabled()) {
            cachedMatrix = buffer.getTransformMatrixArray();
        }
        if (cachedMatrix != null) {
            textureMatrix = cachedMatrix;
        } else if (MatrixFactory.fastPathEnabled) {
            // Recompute only when the transform matrix differs from the cached one
            TextureTransform cache = this.matrixCache;
            int rotation = frame.getRotation();
            boolean unchanged;
            // An empty cache forces a computation; a null Matrix counts as unchanged only if the
            // cached key is also null.
            if (cache.matrixArray == null) {
                unchanged = false;
            } else if (origMatrix == null) {
                unchanged = cache.lastMatrix == null;
            } else {
                unchanged = origMatrix.equals(cache.lastMatrix);
            }
            if (!unchanged) {
                // A copy is stored rather than the buffer's own Matrix, so the next frame is
                // compared against the values seen now.
                cache.lastMatrix = origMatrix != null ? new Matrix(origMatrix) : null;
                Matrix rotated;
                // The rotation is applied about the texture centre: the point is first mapped by
                // origMatrix, then shifted by -0.5, rotated by -rotation degrees, and shifted
                // back. With rotation 90 and an identity origMatrix, (1, 0.5) becomes (0.5, 0).
                if (rotation != 0) {
                    rotated = new Matrix();
                    rotated.reset();
                    rotated.preTranslate(0.5f, 0.5f);
                    rotated.preRotate(-(float) rotation);
                    rotated.preTranslate(-0.5f, -0.5f);
                    if (origMatrix != null) {
                        rotated.preConcat(origMatrix);
                    }
                } else {
                    // With no rotation, the buffer's Matrix is used as it is, or the identity if
                    // it is null.
                    rotated = origMatrix == null ? new Matrix() : origMatrix;
                }
                cache.matrixArray = MatrixUtil.toFloatArray(rotated);
            }
            textureMatrix = this.matrixCache.matrixArray;
        } else {
            // This path rebuilds the same centre-rotation composition on every frame, with no
            // caching.
            if (frame.getRotation() != 0) {
                Matrix m = MatrixFactory.obtainMatrix(false);
                m.reset();
                m.preTranslate(0.5f, 0.5f);
                m.preRotate(-frame.getRotation());
                m.preTranslate(-0.5f, -0.5f);
                if (origMatrix != null) {
                    m.preConcat(origMatrix);
                }
                origMatrix = m;
            }
            textureMatrix = MatrixUtil.toFloatArray(origMatrix);
        }

        EGLContext eglContext = GLThreadManager.getEGLContext();
        int textureId = buffer.getTextureId();
        boolean isOES = buffer.getType() == ColorFormat.OES;
        // Nanoseconds to milliseconds by integer division; for example, 33,366,000,000 ns gives
        // 33,366 ms.
        long frameTimestampMs = frame.getTimestampNs() / 1000000;
        long captureTimestamp = buffer.getCaptureMs();
        // The slots are read back by index further down: 0 is round-trip data, 1 is ROI data, 2 is
        // the fence, and 3 is the capture timestamps.
        Object[] extras = new Object[4];

        // Parse extra data (roundtripData)
        ByteBuffer roundtripData = null;
        VideoFrame.IExtraData extraData = frame.getExtraData();
        // Bit 0 of the extra-data flag marks that a parcel is present.
        if (extraData != null && (extraData.getExtraDataFlag() & 1L) > 0L) {
            int readLen;
            // On first use the buffer is sized to the parcel. A read length above that size or
            // below zero is reported, and it is thrown only in debug builds.
            if (this.extraDataBuffer == null) {
                int expected = extraData.peekParcelSize();
                this.extraDataBuffer = ByteBuffer.allocateDirect(expected);
                readLen = extraData.readParcel(this.extraDataBuffer);
                if (readLen > expected || readLen < 0) {
                    AndroidRuntimeException err = new AndroidRuntimeException(
                            StringBuilderUtils.release(StringBuilderUtils.obtain()
                                    .append("Bug " + readLen + " VS " + expected)));
                    CrashReporter4.reporter.report(
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append(this.logTag).append(".parseExtraData@1")),
                            err);
                    if (DebugFlags19.isDebug()) throw err;
                }
            } else {
                readLen = extraData.readParcel(this.extraDataBuffer);
                // A negative read means the parcel did not fit or could not be read. If the buffer
                // is already larger than the parcel, the failure is only logged and no data is
                // attached. Otherwise the buffer grows to the parcel size and the read is
                // repeated; for example, a 64-byte buffer and a 128-byte parcel lead to a new
                // 128-byte buffer.
                if (readLen < 0) {
                    int expected = extraData.peekParcelSize();
                    if (this.extraDataBuffer.capacity() > expected) {
                        AVLog.ioe(this.logTag, StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("Read parcel error. extraBuffer " + expected
                                        + " VS " + this.extraDataBuffer.capacity())));
                    } else {
                        this.extraDataBuffer = ByteBuffer.allocateDirect(expected);
                        readLen = extraData.readParcel(this.extraDataBuffer);
                        if (readLen != expected) {
                            AndroidRuntimeException err = new AndroidRuntimeException(
                                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                                            .append("Bug " + readLen + " VS " + expected)));
                            CrashReporter4.reporter.report(
                                    StringBuilderUtils.release(StringBuilderUtils.obtain().append(this.logTag).append(".parseExtraData@2")),
                                    err);
                            if (DebugFlags19.isDebug()) throw err;
                        }
                    }
                }
            }
            // The slice covers bytes 0 to readLen-1 and shares storage with extraDataBuffer, which
            // the next frame reads into again.
            if (readLen > 0) {
                this.extraDataBuffer.position(0);
                this.extraDataBuffer.limit(readLen);
                roundtripData = this.extraDataBuffer.slice();
            }
        }
        extras[0] = roundtripData;

        // ROI (face) data
        ByteBuffer roiData = null;
        RoiInfo roiInfo = frame.getBuffer().getROIInfo();
        if (roiInfo != null) {
            RoiParams roiParams;
            PushBase.HardwareRoi hardwareRoi = this.session.hardwareRoi;
            // Hardware ROI bias, scale and quality settings are used only when they are present
            // and enabled; otherwise default RoiParams are used.
            if (hardwareRoi != null && hardwareRoi.enable) {
                roiParams = new RoiParams(hardwareRoi.bias_x, hardwareRoi.bias_y,
                        hardwareRoi.scale_x, hardwareRoi.scale_y, hardwareRoi.qualityBiasLevel);
            } else {
                roiParams = new RoiParams();
            }
            roiData = roiInfo.getFaceRectsData(roiParams);
            StatsHost statsHost = this.session.auxHolder;
            // The latest ROI surface ratio goes into the network-state stats whenever that state
            // object exists.
            float roiRatio = roiInfo.getLatestRoiSurfaceRatio();
            NetworkState3 netState = statsHost.networkState;
            if (netState != null) {
                netState.roiSurfaceRatio = roiRatio;
            }
            if (roiData != null) {
                // The buffer is rewound so the engine reads the face data from its start.
                roiData.rewind();
            }
        }
        extras[1] = roiData;
        extras[2] = buffer.getFence();
        extras[3] = timestamps;

        // Parsing events and extra data happens before this check, so a parcel is consumed even
        // when the frame is not pushed.
        if (!this.session.started) {
            return;
        }

        CaptureTraceService traceService = this.session.mixStrategyProvider.serviceHolder.getService(CaptureTraceService.class);
        if (traceService != null) {
            traceService.tracker.onCapture(captureTimestamp);
        }

        ExtraDataQueue eventListener = this.session.mixListener.eventListener;
        // Queued extra data is used only when the frame carried none, and at most one item is
        // polled per frame.
        if (eventListener != null && extras[0] == null) {
            if (eventListener.available() > 0) {
                extras[0] = eventListener.poll();
            }
        }

        this.repeatCount++;
        long now = System.currentTimeMillis();
        // One trace every 10 seconds, recording how many frames arrived since the last one; at 30
        // fps that is about 300.
        if (now - this.lastTraceTimeMs >= 10000) {
            this.lastTraceTimeMs = now;
            AVLog.debugTrace(null, eglContext, textureId, frameWidth, frameHeight, frameTimestampMs,
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append(" (repeat ").append(this.repeatCount).append(" times)")));
            this.repeatCount = 0;
        }

        this.session.debugLogger.flushLog();

        // Process extras
        ByteBuffer extDataBuf = null;
        if (extras[0] instanceof ByteBuffer) {
            extDataBuf = (ByteBuffer) extras[0];
        }
        ByteBuffer supInfoBuf = null;
        // ROI data is forwarded as supplementary info only when the config's enableFlag is set.
        if (this.session.config.enableFlag && extras[1] instanceof ByteBuffer) {
            supInfoBuf = (ByteBuffer) extras[1];
        }
        long fenceObj = ((Long) extras[2]).longValue();

        float[] finalTexMatrix;
        if (MatrixFactory.fastPathEnabled) {
            TransformState cache = this.transformCache;
            // The matrix is rebuilt when none is cached, when either flag is set, or when the
            // input array differs by value; both flags are cleared once honoured.
            boolean needChange = cache.matrix == null || cache.dirty || cache.forceRefresh
                    || !Arrays.equals(textureMatrix, cache.lastInput);
            if (needChange) {
                cache.dirty = false;
                cache.forceRefresh = false;
                // A copy is kept because the input may be the same array object as
                // matrixCache.matrixArray, and comparing an array with itself would always match.
                cache.lastInput = Arrays.copyOf(textureMatrix, textureMatrix.length);
                Matrix tm = new Matrix();
                tm.preTranslate(0.5f, 0.5f);
                // The scale of 1.0 about the centre leaves the coordinates unchanged, so the
                // result equals the converted input matrix.
                tm.preScale(1.0f, 1.0f);
                tm.preTranslate(-0.5f, -0.5f);
                tm.preConcat(MatrixUtil.toTextureMatrix(0, textureMatrix));
                cache.matrix = MatrixUtil.toFloatArray(tm);
            }
            finalTexMatrix = this.transformCache.matrix;
        } else {
            Matrix tm = MatrixFactory.obtainMatrix(true);
            tm.preTranslate(0.5f, 0.5f);
            tm.preScale(1.0f, 1.0f);
            tm.preTranslate(-0.5f, -0.5f);
            tm.preConcat(MatrixUtil.toTextureMatrix(1, textureMatrix));
            finalTexMatrix = MatrixUtil.toFloatArray(tm);
        }

        // OnTextureReleaseCallback registration
        InteractClient client = this.session;
        boolean needsRelease;
        // The first frames, until stateHolder reaches stageHolder, are never retained. For
        // example, with stateHolder 0 and stageHolder 3, frames one to three skip retention; after
        // that, retention follows roiEnabled.
        if (client.stateHolder < client.stageHolder) {
            client.stateHolder++;
            needsRelease = false;
        } else {
            needsRelease = this.session.roiEnabled;
        }

        DirectBufferVideoFrame sdkFrame = new DirectBufferVideoFrame(
                isOES ? VideoPixelFormat.TEXTURE_OES : VideoPixelFormat.TEXTURE_2D);
        sdkFrame.setWidth(frameWidth);
        sdkFrame.setHeight(frameHeight);

        if (needsRelease) {
            // The retain is tagged with this sink's hash code when retain tracing is enabled.
            if (this.session.isRetainTraceEnabled()) {
                frame.retain(StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("RtcEncode_").append(this.hashCode())));
            } else {
                frame.retain();
            }
            // The release callback receives the capture time, this sink and the retained frame.
            sdkFrame.setReleaseCallback(new ARunnableS15S0200100_19_I1(captureTimestamp, this, frame, 4));
        }

        // Outside internal mix, the frame's own timestamp is replaced by the wall-clock time.
        if (!this.session.internalMix) {
            frameTimestampMs = System.currentTimeMillis();
        }
        // TimeUnit.MILLISECONDS.toMicros(1) is 1000, so 33,366 ms becomes 33,366,000 µs.
        sdkFrame.setTimeStampUs(TimeUnit.MILLISECONDS.toMicros(1L) * frameTimestampMs);
        sdkFrame.setEGLContext(eglContext);
        sdkFrame.setTextureID(textureId);
        sdkFrame.setTextureMatrix(finalTexMatrix);
        sdkFrame.setExternalDataInfo(extDataBuf);
        sdkFrame.setSupplementaryInfo(supInfoBuf);
        // Rotation is reported as 0 because it is already folded into the texture matrix.
        sdkFrame.setRotation(VideoRotation.VIDEO_ROTATION_0);

        // Resolution change handling
        if (this.lastWidth != frameWidth || this.lastHeight != frameHeight) {
            InteractConfig cfg = this.session.config;
            if (cfg.rtcClientMixUseOriginStream && cfg.mixType == MixType.RTC_CLIENT_MIX) {
                VideoCaptureConfig vcc = new VideoCaptureConfig(frameWidth, frameHeight, cfg.mixConfig.frameRate);
                this.session.engineHolder.setVideoCaptureConfig(vcc);
                AVLog.iow(this.logTag, StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("RtcClientMixUseOriginStream, setVideoCaptureConfig: ")
                                .append(vcc.toString())));
            }
        }

        // This check is independent of the one above, so a single size change can set the capture
        // config twice.
        if ((this.lastWidth != frameWidth || this.lastHeight != frameHeight)
                && this.session.engineHolder.isAnchorNetMode()) {
            VideoCaptureConfig vcc2 = new VideoCaptureConfig(frameWidth, frameHeight,
                    this.session.config.mixConfig.frameRate);
            this.session.engineHolder.setVideoCaptureConfig(vcc2);
            AVLog.iow(this.logTag, StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("AnchorNet, setVideoCaptureConfig2: ")
                            .append(vcc2.toString())));
        }

        // Notify resolution changes
        int oldW = this.lastWidth;
        // Event 22 and the log entry fire only when a non-zero earlier size exists; the first
        // frame just records its size.
        if (oldW != 0 && this.lastHeight != 0) {
            if (oldW != frameWidth || this.lastHeight != frameHeight) {
                ClientCallback clientCallback = this.session.eventListener;
                if (clientCallback != null) {
                    clientCallback.onEvent(this.session, 22, 0L, 0L, frameWidth, frameHeight);
                }
                this.session.debugLogger.logInfo(
                        StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append("origin video with:").append(this.lastWidth)
                                .append(" height:").append(this.lastHeight)
                                .append(" current video width:").append(frameWidth)
                                .append(" height:").append(frameHeight)));
                this.lastWidth = frameWidth;
                this.lastHeight = frameHeight;
            }
        } else {
            this.lastWidth = frameWidth;
            this.lastHeight = frameHeight;
        }

        // GL finish
        if (GLThreadManager.isEnableForceGLFence()) {
            // Blocks until queued GL commands finish before the texture is handed to the engine.
            GLES20.glFinish();
        }
        this.session.hardwareHolder.flush();

        // A one-shot log; enableFlag is cleared so later frames skip it.
        if (this.session.enableFlag) {
            this.session.enableFlag = false;
            StringBuilder builder = StringBuilderUtils.obtain().append("isEnableGlFinishOptForRtc:");
            this.session.hardwareHolder.logGlState();
            AVLog.logKibana(4, this.logTag,
                    StringBuilderUtils.release(builder.append(false).append(" fenceObj:").append(fenceObj)), null);
        }
        this.session.hardwareHolder.logGlState();

        // Performance tracking
        PerfTracker5 perfTracker = this.session.hostLinks;
        if (perfTracker != null) {
            perfTracker.mark(11, captureTimestamp);
        }

        // Original capture/effect timestamps
        if (extras[3] instanceof CaptureTimestamps) {
            // Original capture and effect timestamps are attached only when SEI is enabled and the
            // front camera is in use; startHolder keeps the capture time.
            if (this.session.seiEnabled && this.session.frontCamera) {
                CaptureTimestamps ts = (CaptureTimestamps) extras[3];
                this.session.startHolder = ts.captureTimestampMs;
                sdkFrame.setOriginalCaptureTimestampMs(ts.captureTimestampMs);
                sdkFrame.setOriginalEffectTimestampMs(ts.effectTimestampMs);
            }
        }

        // Push to engine
        int pushResult = this.session.engineHolder.pushExternalVideoFrame(sdkFrame);

        // Release the SDK frame when it holds a retained reference
        if (needsRelease) {
            sdkFrame.release();
        } else {
            PerfTracker5 recorder = this.session.hostLinks;
            if (recorder != null) {
                recorder.mark(12, captureTimestamp);
            }
        }

        if (this.session.debugLogger != null) {
            InteractLogService debugLogger = this.session.debugLogger;
            // The push result is reported directly when auxHolder2 is set; otherwise it is posted
            // to the main thread.
            if (this.session.auxHolder2 != null) {
                debugLogger.onPushResult(pushResult >= 0);
            } else {
                InteractThreadUtils.postToMain(
                        new ARunnableS2S0120000_19_I1(debugLogger, pushResult >= 0, 0));
            }
        }

        // A negative result is treated as a failure and stored as a message on the session.
        if (pushResult < 0) {
            this.session.mainIdHolder = StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("RTC push videoFrame exception ret = ").append(pushResult));
        }
        // The stats resolution is updated for every pushed frame, whether or not it changed.
        this.session.auxHolder.updateResolution(frameWidth, frameHeight);
    }

    // ===================== onData =====================

    @Override
    public final void onData(VideoFrame frame, Bundle extras) {
        // The Bundle is ignored; frames arriving here follow the same path as onFrame.
        onFrame(frame);
    }

    /**
     * Discarded frames need no handling here.
     */
    @Override
    public final void OnDiscardedFrame() {
    }

    @Override
    public final String getNodeName() {
        // This node name matches the log tag set in the constructor.
        return "RtcVideoSink";
    }
}
