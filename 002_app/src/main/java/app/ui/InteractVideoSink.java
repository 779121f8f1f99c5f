/*
 * Receives decoded remote video for one stream and passes it on for display, either through its
 * own SurfaceView or TextureView via a RenderProcessor, or into the engine as a VideoFrame. The
 * constructor chooses the route: an engine render sink, a view plus render processor, and for
 * client-side mixing a VideoMixerSource as well. I420 planes are uploaded as luminance textures on
 * the GL handler by createTexture, uploadI420Frame and uploadPlane, then deliverFrame hands a
 * texture id and transform to whichever sink is present. release posts GL cleanup to the same
 * handler and frees the sinks.
 */
package app.ui;

import app.lambda.RenderRunnable;
import app.lambda.TextureRunnable;

import android.content.Context;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.buffer.k;
import com.ss.ttlivestreamer.core.mixer.VideoMixer;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InteractVideoSink extends NodeListener3 implements Marker6 {
    public RenderTarget2 renderTarget;
    public GlRenderDrawer drawer;
    public int frameWidth;
    public int frameHeight;
    public float[] transformMatrix;
    public ByteBuffer pixelBuffer;
    public boolean released;
    public long timeOffset;
    public int frameRotation;
    public VideoRenderConfig renderHost;
    /**
     * Per-plane sizes; renderFrame only schedules a YUV draw when the first entry is above zero.
     */
    public final int[] planeSizes = {0, 0, 0};
    /**
     * When false, deliverFrame drops every frame; toggled by setRenderState.
     */
    public boolean renderEnabled = true;
    public boolean initialized;
    public boolean sinkActive;
    public final MatrixPair matrixPair;
    public boolean rendererNotified;
    /**
     * Time of the last buffer-error report, used to throttle reportBufferError to one report per
     * two seconds.
     */
    public long lastWarnTime;
    public final String streamId;
    public final InteractContext interactContext;
    public ConverterCallback converterCallback;
    public int renderMode;
    /**
     * All GL work here is posted to this handler, so GL calls stay on the thread that owns the
     * context.
     */
    public final Handler glHandler;
    public final boolean useMainHandler;
    /**
     * Enables the buffer checks and glGetError logging in uploadPlane; read from the interact
     * config and left false if that read throws.
     */
    public boolean useBufferPool;
    public VideoMixerSource mixerSink;
    public View view;
    public RenderProcessor renderSink;
    public boolean gles3Supported;
    public boolean initDone;

    @Override
    public String getTag() {
        // The tag is the fixed prefix plus nodeId, e.g. node 7 gives "InteractVideoSink_7".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InteractVideoSink_").append(nodeId));
    }

    public final SurfaceView getSurfaceView() {
        View view = this.view;
        if (view == null) {
            return null;
        }
        return view instanceof SurfaceView ? (SurfaceView) view : null;
    }

    public final TextureView getTextureView() {
        View view = this.view;
        if (view == null) {
            return null;
        }
        return view instanceof TextureView ? (TextureView) view : null;
    }

    @Override
    public final void release() {
        // Release order: mark released and reset state, post GL work to the GL thread, then free
        // the render sink and mixer. Each field is set to null afterwards, so a second call skips
        // the frees.
        AVLog.ioi("InteractVideoSink", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("begin release [").append(this).append("]")));
        this.released = true;
        this.initDone = false;
        // Clearing the offset makes the next toRelativeTimestamp call re-base on a fresh clock
        // reading.
        this.timeOffset = 0L;
        if (this.drawer != null || this.renderTarget != null) {
            // Posted rather than run inline, so any work on drawer or renderTarget happens on the
            // GL handler's thread.
            HandlerUtil.post(this.glHandler, new RenderRunnable(this, 201));
        }
        RenderProcessor renderProcessor = this.renderSink;
        if (renderProcessor != null) {
            renderProcessor.release();
            this.renderSink = null;
        }
        VideoMixerSource videoMixerSource = this.mixerSink;
        if (videoMixerSource != null) {
            // The mixer source is stopped before it is released.
            videoMixerSource.stop();
            videoMixerSource.release();
            this.mixerSink = null;
        }
        AVLog.ioi("InteractVideoSink", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("end release [").append(this).append("]")));
    }

    /**
     * On the first call the gap between the incoming timestamp and the current clock is stored,
     * and every later value is shifted by it. Example: first j = 5000 with clock 1000 gives offset
     * 4000 and returns 1000; a later j = 5500 returns 1500. If j equals the clock exactly, the
     * offset stays 0 and the next call computes it again.
     */
    public final long toRelativeTimestamp(long j) {
        if (this.timeOffset == 0L) {
            this.timeOffset = j - TimeUtils.currentTimeMs();
        }
        return j - this.timeOffset;
    }

    public final void reportBufferError(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports are throttled: within two seconds of the last sent report they are dropped.
        // lastWarnTime only advances when a callback exists, so no throttle starts without one.
        if (currentTimeMillis - this.lastWarnTime > 2000L) {
            ConverterCallback converterCallback = this.converterCallback;
            if (converterCallback != null) {
                this.lastWarnTime = currentTimeMillis;
                converterCallback.report("rtc_subscribe_render_error", "buffer_error", str, null);
            }
        }
    }

    public final void setRenderState(boolean z) {
        AVLog.ioi("InteractVideoSink", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("render old state:").append(this.renderEnabled).append(", new state:").append(z)));
        this.renderEnabled = z;
    }

    /**
     * Allocates one single-channel byte texture of i2 by i3 on texture unit i, with no initial
     * data, linear filtering from GlUtil and clamp-to-edge wrapping, so each frame only needs
     * glTexSubImage2D. The texture stays bound on that unit when the method returns.
     */
    public static int createTexture(int i, int i2, int i3) {
        int[] iArr = new int[1];
        android.opengl.GLES20.glGenTextures(1, iArr, 0);
        android.opengl.GLES20.glActiveTexture(i);
        android.opengl.GLES20.glBindTexture(3553, iArr[0]);
        android.opengl.GLES20.glTexParameterf(3553, 10241, GlUtil.getFilterType(9729));
        android.opengl.GLES20.glTexParameterf(3553, 10240, GlUtil.getFilterType(9729));
        android.opengl.GLES20.glTexParameterf(3553, 10242, 33071.0f);
        android.opengl.GLES20.glTexParameterf(3553, 10243, 33071.0f);
        android.opengl.GLES20.glTexImage2D(3553, 0, 6409, i2, i3, 0, 6409, 5121, null);
        return iArr[0];
    }

    /**
     * Uploads Y, U and V to texture units 0, 1 and 2. The chroma planes are half size rounded up:
     * a 641 by 361 frame gives 321 by 181 chroma. A null stride array passes -1, which turns off
     * the row-length setting in uploadPlane.
     */
    public final void uploadI420Frame(int[] iArr, ByteBuffer[] byteBufferArr, int[] iArr2, int i, int i2) {
        int i3 = (i + 1) >> 1;
        int i4 = (i2 + 1) >> 1;
        uploadPlane(byteBufferArr[0], 33984, iArr[0], i, i2, iArr2 != null ? iArr2[0] : -1);
        uploadPlane(byteBufferArr[1], 33985, iArr[1], i3, i4, iArr2 != null ? iArr2[1] : -1);
        uploadPlane(byteBufferArr[2], 33986, iArr[2], i3, i4, iArr2 != null ? iArr2[2] : -1);
    }

    /**
     * The buffer checks and error logging only run when useBufferPool is set; otherwise the buffer
     * goes straight to GL.
     */
    public final void uploadPlane(ByteBuffer byteBuffer, int i, int i2, int i3, int i4, int i5) {
        if (this.useBufferPool) {
            if (byteBuffer == null) {
                reportBufferError("buffer is null");
            }
            if (!byteBuffer.isDirect() && !byteBuffer.hasArray()) {
                reportBufferError("buffer is not direct, but has no array");
            }
            if (byteBuffer.isDirect() && BufferUtils.getAddress(byteBuffer) == 0L) {
                reportBufferError("buffer is direct, but has no array");
            }
        }
        android.opengl.GLES20.glActiveTexture(i);
        android.opengl.GLES20.glBindTexture(3553, i2);
        // A row length is only set on GLES3 and when the stride is at least the plane width; a
        // padded stride of 704 for a 640-wide plane makes GL skip the padding bytes.
        if (this.gles3Supported && i5 >= i3) {
            GLES30.glPixelStorei(3314, i5);
        }
        android.opengl.GLES20.glTexSubImage2D(3553, 0, 0, 0, i3, i4, 6409, 5121, byteBuffer);
        // Reset to 0 so the padded row length does not carry over into later uploads that have no
        // stride.
        if (this.gles3Supported && i5 >= i3) {
            GLES30.glPixelStorei(3314, 0);
        }
        if (this.useBufferPool) {
            int glGetError = android.opengl.GLES20.glGetError();
            if (glGetError != 0) {
                AVLog.logKibana(6, "InteractVideoSink", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateI20Image GLES error:").append(glGetError)), null);
            }
        }
    }

    /**
     * The setup order matters: the converter callback and GL handler first, then the mixer for
     * client mixing, then the output route. When useEngineSink is false a view is created;
     * otherwise the engine's render sink is used. A missing Context returns early, leaving
     * initDone false.
     */
    public InteractVideoSink(String streamId, boolean useTextureView, int renderMode, boolean useEngineSink, FixedSizeHelper fixedSizeHelper, Handler handler, boolean processorFlag, boolean useMainHandler) {
        this.initialized = true;
        this.sinkActive = true;
        this.matrixPair = new MatrixPair();
        this.rendererNotified = false;
        this.lastWarnTime = 0L;
        this.streamId = streamId;
        this.interactContext = fixedSizeHelper.interactContext;
        VPassInteractCfg vPassInteractCfg = this.interactContext.interactConfig;
        BaseLiveEngine engine = this.interactContext.getController();
        if (engine != null) {
            this.converterCallback = engine.getServiceHolder().serviceLocator.getService(ConverterCallback.class);
        }
        this.renderMode = renderMode;
        // With no handler given, the main GL handler is used.
        this.glHandler = handler != null ? handler : GLThreadManager.getMainGlHandle();
        this.useMainHandler = useMainHandler;
        try {
            this.initialized = true;
            this.sinkActive = true;
            this.useBufferPool = vPassInteractCfg.LJI();
            AVLog.logKibana(4, "InteractVideoSink", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mUseBufferPoolInSingleView: ").append(this.useBufferPool)), null);
        } catch (Exception e) {
            // keep the defaults
        }
        InteractContext ctx = this.interactContext;
        // A mixer source is only taken for client-side mixing, and only when useMainHandler is
        // false and none is held yet.
        if (ctx.mixType == MixType.CLIENT_MIX && !this.useMainHandler && this.mixerSink == null) {
            Controller controller = ctx.getController();
            if (controller != null) {
                this.mixerSink = controller.getMixerSource();
                if (mixerSink != null) {
                    mixerSink.start();
                    mixerSink.setDescription(VideoMixer.VideoMixerDescription.INVISIABLE());
                }
            }

        }
        if (!useEngineSink) {
            Context context = this.interactContext.context;
            if (context != null) {
                this.view = useTextureView ? new TextureView(context) : new SurfaceView(context);
            } else {
                AVLog.iow("InteractVideoSink", "Maybe livecore is being released.");
                return;
            }

        } else {
            BaseLiveEngine controller = this.interactContext.getController();
            if (controller != null && controller.getPipeline() != null) {
                this.renderSink = this.interactContext.getController().createRenderSink(streamId);
            }

        }
        // Only the view path reaches this block, so the render processor from here replaces any
        // renderSink. GLES3 support is checked against the view's context, and uploadPlane reads
        // the result.
        View view = this.view;
        if (view != null) {
            RenderProcessor renderSink = this.interactContext.getController().createRenderProcessor(view, handler, processorFlag);
            this.renderSink = renderSink;
            if (renderSink instanceof AuxStreamSink) {
                AuxStreamSink sink = (AuxStreamSink) renderSink;
                sink.enableFlag = true;
                sink.syncFlag = false;
            }
            this.gles3Supported = GlUtil.isGLES3Support(view.getContext());
        }

        this.initDone = true;
        AVLog.ioi("InteractVideoSink", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("new interactvideosink: uid ").append(streamId).append(", view ").append(this.view).append(", renderSink ").append(this.renderSink)));
    }

    /**
     * Draws the YUV planes into renderTarget on the GL handler only when both renderTarget and
     * drawer exist and the first plane size is positive. The draw task gets booleanRef; only if it
     * reads true here is the target texture passed to deliverFrame as a 2D texture with rotation
     * 0.
     */
    public final void renderFrame(ByteBuffer[] planes, int[] textureIds, PixelFormat format, int type, int width, int height, long timestamp, RenderRunnable callback, int frameFlags, Map logInfo) {
        AtomicBoolean booleanRef = new AtomicBoolean(false);
        if (renderTarget != null && drawer != null && planeSizes[0] > 0) {
            Runnable yuvDrawTask = new YuvDrawTask(this, format, width, planes, height, textureIds, type, booleanRef);
            HandlerUtil.post(glHandler, yuvDrawTask);
        }
        if (booleanRef.get()) {
            RenderTarget2 target = renderTarget;
            if (target != null) {
                deliverFrame(target.textureId, width, height, 0, frameFlags, timestamp, PixelFormat.TEXTURE_2D, null, callback, logInfo, null);
            }
        }
    }

    /**
     * Picks a texture transform, then routes the frame: to the engine when it is initialized and
     * renders in-engine, otherwise to the render processor and, for client mixing, the mixer.
     */
    public final void deliverFrame(int textureId, int width, int height, int rotation, int frameFlags, long timestamp, PixelFormat format, VideoFrameHolder frameHolder, Runnable callback, Map logInfo, float[] transform) {
        float[] fArr = transform;
        if (!renderEnabled) {
            return;
        }
        // When matrix caching is on, the last input matrix is copied into matrixPair and the
        // stored result is reused while the input is unchanged, so no new flip matrix is built per
        // frame.
        boolean render = MatrixFactory.matrixPairEnabled;
        if (render) {
            MatrixPair matrixPair = this.matrixPair;
            boolean unchanged = matrixPair.transform != null
                    && (matrixPair.lastMatrix2 == null && transform == null || Arrays.equals(matrixPair.lastMatrix2, transform));
            if (!unchanged) {
                matrixPair.lastMatrix2 = transform != null ? Arrays.copyOf(transform, transform.length) : null;
                if (transform == null) {
                    // A null transform becomes a vertical flip about y = 0.5, mapping y to 1 - y;
                    // e.g. y = 0.2 maps to 0.8.
                    Matrix flip = new Matrix();
                    flip.preTranslate(0.0F, 0.5F);
                    flip.preScale(1.0F, -1.0F);
                    flip.preTranslate(0.0F, -0.5F);
                    fArr = MatrixUtil.toFloatArray(flip);
                }
                matrixPair.transform = fArr;
            }
            fArr = this.matrixPair.transform;
        } else if (transform == null) {
            Matrix flip = MatrixFactory.create(true);
            flip.preTranslate(0.0F, 0.5F);
            flip.preScale(1.0F, -1.0F);
            flip.preTranslate(0.0F, -0.5F);
            fArr = MatrixUtil.toFloatArray(flip);
        }
        BaseLiveEngine controller = this.interactContext.getController();
        if (controller != null && controller.isInitDone() && controller.isRenderInEngine()) {
            // OES textures are handed on asynchronously, so the frame holder is retained first to
            // keep the frame alive until the posted task runs.
            if (format == PixelFormat.TEXTURE_OES) {
                if (frameHolder != null) {
                    frameHolder.retain();
                }
                ViewUtils.postRunnable(this.glHandler, new TextureRunnable(this, fArr, width, height, textureId, frameHolder, controller, timestamp, 0));
            } else {
                // For 2D textures, the texture id is wrapped in a texture buffer with its own
                // vertical flip about the centre. When the engine asks for it, the preset
                // transform array from MatrixConstants is set as well.
                Matrix matrix = new Matrix();
                matrix.preTranslate(0.5F, 0.5F);
                matrix.preScale(1.0F, -1.0F);
                matrix.preTranslate(-0.5F, -0.5F);
                k textureBuffer = new k(width, height, TextureType.RGB, textureId, matrix, (SurfaceTextureHelper) null, (Runnable) null);
                if (controller.useTransformMatrix()) {
                    textureBuffer.setTransformMatrixArray(MatrixConstants.TRANSFORM);
                }
                Bundle bundle = new Bundle();
                ViewUtils.putString("stream_id", streamId, bundle);
                pushVideoFrame(new VideoFrame(textureBuffer, 0, timestamp), bundle);
                // The first-frame callback fires only once per sink, after the first 2D frame is
                // pushed to the engine; rendererNotified blocks later calls.
                if (!rendererNotified) {
                    FrameListener frameListener = renderHost.frameListener;
                    String s = streamId;
                    ((FirstFrameListener) frameListener).onFirstFrame(0, 0, s);
                    rendererNotified = true;
                    return;
                }
            }
        } else {
            RenderProcessor renderProcessor = renderSink;
            if (renderProcessor != null) {
                // The timestamp is multiplied by 1000 before it is handed on, e.g. 40 becomes
                // 40000. The same scaling is used for the mixer.
                renderProcessor.pushTextureTask(textureId, format == PixelFormat.TEXTURE_OES, width, height, rotation, fArr, timestamp * 1000L, frameHolder, callback, frameFlags, logInfo);
            }
            VideoMixerSource videoMixerSource = mixerSink;
            if (videoMixerSource != null && interactContext.mixType == MixType.CLIENT_MIX) {
                videoMixerSource.pushFrame(1000L * timestamp, textureId, width, height, fArr, 0, format == PixelFormat.TEXTURE_OES);
                return;
            }
        }
    }
}
