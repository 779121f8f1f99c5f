/*
 * Redraws an incoming texture frame into an offscreen render target with a vertical flip and
 * passes the result on, in one of two ways chosen by kind. Kind 0 draws into an
 * InteractVideoSink's lazily built target, wraps it as a VideoFrame tagged with the stream id and
 * delivers it, notifying the renderer's event handler once, on the first frame. Kind 1 draws an
 * OES or RGB texture into a SingleViewRenderProcessor's target and sends that target's texture id
 * on. Both release the incoming FrameBuffer once drawing is done, and the object fields hold
 * different types depending on kind.
 */
package Y;

import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Bundle;

import app.ui.BaseLiveEngine;
import app.ui.ColorFormat;
import app.ui.DefaultTransform;
import app.ui.ExceptionFilter;
import app.ui.FrameBuffer;
import app.ui.InteractVideoSink;
import app.ui.MatrixUtil;
import app.ui.PixelFormat;
import app.ui.RemoteRenderEventHandler;
import app.ui.RemoteVideoRenderer;
import app.ui.RenderConfig;
import app.ui.RenderTarget;
import app.ui.SingleViewRenderProcessor;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.core.buffer.TextureBufferImpl;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.utils.AVLog;

public class RenderFrameRunnable implements Runnable {
    // Selects which task run() performs; the object fields hold different types per kind.
    public final int kind;

    /**
     * For kind 0, owner is the InteractVideoSink, transform a float[] and config the
     * BaseLiveEngine; for kind 1, owner is the PixelFormat, transform the processor and config the
     * float[] matrix.
     */
    public Object owner;
    public Object transform;
    public int width;
    public int height;
    public int textureId;
    public Object texture;
    public Object config;
    public long timestamp;

    public final void renderFrameToSink() {
        InteractVideoSink sink = (InteractVideoSink)this.owner;
        // The render target and drawer are built on first use and then kept on the sink, so later
        // frames reuse them and only resize the target.
        if (sink.textureFrame == null) {
            RenderConfig renderConfig = new RenderConfig();
            renderConfig.enabled = false;
            sink.textureFrame = new RenderTarget(renderConfig);
        }
        if (sink.drawer == null) {
            sink.drawer = new GlRenderDrawer();
        }
        // Flip vertically around the texture centre.
        Matrix matrix = MatrixUtil.toMatrix(0, (float[])this.transform);
        // Because the calls pre-concatenate, a point is first shifted by -0.5, mirrored, shifted
        // back and then given the original transform, so y 0.25 becomes 0.75 while x is unchanged.
        matrix.preTranslate(0.5f, 0.5f);
        matrix.preScale(1f, -1f);
        matrix.preTranslate(-0.5f, -0.5f);
        sink.textureFrame.resize(this.width, this.height);
        // Drawing goes into the sink's own framebuffer; binding 0 afterwards returns rendering to
        // the default framebuffer.
        GLES20.glBindFramebuffer(36160, sink.textureFrame.frameBuffer);
        sink.drawer.drawOes(this.textureId, null, MatrixUtil.toFloatArray(matrix), 0, 0, this.width, this.height);
        // glFinish blocks until the draw has completed, so the source texture can be released and
        // the target texture handed on with its contents in place.
        GLES20.glFinish();
        GLES20.glBindFramebuffer(36160, 0);
        FrameBuffer texture = (FrameBuffer)this.texture;
        if (texture != null) {
            texture.release();
        }
        int frameTextureId = sink.textureFrame.textureId;
        Matrix flipMatrix = new Matrix();
        flipMatrix.preTranslate(0.5f, 0.5f);
        flipMatrix.preScale(1f, -1f);
        flipMatrix.preTranslate(-0.5f, -0.5f);
        TextureBufferImpl buffer = new TextureBufferImpl(this.width, this.height, ColorFormat.RGB, frameTextureId, flipMatrix, (SurfaceTextureHelper)null, (Runnable)null);
        // When the engine asks for it, the buffer's transform is set to
        // DefaultTransform.TRANSFORM_MATRIX in place of the flip matrix built above.
        if (((BaseLiveEngine)this.config).useDefaultTransform()) {
            buffer.setTransformMatrixArray(DefaultTransform.TRANSFORM_MATRIX);
        }
        Bundle bundle = new Bundle();
        ViewUtils.putString("stream_id", sink.streamId, bundle);
        sink.deliverVideoFrame(new VideoFrame(buffer, 0, this.timestamp), bundle);
        // The flag is set after the callback, so only the first frame delivered by each sink calls
        // onFirstRemoteVideoRender.
        if (!sink.firstFrameNotified) {
            RemoteRenderEventHandler eventHandler = sink.renderHost.eventHandler;
            String streamId = sink.streamId;
            ((RemoteVideoRenderer)eventHandler).onFirstRemoteVideoRender(0, 0, streamId);
            sink.firstFrameNotified = true;
        }
    }

    public static final void runRenderFrame(RenderFrameRunnable task) {
        TraceLogger.beginSection("InteractVideoSink@c470.onTextureVideoFrameInternal$1");
        try {
            task.renderFrameToSink();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("InteractVideoSink@c470.onTextureVideoFrameInternal$1");
    }

    public static final void runForwardFrame(RenderFrameRunnable task) {
        SingleViewRenderProcessor processor = (SingleViewRenderProcessor)task.transform;
        FrameBuffer texture = (FrameBuffer)task.texture;
        int width = task.width;
        int height = task.height;
        // Kind 1 stores its values in different fields from kind 0, and these reads undo that
        // mapping.
        float[] transform = (float[])task.config;
        PixelFormat format = (PixelFormat)task.owner;
        int textureId = task.textureId;
        long timestamp = task.timestamp;
        TraceLogger.beginSection("LyraxSingleViewRenderProcessor@ac26.forwardTextureFrameToMixManager$1L");
        // A released processor, or a drawer setup that fails, drops the frame, but the incoming
        // texture is still released so it is not held.
        if (processor.released) {
            if (texture != null) {
                texture.release();
            }
            TraceLogger.endSection("LyraxSingleViewRenderProcessor@ac26.forwardTextureFrameToMixManager$1L");
            return;
        }
        if (!processor.ensureTextureDrawer(width, height)) {
            if (texture != null) {
                texture.release();
            }
            TraceLogger.endSection("LyraxSingleViewRenderProcessor@ac26.forwardTextureFrameToMixManager$1L");
            return;
        }
        RenderTarget renderTarget = processor.renderTarget;
        GlRenderDrawer drawer = processor.drawer;
        if (renderTarget != null && drawer != null) {
            try {
                Matrix matrix;
                // A null transform falls back to an identity matrix before the flip is added.
                if (transform != null) {
                    matrix = MatrixUtil.toMatrix(0, transform);
                } else {
                    matrix = new Matrix();
                }
                // Flip vertically around the texture centre.
                matrix.preTranslate(0.5f, 0.5f);
                matrix.preScale(1f, -1f);
                matrix.preTranslate(-0.5f, -0.5f);
                float[] matrixArray = MatrixUtil.toFloatArray(matrix);
                renderTarget.resize(width, height);
                GLES20.glBindFramebuffer(36160, renderTarget.frameBuffer);
                // Only TEXTURE_OES is drawn as an external OES texture; every other format goes
                // through the RGB draw.
                if (format == PixelFormat.TEXTURE_OES) {
                    drawer.drawOes(textureId, null, matrixArray, 0, 0, width, height);
                } else {
                    drawer.drawRgb(textureId, null, matrixArray, 0, 0, width, height);
                }
                GLES20.glFinish();
                GLES20.glBindFramebuffer(36160, 0);
                processor.sendTextureFrame(renderTarget.textureId, width, height, timestamp);
            } catch (Throwable throwable) {
                AVLog.ioe("LyraxSingleViewRenderProcessor", "forwardTextureFrameToMixManager error", throwable);
                processor.releaseResources();
            } finally {
                if (texture != null) {
                    texture.release();
                }
            }
            TraceLogger.endSection("LyraxSingleViewRenderProcessor@ac26.forwardTextureFrameToMixManager$1L");
            return;
        }
        // Reached when the render target or the drawer is null; the frame is dropped and its
        // texture released.
        if (texture != null) {
            texture.release();
        }
        TraceLogger.endSection("LyraxSingleViewRenderProcessor@ac26.forwardTextureFrameToMixManager$1L");
    }

    public RenderFrameRunnable(Object owner, Object transform, int width, int height, int textureId, Object texture, Object config, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.transform = transform;
        this.width = width;
        this.height = height;
        this.textureId = textureId;
        this.texture = texture;
        this.config = config;
        this.timestamp = timestamp;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                 RenderFrameRunnable.runRenderFrame(this);
                break;
            }
            case 1: {
                 RenderFrameRunnable.runForwardFrame(this);
                break;
            }
        }
    }

    @Override public String toString() {
        return kind + "_" + super.toString();
    }
}
