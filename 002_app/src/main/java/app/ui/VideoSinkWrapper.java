/*
 * Adapts decoded remote video frames from the RTC engine into the app's render sink. The
 * constructor validates the render config, reads AB settings from the engine, creates an
 * InteractVideoSink through the factory and posts a stall-monitor task to the work handler. Each
 * onFrame call updates the current size and passes the frame to handleFrame unless rendering is
 * paused. It then forwards the frame's metadata and external data string to the engine, and to
 * reportE2eDelay when that string is non-empty. handleFrame renders texture or I420 frames and
 * reports the first frame and stall statistics; release2 tears everything down once.
 */
package app.ui;

import Y.ARunnableS115S0100000_19_I1;
import Y.ARunnableS4S0102000_19_I1;
import Y.ARunnableS6S0500000_19_I1;

import android.os.Handler;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.realx.video.YuvHelper;
import com.ss.bytertc.engine.data.ColorSpace;
import com.ss.bytertc.engine.data.VideoContentType;
import com.ss.bytertc.engine.data.VideoFrameType;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.video.IVideoSink;
import com.ss.bytertc.engine.video.VideoFrame;
import com.ss.lyrax.video.NativeRenderConfig;
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava;
import com.ss.ttlivestreamer.core.effect.EffectWrapper;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class VideoSinkWrapper implements IVideoSink {
    public final VideoRenderConfig renderConfig;
    /**
     * Size of the previous frame, starting at -1 x -1 so the first frame always differs from it;
     * handleFrame compares against it to decide whether to publish a new stream size.
     */
    public final Size2 lastFrameSize = new Size2(-1, -1);

    public final String interactId;
    public final String userId;
    public final int engineIndex;
    /**
     * RTC deliver type from the config; it is passed to the sink factory and becomes the
     * renderer's render mode whenever the native I420 path is not chosen.
     */
    public final int deliverType;
    public final boolean legacyMode;
    /**
     * When true and GLES3 is available, the three I420 planes are handed on with their strides
     * instead of being packed into one buffer.
     */
    public final boolean directPlanes;
    /**
     * When true, handleFrame uses the GLES3 result cached at construction; when false it queries
     * the view context on every YUV frame.
     */
    public final boolean useGpuConvert;
    /**
     * When true, onFrame stops after rendering if the frame has no external data, so nothing is
     * dispatched to the engine for that frame.
     */
    public final boolean skipEmptyExtra;
    public final boolean gles3Supported;
    public final SinkTimer stallMonitor;

    // 为 true 时 onFrame 不再渲染
    public volatile boolean renderPaused;
    /**
     * Last frame size seen by onFrame, updated before the paused check so it tracks frames even
     * while rendering is paused.
     */
    public int currentWidth;
    public int currentHeight;

    /**
     * All three start true in the constructor; firstFrame is cleared after the first-frame report,
     * startPending is cleared by postStart so its work runs at most once, and started gates both
     * frame reports.
     */
    public volatile boolean firstFrame;
    public volatile boolean startPending;
    public volatile boolean started;
    /**
     * Optional detector; when set, texture frames are posted to the GL thread for it and I420
     * planes are passed to it synchronously.
     */
    public final AtomicReference<TTLHAbnormalDetectorJava> abnormalDetector = new AtomicReference<>(null);
    
    // 从 AB 配置获取的视频延迟首屏相关数据
    public boolean abSettingEnabled = false;        // AB 配置是否启用功能
    public boolean delayInitEnabled = false;        // 是否启用延迟首帧降级
    public long initDelayTime = 0;                  // 延迟时间（毫秒）
    public long delayStartTimeMs = 0;               // 延迟开始时间
    public boolean delayInitForced = false;         // 是否已强制应用降级
    public boolean hwDecoderSupported = false;      // 是否支持硬件解码
    public int hwDecoderMode = -1;                  // 远端首屏硬解模式（debug用）
    public boolean renderTimestampEnabled = false;  // 是否启用渲染时间戳传递
    public float scaleThreshold = 0;                // 大于 0 时不走原生渲染

    /**
     * Throttle state for the YUV trace log: repeatCount counts frames since the last log, which is
     * written at most once per 10000 ms.
     */
    public long lastLogTimeMs;
    public int repeatCount;

    /**
     * Set to null by releaseRenderer; methods copy it into a local before use so one call sees a
     * single value.
     */
    public InteractVideoSink renderer;
    public InteractClient interactClient;

    /**
     * Both are flipped by release2; the YUV render path and the stall and render statistics are
     * skipped once enabled is false or released is true.
     */
    public boolean enabled = true;
    public boolean released;

    public VideoSinkWrapper(final VideoRenderConfig renderConfig) {
        this.firstFrame = true;
        this.startPending = true;
        this.started = true;
        AVLog.debugTrace();
        // The config must carry interactId, interactEngine and the remote render event handler;
        // otherwise the message lists which ones are present, it is logged at level 6 and
        // construction fails.
        boolean valid = renderConfig.interactId != null
                && renderConfig.interactEngine != null
                && renderConfig.remoteRenderEventHandler != null;
        if (!valid) {
            String message = "RTCcheckMemberVariable failed: we only have "
                    + (renderConfig.interactId != null ? " mInteractId," : "")
                    + (renderConfig.interactEngine != null ? " mInteractEngine," : "")
                    + (renderConfig.remoteRenderEventHandler != null ? " mRemoteRenderEventHandler," : "");
            AVLog.logKibana(6, "VideoRenderConfig", message, null);
            // sneakyThrow raises the checked Exception itself and never returns; the throw keyword
            // here only makes the statement end the constructor for Java's flow checks.
            throw sneakyThrow(new Exception("videoRenderConfig init failed"));
        }
        this.renderConfig = renderConfig;
        this.interactId = renderConfig.interactId;
        this.userId = renderConfig.userId;
        this.legacyMode = renderConfig.legacyMode;
        this.renderTimestampEnabled = renderConfig.enableMirror;
        this.engineIndex = renderConfig.interactEngine.getEngineIndex(interactId);
        boolean mirror = (renderConfig.viewType == VideoViewType.TEXTURE_VIEW);
        this.deliverType = renderConfig.rtcDeliverType;

        // 获取 AB 配置
        if (renderConfig.interactEngine != null) {
            BaseLiveEngine engine = renderConfig.interactEngine.engineHolder.getEngine();
            if (engine != null) {
                NativeRenderConfig nativeRenderConfig = engine.getSessionState().config.ttlhABSettingsConfigs.getAbConfig();
                if (nativeRenderConfig != null) {
                    this.abSettingEnabled = nativeRenderConfig.enable;
                    this.delayInitEnabled = nativeRenderConfig.enableDelayInit;
                    this.initDelayTime = nativeRenderConfig.initDelayTime;
                    this.hwDecoderSupported = nativeRenderConfig.supportHwDecoder;
                }
                if (DebugFlags19.enabled) {
                    this.hwDecoderMode = -1;
                }

                engine.getConfigHolder().serviceRegistry.getService(ConverterCallback.class);
            }
        }

        // Both branches build the sink the same way; the only difference is that legacy mode
        // passes userId where the other passes interactId.
        if (renderConfig.legacyMode) {
            this.renderer = ((DefaultVideoSinkFactory) renderConfig.videoSinkFactory).createSink(
                    userId, mirror, deliverType,
                    renderConfig.singleViewMode,
                    renderConfig.enableFixedSize,
                    renderConfig.videoFrameCallback.singerRole != SingerRole.NO_USE,
                    renderConfig.mixerConfig
            );
        } else {
            this.renderer = ((DefaultVideoSinkFactory) renderConfig.videoSinkFactory).createSink(
                    interactId, mirror, deliverType,
                    renderConfig.singleViewMode,
                    renderConfig.enableFixedSize,
                    renderConfig.videoFrameCallback.singerRole != SingerRole.NO_USE,
                    renderConfig.mixerConfig
            );
        }
        
        // started is always true at this point, so the new sink starts in the rendering state.
        this.renderer.setRenderState(started);
        this.renderer.renderHost = renderConfig;
        this.directPlanes = renderConfig.optimizeSwDecodeProcess;
        
        this.stallMonitor = new SinkTimer(this, interactId);
        // The monitor is marked ready and its task installed under the monitor's own lock; without
        // a work handler the task is created but never posted.
        synchronized (stallMonitor) {
            stallMonitor.ready = true;
            stallMonitor.task = new ARunnableS115S0100000_19_I1(stallMonitor, 352);
            Handler handler = renderConfig.workHandler;
            if (handler != null) {
                HandlerHelper.post(handler, stallMonitor.task);
            }
        }
        
        this.useGpuConvert = renderConfig.useHwDecode;
        this.skipEmptyExtra = renderConfig.useSurfaceRender;
        // Computed once from the new renderer's texture view, falling back to its surface view, so
        // the renderer must expose at least one of them here.
        this.gles3Supported = GlUtil.isGLES3Support(
                (getTextureView() != null ? getTextureView() : getSurfaceView()).getContext());
        this.released = false;
        AVLog.iow("VideoSinkWrapper", StringBuilderUtils.finish(StringBuilderUtils.obtain()
                .append(this).append(" rtcDeliverType:").append(deliverType)));
    }

    /**
     * Runs the deferred start work only in non-legacy mode while started and startPending are
     * true. Without a work handler it tells the listener directly to consume a remote frame of
     * size 0 x 0; otherwise it posts a task to the handler.
     */
    public final void postStart() {
        boolean compositeEnabled = !legacyMode;
        if (started && compositeEnabled && startPending) {
            // Cleared before dispatch so any later call finds startPending false and does nothing.
            startPending = false;
            Handler handler = renderConfig.workHandler;
            if (handler == null) {
                ((RemoteRenderEventDispatcher) renderConfig.remoteRenderEventHandler).listener
                        .consumeRemoteFrame(0, 0, interactId);
                return;
            }
            HandlerHelper.post(handler, new ARunnableS115S0100000_19_I1(this, 351));
        }
    }

    /**
     * 处理视频帧的核心方法
     * 1. 处理延迟首帧
     * 2. 处理纹理和YUV两种格式
     * 3. 上报首帧和渲染统计
     */
    public final void handleFrame(final VideoFrame videoFrame) {
        // The stream size is written to the client's stats under the map's lock only on a size
        // change: 640x360 followed by 1280x720 writes twice, and further 1280x720 frames write
        // nothing. The last size is updated even when there is no client.
        if (interactClient != null && (videoFrame.getWidth() != lastFrameSize.width || videoFrame.getHeight() != lastFrameSize.height)) {
            InteractClient client = interactClient;
            Size2 streamSize = new Size2(videoFrame.getWidth(), videoFrame.getHeight());
            synchronized (client.statsHolder.streamSizes) {
                client.statsHolder.streamSizes.put(interactId, streamSize);
            }
        }
        lastFrameSize.width = videoFrame.getWidth();
        lastFrameSize.height = videoFrame.getHeight();
        final InteractVideoSink renderer = this.renderer;
        // Per-frame metadata handed to the renderer; when renderTimestampEnabled it carries the
        // current time under the render start key.
        Map<String, Object> info = new HashMap<>();
        if (renderTimestampEnabled) {
            info.put("render_start_server_ntp_ms", TimeUtils.currentTimeMs());
        }
        // With no renderer, the frame is neither rendered nor counted for first-frame or stall
        // reporting.
        if (renderer == null) return;

        // reportFrame fires for every frame until the first-frame report below clears firstFrame,
        // so it runs before that report.
        if (started && firstFrame) {
            renderConfig.interactLogService.reportFrame(interactId);
        }

        if (videoFrame.getFrameType() == VideoFrameType.GL_TEXTURE) {
            VideoPixelFormat pixelFormat = videoFrame.getPixelFormat();
            PixelFormat textureFormat;
            // Every pixel format other than TEXTURE_2D is treated as an OES texture.
            if (pixelFormat == VideoPixelFormat.TEXTURE_2D) {
                textureFormat = PixelFormat.TEXTURE_2D;
            } else {
                textureFormat = PixelFormat.TEXTURE_OES;
            }

            TTLHAbnormalDetectorJava detector = this.abnormalDetector.get();
            if (detector != null) {
                Handler glThreadHandler = renderer.renderSink.getHandler();
                if (glThreadHandler != null) {
                    // The frame is retained before posting so it outlives this call until the
                    // GL-thread task runs; if the post fails, that extra reference is released
                    // here to keep the count balanced.
                    videoFrame.retain();
                    Runnable task = new ARunnableS6S0500000_19_I1(pixelFormat, videoFrame, detector, textureFormat, this, 1);
                    if (!HandlerHelper.post(glThreadHandler, task)) {
                        videoFrame.release();
                    }
                }
            }
            int frameTexture = videoFrame.getTextureID();
            int textureWidth = videoFrame.getWidth();
            int textureHeight = videoFrame.getHeight();
            float[] texMatrix = videoFrame.getTextureMatrix();
            int localRotation = videoFrame.getRotation().value();
            // Microseconds to milliseconds by integer division, e.g. 33366999 us becomes 33366 ms.
            long longTimestamp = videoFrame.getTimeStampUs() / 1000;
            // The frame is wrapped in a holder and passed with a completion task, so the renderer
            // controls when the texture frame is let go.
            renderer.deliverFrame(frameTexture, textureWidth, textureHeight, localRotation, renderer.frameRotation, longTimestamp,
                    textureFormat, new VideoFrameHolder(videoFrame),
                    new ARunnableS115S0100000_19_I1(this, 349), info, texMatrix);
        } else {
            ByteBuffer[] planeData;
            int[] planeStrides;
            // Without GPU conversion the GLES3 check is repeated per frame against whichever view
            // the renderer currently exposes.
            boolean isSupportGles3 = useGpuConvert ? gles3Supported : GlUtil.isGLES3Support(getTextureView() != null ? getTextureView().getContext() : getSurfaceView().getContext());
            if (directPlanes && isSupportGles3) {
                ByteBuffer[] planeData2 = new ByteBuffer[3];
                planeData2[0] = videoFrame.getPlaneData(0);
                planeData2[1] = videoFrame.getPlaneData(1);
                planeData2[2] = videoFrame.getPlaneData(2);
                int[] planeStrides2 = new int[3];
                planeStrides2[0] = videoFrame.getPlaneStride(0);
                planeStrides2[1] = videoFrame.getPlaneStride(1);
                planeStrides2[2] = videoFrame.getPlaneStride(2);
                planeData = planeData2;
                planeStrides = planeStrides2;
            } else {
                // Packs the three planes into one contiguous I420 buffer; for 640x360 that is
                // 230400 luma bytes plus 320 * 180 * 2 = 115200 chroma bytes, 345600 in all.
                int height = videoFrame.getHeight();
                int width = videoFrame.getWidth();
                int chromaHeight = (height + 1) / 2;
                ByteBuffer packedI420Buffer = ByteBuffer.allocateDirect(width * height + (width + 1) / 2 * chromaHeight * 2);
                YuvHelper.I420Copy(videoFrame.getPlaneData(0), videoFrame.getPlaneStride(0), videoFrame.getPlaneData(1), videoFrame.getPlaneStride(1), videoFrame.getPlaneData(2), videoFrame.getPlaneStride(2), packedI420Buffer, videoFrame.getWidth(), videoFrame.getHeight());
                ((Buffer) packedI420Buffer).position(0);
                planeData = new ByteBuffer[]{packedI420Buffer,};
                // A null stride array marks the packed single-buffer layout for the renderer.
                planeStrides = null;
            }

            repeatCount++;
            long currentTime = System.currentTimeMillis();
            // lastLogTimeMs starts at 0, so the first YUV frame always logs; after that one log
            // line covers every frame of the last 10 seconds.
            if (currentTime - lastLogTimeMs >= 10000L) {
                lastLogTimeMs = currentTime;
                String repeatInfo = " (repeat " + repeatCount + " times)";
                AVLog.debugTrace(planeData, videoFrame.getExternalDataInfo(), videoFrame.getPixelFormat().toString()
                                , videoFrame.getWidth(), videoFrame.getHeight(), videoFrame.getRotation(), videoFrame.getTimeStampUs()
                        , repeatInfo);
                repeatCount = 0;
            }
            // A released or disabled wrapper returns here, which also skips the first-frame and
            // stall reporting at the end.
            boolean isRendererReleased = !enabled || released;
            if (isRendererReleased) {
                return;
            }
            // Width and height must be positive and even: 641x360 or 0x360 throws, and the
            // exception propagates to onFrame's catch, which logs it.
            if (videoFrame.getWidth() <= 0 || videoFrame.getHeight() <= 0 || videoFrame.getWidth() % 2 != 0 || videoFrame.getHeight() % 2 != 0) {
                throw new AndroidRuntimeException("Illegal yuv width " + videoFrame.getWidth() + " height " + videoFrame.getHeight());
            }

            // Without passthrough the color range is measured from the Y plane; with passthrough
            // it is read from the frame's color space.
            boolean needCustomColorRange = !renderConfig.videoFrameCallback.passthroughFlag;
            // Defaults used when no AB color space applies: colorSpaceType 0 and colorRange 1, the
            // value that the mappings below give to limited range.
            int colorSpaceType = 0;
            int colorRange = 1;
            boolean colorResolved = false;
            if (abSettingEnabled) {
                // The native path needs hardware decoder support or a forced delayed init, and
                // also the frame checks below.
                boolean useNativeRender = hwDecoderSupported || delayInitForced;

                // 延迟期内仍走默认渲染
                if (useNativeRender && delayInitEnabled && initDelayTime > 0) {
                    if (delayStartTimeMs == 0) {
                        delayStartTimeMs = System.currentTimeMillis();
                        useNativeRender = false;
                    } else if (System.currentTimeMillis() - delayStartTimeMs < initDelayTime) {
                        useNativeRender = false;
                    }
                }

                // Only raw-memory I420 frames with normal content, and no positive scale
                // threshold, take the native path; any other frame resets the renderer to default
                // mode.
                if (useNativeRender
                        && videoFrame.getPixelFormat() == VideoPixelFormat.I420
                        && videoFrame.getFrameType() == VideoFrameType.RAW_MEMORY
                        && videoFrame.getContentType() == VideoContentType.NORMAL_FRAME
                        && !(scaleThreshold > 0)) {
                    // Render mode 1 selects the native sink branch further down; colorResolved
                    // stops the fallback range detection from overwriting the values chosen here.
                    renderer.frameRotation = 1;
                    renderer.renderMode = 1;
                    colorResolved = true;
                    // BT601 gives colorSpaceType 1 and BT709 gives 2; full range gives colorRange
                    // 0 and limited range gives 1. Other color spaces keep the defaults of 0 and
                    // 1.
                    switch (videoFrame.getColorSpace()) {
                        case BT601_FULL_RANGE:
                            colorSpaceType = 1;
                            colorRange = 0;
                            break;
                        case BT601_LIMITED_RANGE:
                            colorSpaceType = 1;
                            colorRange = 1;
                            break;
                        case BT709_FULL_RANGE:
                            colorSpaceType = 2;
                            colorRange = 0;
                            break;
                        case BT709_LIMITED_RANGE:
                            colorSpaceType = 2;
                            colorRange = 1;
                            break;
                        default:
                            break;
                    }
                } else {
                    renderer.frameRotation = 0;
                    renderer.renderMode = deliverType;
                }
            }
            // Also reached when AB settings are off; with passthrough, BT601 or BT709 full range
            // gives 0 and every other color space gives 1.
            if (!colorResolved) {
                if (needCustomColorRange) {
                    renderConfig.colorRangeReporter.report(planeData[0], videoFrame.getWidth(), videoFrame.getHeight());
                    colorRange = renderConfig.colorRangeReporter.colorRange;
                } else {
                    ColorSpace colorSpace = videoFrame.getColorSpace();
                    if (colorSpace == ColorSpace.BT601_FULL_RANGE || colorSpace == ColorSpace.BT709_FULL_RANGE) {
                        colorRange = 0;
                    } else {
                        colorRange = 1;
                    }
                }
            }
            // The detector receives the frame's original planes and strides, not the packed copy.
            TTLHAbnormalDetectorJava yuvHandler = this.abnormalDetector.get();
            if (yuvHandler != null) {
                yuvHandler.processI420(
                        videoFrame.getPlaneData(0), videoFrame.getPlaneData(1), videoFrame.getPlaneData(2),
                        videoFrame.getWidth(), videoFrame.getHeight(),
                        videoFrame.getPlaneStride(0), videoFrame.getPlaneStride(1), videoFrame.getPlaneStride(2));
            }
            PixelFormat yuvFormat = PixelFormat.PIXEL_FORMAT_I420;
            int yuvWidth = videoFrame.getWidth();
            int yuvHeight = videoFrame.getHeight();
            long longTimestamp2 = videoFrame.getTimeStampUs() / 1000;
            // Completion task handed to whichever render call below takes the frame.
            ARunnableS115S0100000_19_I1 releaseTask = new ARunnableS115S0100000_19_I1(this, 350);
            FrameHandle frameHandle = new FrameHandle(videoFrame);
            if (planeData.length == 1) {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("RtcOutput_").append(renderer.streamId));
            } else {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("RtcOutput_").append(renderer.streamId));
            }
            // Nothing is rendered once the sink itself has been released, even while this wrapper
            // is still enabled.
            if (!renderer.released) {
                BaseLiveEngine engine = renderer.sinkContext.getEngine();
                // While mixing and pushing, the default YUV path is always used; the output is
                // prepared on the render thread first when there is no target yet or the frame
                // size differs from the current output.
                if (engine != null && engine.isMixEnabled() && engine.isPushing()) {
                    if (renderer.outputTarget == null || yuvWidth != renderer.outputWidth || yuvHeight != renderer.outputHeight) {
                        RenderTaskRunner.post(renderer.renderThread, new ARunnableS4S0102000_19_I1(renderer, yuvWidth, yuvHeight, 2));
                    }
                    renderer.renderYuvFrame(planeData, planeStrides, yuvFormat, colorRange, yuvWidth, yuvHeight,
                            renderer.toRenderTimestamp(longTimestamp2), releaseTask, renderer.frameRotation, info);
                } else {
                    // Mode 1 renders through the native sink, mode 0 through the same default path
                    // as mixing, and any other mode renders nothing.
                    int renderMode = renderer.renderMode;
                    if (renderMode != 0) {
                        if (renderMode == 1) {
                            long renderTimestamp = renderer.toRenderTimestamp(longTimestamp2);
                            int frameRotation = renderer.frameRotation;
                            // 单平面时需要完整的 I420 数据
                            if (!renderer.released
                                    && (planeData.length != 1 || planeData[0].capacity() >= yuvWidth * yuvHeight * 3 / 2)
                                    && renderer.nativeRenderReady) {
                                RenderProcessor renderSink = renderer.renderSink;
                                if (renderSink != null) {
                                    renderSink.processYuvFrame(planeData, planeStrides, yuvWidth, yuvHeight, colorRange,
                                            colorSpaceType, renderTimestamp * 1000L, releaseTask, frameHandle, frameRotation, info);
                                }
                                MixFrameOutput mixOutput = renderer.mixOutput;
                                // The same planes are also fed to the mix output, but only for
                                // client-side mixing.
                                if (mixOutput != null && renderer.sinkContext.mixType == MixType.CLIENT_MIX) {
                                    mixOutput.onYuvFrame(planeData, planeStrides, yuvWidth, yuvHeight, renderTimestamp * 1000L);
                                }
                            }
                        }
                    } else {
                        if (renderer.outputTarget == null || yuvWidth != renderer.outputWidth || yuvHeight != renderer.outputHeight) {
                            RenderTaskRunner.post(renderer.renderThread, new ARunnableS4S0102000_19_I1(renderer, yuvWidth, yuvHeight, 2));
                        }
                        renderer.renderYuvFrame(planeData, planeStrides, yuvFormat, colorRange, yuvWidth, yuvHeight,
                                renderer.toRenderTimestamp(longTimestamp2), releaseTask, renderer.frameRotation, info);
                    }
                }
            }
        }

        int frameWidth = videoFrame.getWidth();
        int frameHeight = videoFrame.getHeight();
        // The first-frame event fires once, after the frame was handed to the renderer: through
        // the work handler when one exists, else directly as the legacy per-user callback or the
        // non-legacy callback.
        if (started) {
            boolean firstFrameLocal = firstFrame;
            if (firstFrameLocal) {
                firstFrame = false;
                renderConfig.interactLogService.reportFirstFrame(interactId);
                Handler handler = renderConfig.workHandler;
                if (handler != null) {
                    HandlerHelper.post(handler, new ARunnableS4S0102000_19_I1(this, frameWidth, frameHeight, 6));
                } else if (legacyMode) {
                    ((RemoteRenderEventDispatcher) renderConfig.remoteRenderEventHandler)
                            .onFirstRemoteVideoRenderForUser(frameWidth, frameHeight, interactId, userId);
                } else {
                    ((RemoteRenderEventDispatcher) renderConfig.remoteRenderEventHandler)
                            .onFirstRemoteVideoRender(frameWidth, frameHeight, interactId);
                }
            }

            SinkTimer stallMonitor = this.stallMonitor;
            SessionHolder4 sessionHolder4 = this.renderConfig.interactStatics;
            boolean enabled = this.enabled;
            boolean notReleased = !this.released;
            // The stall monitor starts on the first frame that reaches this point, with lastMs and
            // startMs set to the same time, then ticks on every frame; the listener is told a
            // remote frame was rendered.
            if (enabled && notReleased && stallMonitor != null && sessionHolder4 != null) {
                if (!stallMonitor.started) {
                    stallMonitor.started = true;
                    long currentTimeMs = System.currentTimeMillis();
                    stallMonitor.lastMs = currentTimeMs;
                    stallMonitor.startMs = currentTimeMs;
                }
                stallMonitor.tick();
                String streamId2 = this.interactId;
                StatsHost statsHost = (StatsHost) sessionHolder4;
                RtcEventListener eventListener = statsHost.eventListener;
                if (eventListener != null) {
                    eventListener.onRemoteVideoRendered(streamId2);
                }
            }
        }
    }

    /**
     * Parses the frame's external data with a native helper and, if the JSON has
     * video_e2e_delay.capture_ntp_ts greater than 0, reports server time minus capture time as the
     * end-to-end delay, e.g. 1000250 - 1000000 = 250 ms.
     */
    public final void reportE2eDelay(final ByteBuffer ttlhExtraDataBuf) {
        ByteBuffer directBuf = ttlhExtraDataBuf;
        // Heap buffers are copied into a direct buffer of the same capacity before the native
        // parse; the source is rewound afterwards so its position returns to 0.
        if (directBuf != null && !directBuf.isDirect()) {
            directBuf = ByteBuffer.allocateDirect(directBuf.capacity());
            ((Buffer) directBuf).position(0);
            directBuf.put(ttlhExtraDataBuf);
            ((Buffer) ttlhExtraDataBuf).rewind();
            ((Buffer) directBuf).position(0);
        }

        String liveProtocolStr = EffectWrapper.nativeParseStringFromByteBuffer(0, directBuf);
        if (!TextUtils.isEmpty(liveProtocolStr)) {
            // Any parse or listener failure is swallowed, so a malformed payload only skips the
            // delay report.
            try {
                JSONObject protocolJson = new JSONObject(liveProtocolStr);

                JSONObject e2eDelayJsonObject = JSONObjectProtectorUtils.getJSONObject(protocolJson, "video_e2e_delay");
                if (e2eDelayJsonObject != null) {
                    long videoGenerateNtpTs = e2eDelayJsonObject.optLong("capture_ntp_ts");
                    if (videoGenerateNtpTs > 0 && renderConfig.interactStatics != null) {
                        long videoReceiveTimeNtp = TimeUtils.getServerTimeMSec();
                        long delay = videoReceiveTimeNtp - videoGenerateNtpTs;
                        StatsHost statsHost = (StatsHost) renderConfig.interactStatics;
                        RtcEventListener eventListener = statsHost.eventListener;
                        if (eventListener != null) {
                            // The long delay is narrowed to int before it is reported.
                            eventListener.onVideoDelayInfo(interactId, (int) delay);
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * 释放渲染器资源
     */
    public final void releaseRenderer() {
        // Clears the field before cleanup so code that reads the renderer afterwards sees null.
        AVLog.debugTrace();
        InteractVideoSink sink = this.renderer;
        this.renderer = null;
        if (sink != null) {
            // Removes this sink from the factory's cache by its streamId; if the cache held a
            // different sink, that one is released too and the mismatch is logged and reported,
            // and thrown only when the debug flag is on.
            Map<String, InteractVideoSink> sinkCache = ((DefaultVideoSinkFactory) renderConfig.videoSinkFactory).sinkMap;
            InteractVideoSink removed = ((ConcurrentHashMap<String, InteractVideoSink>) sinkCache).remove(sink.streamId);
            if (removed != sink) {
                // safe check
                if (removed != null) {
                    removed.release();
                }
                String str = StringBuilderUtils.finish(StringBuilderUtils.obtain()
                        .append("remove ").append(sink.streamId)
                        .append(": expect ").append(sink).append(", actual ").append(removed));
                AVLog.iow("InteractVideoSinkFactory", str);
                AVLog.logKibana(5, "InteractVideoSinkFactory", str, null);
                AndroidRuntimeException ex = new AndroidRuntimeException(str);
                CrashReporter4.instance.report("InteractVideoSinkFactory.destroy", ex);
                if (DebugFlags19.isEnabled()) {
                    throw ex;
                }
            }
            // Reached whenever the mismatch does not throw, so this wrapper's own sink is released
            // either way.
            sink.release();
        }
    }

    /**
     * Attaches or detaches the config's mixer while the wrapper is live, then clears the sink's
     * mixDirty flag; it does nothing after release or without a sink or mixer.
     */
    public final void setRendering(boolean rendering) {
        InteractVideoSink sink = renderer;
        InteractMixManager mixerConfig = renderConfig.mixerConfig;
        if (!released && sink != null && mixerConfig != null) {
            if (rendering) {
                sink.attachMixer(mixerConfig);
            } else {
                sink.detachMixer(mixerConfig);
            }
            sink.mixDirty = false;
        }
    }

    @Override
    public final void onFrame(VideoFrame frame) {
        // Every failure, including the odd-size exception from handleFrame, is caught and logged
        // here, so nothing is thrown back to the engine.
        try {
            if (currentWidth != frame.getWidth()) {
                currentWidth = frame.getWidth();
            }
            if (currentHeight != frame.getHeight()) {
                currentHeight = frame.getHeight();
            }
            if (!renderPaused) {
                handleFrame(frame);
            }
            InteractVideoSink sink = this.renderer;
            DecodeInfo decodeInfo;
            int codecType;
            // Codec type is -1 when there is no sink or no decode info.
            if (sink != null && (decodeInfo = sink.decodeInfo) != null) {
                codecType = decodeInfo.codecType;
            } else {
                codecType = -1;
            }
            ByteBuffer externalDataInfo = frame.getExternalDataInfo();
            String extraData;
            if (externalDataInfo == null) {
                extraData = "";
            } else {
                // A missing external data buffer is treated as an empty string; otherwise its
                // bytes are decoded as UTF-8.
                extraData = StandardCharsets.UTF_8.decode(externalDataInfo).toString();
            }
            if (skipEmptyExtra && extraData.isEmpty()) {
                return;
            }
            int index = engineIndex;
            String streamId = interactId;
            int width = frame.getWidth();
            int height = frame.getHeight();
            long timestampMs = frame.getTimeStampUs() / 1000L;
            // The string is encoded again and copied into a direct buffer for the engine dispatch.
            ByteBuffer extraBuffer = ByteBuffer.wrap(extraData.getBytes(StandardCharsets.UTF_8));
            ByteBuffer directBuffer;
            if (extraBuffer != null && !extraBuffer.isDirect()) {
                directBuffer = ByteBuffer.allocateDirect(extraBuffer.capacity());
                ((Buffer) directBuffer).position(0);
                directBuffer.put(extraBuffer);
                ((Buffer) extraBuffer).rewind();
                ((Buffer) directBuffer).position(0);
            } else {
                directBuffer = extraBuffer;
            }
            if (renderConfig.engineWrapper != null) {
                BaseLiveEngine engine = renderConfig.engineWrapper.engine;
                if (engine != null) {
                    engine.dispatchRemoteFrameInfo(index, streamId, codecType, width, height, timestampMs, directBuffer);
                }
            }
            // Non-empty external data is also parsed for the end-to-end delay, using a fresh
            // buffer from the same string.
            if (!extraData.isEmpty()) {
                reportE2eDelay(ByteBuffer.wrap(extraData.getBytes(StandardCharsets.UTF_8)));
                return;
            }
        } catch (Throwable e) {
            AVLog.logKibana(6, "VideoSinkWrapper", Log.getStackTraceString(e), null);
        }
    }

    /**
     * Returns null after releaseRenderer has cleared the renderer; the same holds for the two
     * getters below.
     */
    public final SurfaceView getSurfaceView() {
        AVLog.debugTrace();
        InteractVideoSink sink = this.renderer;
        if (sink != null) {
            return sink.getSurfaceView();
        }
        return null;
    }

    public final TextureView getTextureView() {
        AVLog.debugTrace();
        InteractVideoSink sink = this.renderer;
        if (sink != null) {
            return sink.getTextureView();
        }
        return null;
    }

    public final RenderProcessor getRenderStats() {
        AVLog.debugTrace();
        InteractVideoSink sink = this.renderer;
        if (sink != null) {
            return sink.renderSink;
        }
        return null;
    }

    /**
     * Latest render cost truncated to int milliseconds, or 0 when there is no renderer or render
     * processor.
     */
    @Override
    public final int getRenderElapse() {
        int result;
        RenderProcessor renderStats = getRenderStats();
        if (renderStats != null) {
            result = (int) renderStats.getLatestRenderCostMs();
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * 统一资源释放方法，只执行一次
     */
    public final synchronized void release2() {
        // Synchronized and guarded by released, so repeated or concurrent calls tear down only
        // once.
        AVLog.debugTrace();
        if (released) {
            return;
        }
        // Flags are set before the renderer is released, so frame handling stops rendering and
        // stops reporting statistics from this point.
        released = true;
        enabled = false;

        releaseRenderer();
        stallMonitor.reset();

        interactClient = null;
        AVLog.iow("VideoSinkWrapper", StringBuilderUtils.finish(StringBuilderUtils.obtain().append(this).append(" released done")));
    }

    // 不声明受检异常地抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the checked exception leaves without being declared;
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
