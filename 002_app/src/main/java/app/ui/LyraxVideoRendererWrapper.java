/*
 * Renders video frames delivered through the ILyraxVideoRenderer interface by sending them to one
 * of two FrameProcessor instances: a normal one and a single-view one used for the main stream.
 * renderFrame checks that a render id is configured, wraps the frame, passes it through the
 * optional frame filter and the dropFrames flag, and then calls deliverFrame. deliverFrame either
 * pushes a GL texture with its texture matrix, or prepares I420 planes (a packed copy, or the
 * native planes with strides) and picks a color range and color space before pushing them. After
 * each push it notifies the size listener. The object monitor guards the processors, config and
 * target view, while listenerLock guards the size listener. release and setFrameProcessors release
 * replaced processors outside those locks.
 */
package app.ui;

import runnables.DetectorRunnable;
import runnables.SizeRunnable;

import android.content.Context;
import android.graphics.Matrix;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.View;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.realx.video.YuvHelper;
import com.ss.bytertc.engine.data.ColorSpace;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.VideoContentType;
import com.ss.bytertc.engine.data.VideoFrameType;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.lyraxwrapper.LyraxVideoFrameWrapper;
import com.ss.lyrax.subscriber.LyraxVideoRenderConfig;
import com.ss.lyrax.video.ILyraxVideoRenderer;
import com.ss.lyrax.video.LyraxVideoFrame;
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class LyraxVideoRendererWrapper implements ILyraxVideoRenderer {

    private static final String TAG = "LyraxVideoRendererWrapper";
    /**
     * Interval between raw-frame debug traces; repeatFrameCount counts the frames seen between two
     * traces.
     */
    private static final long DEBUG_TRACE_INTERVAL_MS = 10 * 1000L;
    /**
     * Minimum gap between two texture-matrix log lines, about one line every 2 seconds.
     */
    private static final long LYRAX_MATRIX_LOG_INTERVAL_MS = 2 * 1000L;
    /**
     * Only the first 12 texture frames get the detailed input log, including the framebuffer pixel
     * probe.
     */
    private static final int LYRAX_RENDER_LOG_FRAME_COUNT = 12;

    public final Context appContext;
    public final boolean useTextureView;
    public final boolean useNativeYuv;
    public final boolean forceGles3;
    /**
     * Set only in setFrameProcessors, and only when forceGles3 is true. The YUV path reads this
     * cached value in that case and does not query GLES3 support on every frame.
     */
    public boolean gles3Supported;
    public final boolean hwDecoderEnabled;
    public final boolean delayRender;
    public final long renderDelayMs;
    public final boolean isHwDecoderCurrent;
    public final InteractConfig interactConfig;
    /**
     * Always 0 here; yuvMode is reset to it whenever the hardware-decoder path is not taken.
     */
    public final int rtcDeliverType;
    /**
     * Volatile so that renderFrame and handleFrame can check it without taking the monitor; it is
     * only ever set to true, inside release.
     */
    public volatile boolean released;

    /**
     * Any value above 0 keeps frames off the hardware-decoder layout path in deliverFrame.
     */
    public float effectScale;
    public boolean enabled = true;
    public FrameFilter frameFilter;
    public FrameProcessor normalProcessor;
    public FrameProcessor singleViewProcessor;
    public volatile boolean singleViewEnabled;
    public volatile boolean useSingleViewForSub;
    public SizeChangeListener sizeListener;
    public Runnable releaseListener;
    public View renderTargetView;
    public LyraxVideoRenderConfig renderConfig;
    /**
     * 0 selects pushI420Frame and 1 selects pushI420FrameWithLayout. It is set to 1 only when the
     * hardware-decoder branch accepts a frame.
     */
    public int yuvMode;
    /**
     * Passed to every push. updateProcessMode sets it to 1 when the active render processor is
     * running, and the hardware-decoder branch overwrites it per frame.
     */
    public int processMode;
    /**
     * Start time of the one-off render delay in the hardware-decoder branch; 0 means the delay has
     * not started yet.
     */
    public long waitStartMs;
    public long lastDebugTraceMs;
    public int repeatFrameCount;

    public final ColorRangeReporter colorRangeReporter;
    /**
     * Guards sizeListener and the hand-off of firstSizeNotify, separately from the object monitor,
     * so listener changes never wait on frame delivery.
     */
    public final Object listenerLock = new Object();

    public final synchronized String getRenderId() {
        return renderConfig == null ? "null" : renderConfig.renderId;
    }

    /**
     * Called with the monitor held, so isMainStream sees a consistent renderConfig and the
     * processor pair it returns belongs together.
     */
    public final synchronized FrameProcessor getActiveProcessor() {
        return isMainStream() ? singleViewProcessor : normalProcessor;
    }

    /**
     * Returns true only when single view is enabled and a non-empty render id is configured. In
     * that case a main-stream index always selects single view, and any other index does so only
     * when useSingleViewForSub is set. Callers in this class hold the monitor because renderConfig
     * is read without locking here.
     */
    public final boolean isMainStream() {
        if (!singleViewEnabled) {
            return false;
        }

        LyraxVideoRenderConfig config = renderConfig;
        if (config == null || config.renderId == null || config.renderId.isEmpty()) {
            return false;
        }

        int streamIndex = getStreamIndex(config.renderId);
        if (streamIndex == StreamIndex.STREAM_INDEX_MAIN.value()) {
            return true;
        }

        return useSingleViewForSub;
    }

    /**
     * Pushes the current sizeListenerEnabled value to the render processors of both the normal and
     * single-view processors. The references are copied under the lock, and the calls are made
     * outside it.
     */
    public final void applyProcessorEnable() {
        boolean due = sizeListenerEnabled;
        FrameProcessor normal;
        FrameProcessor single;
        synchronized (this) {
            normal = normalProcessor;
            single = singleViewProcessor;
        }

        if (normal != null) {
            RenderProcessor renderProcessor = normal.getRenderProcessor();
            if (renderProcessor != null) {
                renderProcessor.setEnable(due);
            }
        }
        if (single != null) {
            RenderProcessor renderProcessor = single.getRenderProcessor();
            if (renderProcessor != null) {
                renderProcessor.setEnable(due);
            }
        }
    }

    /**
     * Reads the stream index from the text after the last underscore. For example, "room_1" gives
     * 1. "abc_" and "_1" have the underscore at the end or the start, so they fall back to the
     * main index, as does a suffix that fails to parse.
     */
    private static int getStreamIndex(String renderId) {
        if (renderId.isEmpty()) {
            return StreamIndex.STREAM_INDEX_MAIN.value();
        }

        int underscore = renderId.lastIndexOf('_');
        if (underscore <= 0 || underscore >= renderId.length() - 1) {
            return StreamIndex.STREAM_INDEX_MAIN.value();
        }

        try {
            return CastIntegerProtector.parseInt(renderId.substring(underscore + 1));
        } catch (NumberFormatException error) {
            return StreamIndex.STREAM_INDEX_MAIN.value();
        }
    }

    @Override
    public final synchronized LyraxVideoRenderConfig getConfig() {
        // Returns a new config that carries only the render id, so callers cannot change the
        // stored instance.
        return renderConfig == null ? null : new LyraxVideoRenderConfig(renderConfig.renderId);
    }

    @Override
    public final int getRenderElapse() {
        // The processor reference is taken under the lock, but the cost query runs outside it. A
        // missing processor reports 0 ms.
        FrameProcessor processor = null;
        synchronized (this) {
            processor = getActiveProcessor();
        }
        if (processor == null) {
            return 0;
        }

        return (int) processor.getLatestRenderCostMs();
    }

    @Override
    public final View getRenderTargetView() {
        synchronized (this) {
            return renderTargetView;
        }
    }


    @Override
    public final void release() {
        FrameProcessor normal = null;
        FrameProcessor single = null;
        Runnable listener = null;
        synchronized (this) {
            if (!released) {
                released = true;
                enabled = false;
                renderConfig = null;
                frameFilter = null;
                listener = releaseListener;
                releaseListener = null;
                normal = normalProcessor;
                single = singleViewProcessor;
                normalProcessor = null;
                singleViewProcessor = null;
            }
        }

        // The size listener is cleared under its own lock, so notifySizeChanged, which checks
        // released under listenerLock, stops handing it out.
        synchronized (listenerLock) {
            sizeListener = null;
        }
        abnormalDetector.set(null);

        // The release listener runs outside both locks, and its exceptions are logged so that the
        // processors are still released.
        if (listener != null) {
            try {
                listener.run();
            } catch (Throwable throwable) {
                AVLog.ioe(TAG, "release listener error", throwable);
            }
        }

        // When one processor serves both roles, it is released only once.
        if (normal == single) {
            single = null;
        }
        releaseProcessor(normal);
        releaseProcessor(single);
    }

    /**
     * Release errors are logged and swallowed, so releasing one processor cannot stop the other
     * from being released.
     */
    public static void releaseProcessor(FrameProcessor processor) {
        if (processor == null) {
            return;
        }

        try {
            processor.release();
        } catch (Throwable throwable) {
            AVLog.ioe(TAG, "releaseProcessor error, processor=" + processor, throwable);
        }
    }

    public final void setSizeListener(SizeChangeListener listener) {
        synchronized (listenerLock) {
            // After release, new listeners are ignored so that release cannot be followed by a
            // fresh listener registration.
            if (released) {
                return;
            }
            sizeListener = listener;
        }
    }

    /**
     * Optional detector that is read once per frame. release sets it to null, which stops both the
     * texture and the YUV analysis.
     */
    public final AtomicReference<TTLHAbnormalDetectorJava> abnormalDetector = new AtomicReference<>(null);

    // 控制首次notify
    public volatile boolean firstSizeNotify = true;

    /**
     * Not read or written anywhere else in this class.
     */
    public volatile boolean frameReady = true;
    // 是否先通知size变化
    public volatile boolean sizeListenerEnabled = true;

    /**
     * When true, frames that passed the filter are still dropped before delivery.
     */
    public volatile boolean dropFrames = false;

    /**
     * Counts the texture frames already logged in detail, up to LYRAX_RENDER_LOG_FRAME_COUNT.
     */
    public int renderLogCount;
    public long lastMatrixLogMs;

    public LyraxVideoRendererWrapper(RendererBuilder builder) {
        this.appContext = builder.appContext;
        this.rtcDeliverType = 0;
        this.useNativeYuv = builder.useNativeYuv;
        this.useTextureView = builder.useTextureView;
        this.forceGles3 = builder.forceGles3;
        this.released = false;
        // rtcDeliverType is fixed to 0 above, so every instance starts in the plain pushI420Frame
        // mode.
        this.yuvMode = rtcDeliverType;
        this.colorRangeReporter = builder.colorRangeReporter;
        this.interactConfig = builder.interactConfig;
        this.hwDecoderEnabled = builder.hwDecoderEnabled;
        this.delayRender = builder.delayRender;
        this.renderDelayMs = builder.renderDelayMs;
        this.isHwDecoderCurrent = builder.hwDecoderCurrent;
        AVLog.iow(TAG, this + " rtcDeliverType:" + rtcDeliverType + " useTextureView:" + builder.textureViewLog);

    }

    @Override
    public final void initConfig(LyraxVideoRenderConfig config) {
        synchronized (this) {
            if (released || config == null) {
                return;
            }
            renderConfig =  new LyraxVideoRenderConfig(config.renderId);
        }
    }
    @Override
    public final void renderFrame(LyraxVideoFrame videoFrame) {
        // released is checked without the lock first as a cheap early exit; handleFrame checks it
        // again.
        if (videoFrame == null || released) {
            return;
        }

        LyraxVideoFrameWrapper videoFrameInfo = null;
        boolean canReceive = false;
        synchronized (this) {
            // Frames are ignored until initConfig has stored a non-empty render id.
            if(renderConfig != null && renderConfig.renderId != null && !renderConfig.renderId.isEmpty()) {
                canReceive = true;
            }
        }

        if(!canReceive) {
            return;
        }

        videoFrameInfo = new LyraxVideoFrameWrapper(videoFrame);

        handleFrame(videoFrameInfo);
    }
    /**
     * Any exception thrown during filtering or delivery is logged and swallowed here, including
     * the odd-size check in deliverFrame, so a bad frame never reaches the caller.
     */
    public final void handleFrame(LyraxVideoFrameWrapper videoFrame) {
        if (!enabled || released) {
            return;
        }

        try {
            FrameFilter filter;
            synchronized (this) {
                filter = frameFilter;
            }
            // The filter is called as a DefaultFrameFilter, and a false return drops the frame.
            if (filter != null && !((DefaultFrameFilter) filter).onVideoFrame(this, videoFrame)) {
                return;
            }

            if (dropFrames) {
                return;
            }

            deliverFrame(videoFrame);
        } catch (Throwable throwable) {
            AVLog.ioe(TAG, "onFrame error", throwable);
        }
    }

    /**
     * The processor is chosen under the lock, while the push happens outside it. A size runnable
     * is created only when that processor exists and the stream is either the main stream or has a
     * target view. The same condition later triggers notifySizeChanged.
     */
    public final void deliverFrame(LyraxVideoFrameWrapper videoFrame) {
        FrameProcessor processor = null;
        SizeRunnable sizeRunnable = null;
        boolean shouldNotifySize = false;

        synchronized (this) {
            boolean main = isMainStream();
            processor = main ? singleViewProcessor : normalProcessor;
            shouldNotifySize = processor != null && (main || renderTargetView != null);
        }

        if (processor == null) {
            return;
        }

        HashMap<String, Object> extData = new HashMap<>();
        if (useTextureView) {
            extData.put("render_start_server_ntp_ms", TimeUtils.currentTimeMs());
        }
        // The GL sync handle is forwarded only when it is positive, so a frame without one adds no
        // entry.
        if (videoFrame.getGLSync() > 0) {
            extData.put("lyrax_gl_sync", videoFrame.getGLSync());
        }
        if (shouldNotifySize) {
            // The SizeRunnable carries the frame dimensions and goes into the push along with the
            // frame.
            sizeRunnable = new SizeRunnable(this, videoFrame.getWidth(), videoFrame.getHeight(), 9);
        }

        if (videoFrame.getFrameType() == VideoFrameType.GL_TEXTURE) {
            // Any texture format other than TEXTURE_2D is treated as OES.
            PixelFormat pixelFormat = videoFrame.getPixelFormat() == VideoPixelFormat.TEXTURE_2D
                    ? PixelFormat.TEXTURE_2D : PixelFormat.TEXTURE_OES;
            float[] inputMatrix = videoFrame.getTextureMatrix();
            float[] matrix = inputMatrix;
            // When no matrix is supplied, three pre-operations prepend a vertical flip about y =
            // 0.5 to the MatrixFactory matrix. A texture y of 0.25 maps to 0.75, and 0 maps to 1.
            if (inputMatrix == null) {
                Matrix helperMatrix = MatrixFactory.createMatrix(true);
                helperMatrix.preTranslate(0.0f, 0.5f);
                helperMatrix.preScale(1.0f, -1.0f);
                helperMatrix.preTranslate(0.0f, -0.5f);
                matrix = MatrixUtil.toFloatArray(helperMatrix);
            }
            long now = TimeUtils.currentTimeMs();
            // Throttled by lastMatrixLogMs. For example, frames at 0 ms, 1500 ms and 2100 ms log
            // at 0 and 2100 only.
            if (now - lastMatrixLogMs >= LYRAX_MATRIX_LOG_INTERVAL_MS) {
                lastMatrixLogMs = now;
                AVLog.logKibana(Log.INFO, TAG,
                        "LyraxCapturePreviewMatrix phase=renderer"
                                + " input_matrix_null=" + (inputMatrix == null)
                                + " fallback_applied=" + (inputMatrix == null)
                                + " render_id=" + getRenderId()
                                + " texture_id=" + videoFrame.getTextureID()
                                + " pixel_format=" + videoFrame.getPixelFormat()
                                + " content_type=" + videoFrame.getContentType()
                                + " frame_egl=" + eglContextString(videoFrame.getEGLContext())
                                + " shared_egl=" + eglContextString(GLThreadManager.getEGLContext())
                                + " same_egl=" + (videoFrame.getEGLContext() == GLThreadManager.getEGLContext())
                                + " gl_sync=" + videoFrame.getGLSync()
                                + " timestamp_us=" + videoFrame.getTimeStampUs()
                                + " input=" + formatMatrix(inputMatrix)
                                + " output=" + formatMatrix(matrix), null);
            }
            // The pixel probe runs only for TEXTURE_2D frames with a positive texture id and size;
            // the others log a skip or invalid marker.
            if (renderLogCount < LYRAX_RENDER_LOG_FRAME_COUNT) {
                renderLogCount++;
                String inputSample = "skip_" + pixelFormat;
                if (pixelFormat == PixelFormat.TEXTURE_2D) {
                    int textureId = videoFrame.getTextureID();
                    int width = videoFrame.getWidth();
                    int height = videoFrame.getHeight();
                    if (textureId > 0 && width > 0 && height > 0) {
                        int[] prevFbo = new int[1];
                        int[] tempFbo = new int[1];
                        // The current framebuffer binding is saved so it can be restored after the
                        // temporary framebuffer is deleted, leaving the caller's GL state
                        // unchanged.
                        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, prevFbo, 0);
                        GLES20.glGenFramebuffers(1, tempFbo, 0);
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, tempFbo[0]);
                        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                                GLES20.GL_TEXTURE_2D, textureId, 0);
                        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
                        String result;
                        if (status == GLES20.GL_FRAMEBUFFER_COMPLETE) {
                            // Reads one RGBA pixel at the center of the texture; a 1280x720 frame
                            // is sampled at (640, 360).
                            int sampleX = Math.max(0, width / 2);
                            int sampleY = Math.max(0, height / 2);
                            ByteBuffer pixel = ByteBuffer.allocateDirect(4);
                            GLES20.glReadPixels(sampleX, sampleY, 1, 1, GLES20.GL_RGBA,
                                    GLES20.GL_UNSIGNED_BYTE, pixel);
                            // Masking with 0xff turns each signed byte into a 0–255 channel value.
                            int r = pixel.get(0) & 0xff;
                            int g = pixel.get(1) & 0xff;
                            int b = pixel.get(2) & 0xff;
                            int a = pixel.get(3) & 0xff;
                            result = "status=" + formatHex(status) + ", rgba=" + r + "," + g + "," + b + "," + a;
                        } else {
                            result = "status=" + formatHex(status) + ", rgba=unavailable";
                        }
                        // The texture is detached before the binding is restored and the
                        // framebuffer deleted. glGetError then reports any error raised during the
                        // probe.
                        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                                GLES20.GL_TEXTURE_2D, 0, 0);
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, prevFbo[0]);
                        GLES20.glDeleteFramebuffers(1, tempFbo, 0);
                        int glError = GLES20.glGetError();
                        inputSample = result + ", error=" + formatHex(glError);
                    } else {
                        inputSample = "invalid_texture";
                    }
                }
                AVLog.logKibana(Log.INFO, TAG,
                        "LyraxCapturePreviewRender phase=renderer_input"
                                + " index=" + renderLogCount
                                + " render_id=" + getRenderId()
                                + " texture_id=" + videoFrame.getTextureID()
                                + " output_format=" + pixelFormat
                                + " frame_egl=" + eglContextString(videoFrame.getEGLContext())
                                + " current_egl=" + eglContextString(EGL14.eglGetCurrentContext())
                                + " gl_sync=" + videoFrame.getGLSync()
                                + " input_sample=" + inputSample, null);
            }
            TTLHAbnormalDetectorJava detector = abnormalDetector.get();
            if (detector != null) {
                RenderProcessor renderProcessor = processor.getRenderProcessor();
                if (renderProcessor != null) {
                    Handler handler = renderProcessor.getHandler();
                    if (handler != null) {
                        // The frame is retained for the detector task. If posting to the render
                        // handler fails, the extra reference is released at once so it is not
                        // leaked.
                        videoFrame.retain();
                        if (!ViewUtils.post(handler,
                                new DetectorRunnable(videoFrame, pixelFormat, detector,
                                        videoFrame.getPixelFormat(), 19))) {
                            videoFrame.release();
                        }
                    }
                }
            }

            processor.pushTexture(
                    videoFrame.getTextureID(), videoFrame.getWidth(), videoFrame.getHeight(), videoFrame.getRotation().value(),
                    processMode,
                    videoFrame.getTimeStampUs() / 1000,
                    pixelFormat,
                    new VideoFrameHolder(videoFrame),
                    sizeRunnable,
                    extData,
                    matrix
            );
        } else {
            ByteBuffer[] buffers;
            int[] strides = null;
            // The native planes and their strides are used only when useNativeYuv is set and GLES3
            // is available. With forceGles3, the cached gles3Supported value decides; otherwise
            // the context is queried for each frame. In every other case the planes are packed
            // into one I420 buffer and strides stay null.
            if (!useNativeYuv || !(forceGles3 ? gles3Supported
                    : (appContext != null && GlUtil.isGLES3Support(appContext)))) {
                int width = videoFrame.getWidth();
                int height = videoFrame.getHeight();

                // 对于纯 byte[] memory, 先转换为正常的 I420 格式，以便于上层直接使用
                int total = width * height + ((width + 1) / 2 * ((height + 1) / 2)) * 2;
                ByteBuffer i420Buffer = ByteBuffer.allocateDirect(total);
                YuvHelper.I420Copy(
                        videoFrame.getPlaneData(0), videoFrame.getPlaneStride(0),
                        videoFrame.getPlaneData(1), videoFrame.getPlaneStride(1),
                        videoFrame.getPlaneData(2), videoFrame.getPlaneStride(2),
                        i420Buffer, width, height
                );
                // Rewinds the copied buffer so that consumers read it from the first byte.
                i420Buffer.position(0);
                buffers = new ByteBuffer[]{i420Buffer};
            } else { //如果硬件支持gles3.0， 可以支持I420的包内宽度
                buffers = new ByteBuffer[] {
                        videoFrame.getPlaneData(0),
                        videoFrame.getPlaneData(1),
                        videoFrame.getPlaneData(2)
                };
                strides = new int[] {
                        videoFrame.getPlaneStride(0),
                        videoFrame.getPlaneStride(1),
                        videoFrame.getPlaneStride(2),
                };
            }
            // Counts frames between traces. A trace logs the count and resets it, so a 30 fps
            // stream reports about 300 repeats every 10 seconds.
            repeatFrameCount++;
            long current = System.currentTimeMillis();
            if (current - lastDebugTraceMs >= DEBUG_TRACE_INTERVAL_MS) {
                lastDebugTraceMs = current;
                AVLog.debugTrace(buffers, videoFrame.getExternalDataInfo(), videoFrame.getPixelFormat().toString(),
                        videoFrame.getWidth(), videoFrame.getHeight(), videoFrame.getRotation(), videoFrame.getTimeStampUs(),
                        " (repeat " + repeatFrameCount + " times)");
                repeatFrameCount = 0;
            }

            // Checked again because the wrapper may have been released or disabled while the
            // planes were being prepared.
            if (enabled && !released) {
                // Sizes that are zero, negative or odd are rejected with an exception, which
                // handleFrame catches and logs, so the frame is dropped.
                if (videoFrame.getWidth() <= 0 || videoFrame.getHeight() <= 0
                        || (videoFrame.getWidth() % 2 != 0) || (videoFrame.getHeight() % 2 != 0)) {
                    throw new AndroidRuntimeException("Illegal yuv width " + videoFrame.getWidth() + " height " + videoFrame.getHeight());
                }

                // When enabled, the color range is measured from the Y plane by the reporter
                // instead of being taken from the frame's color space.
                boolean enableRender = interactConfig != null && !interactConfig.rtcUseVideoRangeDefault;
                int colorRange = 0;//0:full range  1:limit range
                int colorSpace = 0;//1:601 2:709 (hw decoder frames)

                boolean ret = false;
                if (hwDecoderEnabled) {
                    if (!isHwDecoderCurrent) {
                        AVLog.d(TAG, "current is hw decoder ignore");
                    } else {
                        boolean waiting = false;
                        // The delay counts from the first frame that reaches this branch. With a
                        // delay of 500 ms, a frame 300 ms later still waits and one 600 ms later
                        // passes.
                        if (delayRender && renderDelayMs > 0) {
                            if (waitStartMs == 0L) {
                                waitStartMs = System.currentTimeMillis();
                                waiting = true;
                            } else {
                                if (System.currentTimeMillis() - waitStartMs < renderDelayMs) {
                                    AVLog.d(TAG, "waiting, delay " + renderDelayMs + "ms");
                                    waiting = true;
                                }
                            }
                        }

                        // The layout path needs a normal I420 raw-memory frame and no positive
                        // effectScale. Any other frame falls back to mode 0.
                        if (!waiting && (videoFrame.getPixelFormat() == VideoPixelFormat.I420 &&
                                videoFrame.getFrameType() == VideoFrameType.RAW_MEMORY &&
                                videoFrame.getContentType() == VideoContentType.NORMAL_FRAME &&
                                !(effectScale > (float) 0.0))) {
                            processMode = 1;
                            yuvMode = 1;
                            ColorSpace colorSpace1 = videoFrame.getColorSpace();
                            switch (colorSpace1) {
                                case BT601_FULL_RANGE:
                                    colorRange = 0;
                                    colorSpace = 1;
                                    break;
                                case BT601_LIMITED_RANGE:
                                    colorRange = 1;
                                    colorSpace = 1;
                                    break;
                                case BT709_FULL_RANGE:
                                    colorRange = 0;
                                    colorSpace = 2;
                                    break;
                                case BT709_LIMITED_RANGE:
                                    colorRange = 1;
                                    colorSpace = 2;
                                    break;
                                // An unknown color space keeps colorSpace at 0 and assumes limited
                                // range.
                                default:
                                    colorRange = 1;
                                    break;
                            }
                            ret = true;
                        }
                    }
                    // When the hardware path rejects the frame, both modes are reset, so a
                    // previous acceptance does not carry over to this frame.
                    if (!ret) {
                        processMode = 0;
                        yuvMode = rtcDeliverType;
                    }
                }

                // This is reached when the hardware path is off or the frame was rejected, and
                // colorSpace then stays 0. Without the reporter, only the two full-range spaces
                // map to 0 and everything else maps to 1.
                if (!ret) {
                    if (enableRender && colorRangeReporter != null) {
                        colorRangeReporter.reportI420(buffers[0], videoFrame.getWidth(), videoFrame.getHeight());
                        colorRange = colorRangeReporter.colorRange;
                    } else {
                        colorRange = (videoFrame.getColorSpace() == ColorSpace.BT601_FULL_RANGE || videoFrame.getColorSpace() == ColorSpace.BT709_FULL_RANGE) ? 0 : 1;
                    }
                }


                AVLog.d(TAG, "format:" + videoFrame.getPixelFormat() + " colorSpace:" + videoFrame.getColorSpace());
                TTLHAbnormalDetectorJava detector = abnormalDetector.get();
                if (detector != null) {
                    // The detector reads the frame's own planes and strides, not the packed copy.
                    detector.processI420(videoFrame.getPlaneData(0), videoFrame.getPlaneData(1), videoFrame.getPlaneData(2),
                            videoFrame.getWidth(), videoFrame.getHeight(), videoFrame.getPlaneStride(0),
                            videoFrame.getPlaneStride(1), videoFrame.getPlaneStride(2));
                }

                FrameHandle frameHandle = new FrameHandle(videoFrame);
                // yuvMode 0 uses the plain push; any other value uses the layout push with the
                // same arguments.
                if (yuvMode == 0) {
                    processor.pushI420Frame(
                            colorRange, colorSpace,
                            videoFrame.getWidth(), videoFrame.getHeight(),
                            processMode,
                            videoFrame.getTimeStampUs() / 1000,
                            PixelFormat.PIXEL_FORMAT_I420,
                            frameHandle,
                            sizeRunnable,
                            extData,
                            strides,
                            buffers
                    );
                } else {
                    processor.pushI420FrameWithLayout(
                            colorRange, colorSpace,
                            videoFrame.getWidth(), videoFrame.getHeight(),
                            processMode,
                            videoFrame.getTimeStampUs() / 1000,
                            PixelFormat.PIXEL_FORMAT_I420,
                            frameHandle,
                            sizeRunnable,
                            extData,
                            strides,
                            buffers
                    );
                }
            }
        }
        // Called after the push, so the listener hears about a size only once the frame has been
        // handed to the processor.
        if (shouldNotifySize) {
            notifySizeChanged(videoFrame.getWidth(), videoFrame.getHeight());
        }
    }

    /**
     * firstSizeNotify is read and cleared under listenerLock, so exactly one call passes
     * first=true. The listener itself is called outside the lock.
     */
    public final void notifySizeChanged(int width, int height) {
        boolean first = false;
        SizeChangeListener listener = null;
        synchronized (listenerLock) {
            if (released || !sizeListenerEnabled || sizeListener == null) {
                return;
            }
            first = firstSizeNotify;
            firstSizeNotify = false;
            listener = sizeListener;
        }

        listener.notifySizeChangedFirst(width, height, first);

    }

    public static String formatHex(int value) {
        return "0x" + Integer.toHexString(value);
    }

    public static String eglContextString(EGLContext context) {
        if (context == null) {
            return "null";
        }

        return context + "/native=" + context.getNativeHandle();
    }

    /**
     * Prints the diagonal scale entries m0 and m5, the translation entries m12 and m13 of the
     * column-major GL layout, and m15. Arrays shorter than 16 elements are reported by their
     * length.
     */
    public static String formatMatrix(float[] matrix) {
        if (matrix == null) {
            return "null";
        }
        if (matrix.length < 16) {
            return "invalid_len_" + matrix.length;
        }
        return "m0=" + matrix[0]
                + ",m5=" + matrix[5]
                + ",m12=" + matrix[12]
                + ",m13=" + matrix[13]
                + ",m15=" + matrix[15];
    }

    /**
     * Swaps in new processors and releases the ones they replace. After release, the processors
     * passed in are released right away instead of being stored, so they are never leaked.
     */
    public final void setFrameProcessors(FrameProcessor normal, FrameProcessor singleView) {
        FrameProcessor oldNormal = null;
        FrameProcessor oldSingle = null;
        View targetView = null;
        boolean changed = false;

        synchronized (this) {
            if (released) {
                oldNormal = normal;
                oldSingle = singleView;
            } else {
                if (normalProcessor != normal) {
                    oldNormal = normalProcessor;
                    normalProcessor = normal;
                    changed = true;
                }
                if (singleViewProcessor != singleView) {
                    oldSingle = singleViewProcessor;
                    singleViewProcessor = singleView;
                    changed = true;
                }
                if (changed) {
                    targetView = renderTargetView;
                }
            }
        }

        // A processor that filled both old slots is released only once.
        if (oldNormal == oldSingle) {
            oldSingle = null;
        }
        releaseProcessor(oldNormal);
        releaseProcessor(oldSingle);

        if (!changed) {
            return;
        }

        AVLog.ioi(TAG, "setFrameProcessors normalProcessor=" + normal
                + ", singleViewProcessor=" + singleView
                + ", oldNormal=" + oldNormal
                + ", oldSingleView=" + oldSingle
                + ", renderTargetView=" + targetView
                + ", renderConfig=" + renderConfig);

        // Newly installed processors are bound to the current target view so they can draw at
        // once.
        if (normal != null && targetView != null) {
            normal.setRenderTargetWindow(targetView);
        }
        if (singleView != null && targetView != null) {
            singleView.setRenderTargetWindow(targetView);
        }

        // Refreshes the cached GLES3 flag that the YUV path uses when forceGles3 is set. A failed
        // check counts as unsupported.
        if (forceGles3) {
            try {
                if (appContext != null) {
                    gles3Supported = GlUtil.isGLES3Support(appContext);
                }
            } catch (Throwable throwable) {
                AVLog.ioe(TAG, "refreshGles3Support error", throwable);
                gles3Supported = false;
            }
        }
        updateProcessMode(getActiveProcessor());
        applyProcessorEnable();
    }

    /**
     * processMode becomes 1 only when the processor exists and its render processor reports that
     * it is running.
     */
    public final void updateProcessMode(FrameProcessor processor) {
        RenderProcessor renderProcessor;
        processMode = processor != null
                && (renderProcessor = processor.getRenderProcessor()) != null
                && renderProcessor.isRunning() ? 1 : 0;
    }

    @Override
    public final void setEnableSingleView(boolean enable) {
        // Changing single view can switch the active processor, so processMode and the enable
        // state are recomputed.
        singleViewEnabled = enable;
        updateProcessMode(getActiveProcessor());
        applyProcessorEnable();
    }

    @Override
    public final void setRenderTargetView(View view) {
        FrameProcessor normal = null;
        FrameProcessor single = null;
        View oldView = null;
        synchronized (this) {
            if (released) {
                AVLog.iow(TAG, "setRenderTargetView ignored, already released, targetView=" + view + ", renderConfig=" + renderConfig);
                return;
            }
            oldView = renderTargetView;
            renderTargetView = view;
            normal = normalProcessor;
            single = singleViewProcessor;
            // Unlike setFrameProcessors, this binds the view to the processors while the monitor
            // is held.
            if (normal != null) {
                normal.setRenderTargetWindow(view);
            }
            if (single != null) {
                single.setRenderTargetWindow(view);
            }
        }
        AVLog.ioi(TAG, "setRenderTargetView targetView=" + view
                + ", oldTargetView=" + oldView
                + ", normalProcessor=" + normal
                + ", singleViewProcessor=" + single
                + ", renderConfig=" + renderConfig);
        // processMode is refreshed because binding a view may change whether the render processor
        // is running.
        updateProcessMode(getActiveProcessor());
    }

    @Override
    public final void setRenderTargetWindow(View view) {
        // Binding is handed off to RenderTargetViewHelper, which receives this wrapper together
        // with the view.
        RenderTargetViewHelper.bindRenderView(this, view);
    }
}
