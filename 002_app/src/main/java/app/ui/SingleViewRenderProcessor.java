/*
 * Turns I420 byte-buffer frames and GL textures into texture frames handed to mixManager.onData,
 * each tagged with the stream id. For byte-buffer frames, the caller blocks on invokeAndWait while
 * the handler thread sets up textures and a render target through ensureTextureDrawer, then
 * uploads and draws the YUV data through YuvDrawTask2; on success the render target's texture is
 * sent from the caller's thread. Texture frames either go out directly or are posted to the
 * handler. The mutable GL fields are used on the handler thread, and the volatile released flag
 * makes the frame-pushing methods return early once release has run.
 */
package app.ui;

import Y.ARunnableS0S0403100_19_I1;
import Y.ARunnableS115S0100000_19_I1;
import Y.ARunnableS4S0102000_19_I1;

import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.util.AndroidRuntimeException;
import android.view.View;

import com.ss.ttlivestreamer.core.buffer.FrameBuffer;
import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleViewRenderProcessor implements FrameProcessor {
    /**
     * Receives every outgoing frame; when null, sendTextureFrame returns without sending anything.
     */
    public final InteractMixManager mixManager;
    /**
     * Stored in the bundle under "stream_id"; being non-null also makes 2D textures bypass the
     * handler in pushTexture.
     */
    public final String streamId;
    public final boolean useTransform;
    public final boolean checkGlErrors;
    /**
     * Set once by release and never cleared; it is read on both the caller and handler threads,
     * including by YuvDrawTask2.
     */
    public volatile boolean released;
    /**
     * Thread that owns the GL work; when null, I420 frames are dropped and release tears down
     * inline.
     */
    public final Handler handler;
    public final TextureUploader yuvConverter;

    /**
     * Size the drawer and render target were last prepared for; ensureTextureDrawer compares it,
     * and releaseResources zeroes it so the next check fails and setup runs again.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Three texture names passed together to uploadYuv and drawYuv; index 0 being above zero is
     * the test for "allocated" used throughout.
     */
    public final int[] textureIds = { 0, 0, 0 };
    public RenderTarget2 renderTarget;
    public GlRenderDrawer drawer;
    /**
     * Direct scratch buffer for width-padded copies, reused across frames and reallocated only
     * when too small.
     */
    public ByteBuffer yuvBuffer;
    /**
     * Built lazily by YuvDrawTask2 on the first draw and kept until releaseResources clears it.
     */
    public float[] transformMatrix;

    public SingleViewRenderProcessor(Handler handler, InteractMixManager mixManager, String streamId, boolean useTransform,
                                     boolean enableLogging, boolean checkGlErrors, ConverterCallback converterCallback) {
        this.mixManager = mixManager;
        this.streamId = streamId;
        this.handler = handler;
        this.useTransform = useTransform;
        this.checkGlErrors = checkGlErrors;
        this.yuvConverter = new TextureUploader(
                "LyraxSingleViewRenderProcessor", enableLogging, checkGlErrors, converterCallback);
    }

    @Override
    public RenderProcessor getRenderProcessor() {
        // No inner RenderProcessor exists, so callers always get null.
        return null;
    }

    @Override
    public long getLatestRenderCostMs() {
        return 0L;
    }

    @Override
    public void setRenderTargetWindow(View renderTargetWindow) {
        // 空实现
    }

    @Override
    public void setCornerRadius(float radius) {
        // 空实现
    }

    /**
     * bufferSize, stride, callback and map are ignored; the callback is never run here.
     */
    @Override
    public void pushYuvFrame(int rotation, int bufferSize, int width, int height,
                             int stride, long timestamp, PixelFormat pixelFormat,
                             FrameHandle frame, ARunnableS4S0102000_19_I1 callback, Map map,
                             int[] strides, ByteBuffer[] buffers) {
        forwardByteBufferFrame(buffers, strides, pixelFormat, rotation, width, height, timestamp, frame);
    }

    @Override
    public boolean pushByteBufferFrame(int rotation, int bufferSize, int width, int height,
                                       int stride, long timestamp, PixelFormat pixelFormat,
                                       FrameHandle frame, ARunnableS4S0102000_19_I1 callback, Map map,
                                       int[] strides, ByteBuffer[] buffers) {
        // Returns true even when the frame was dropped or drawing failed.
        forwardByteBufferFrame(buffers, strides, pixelFormat, rotation, width, height, timestamp, frame);
        return true;
    }

    @Override
    public void pushTexture(int textureId, int width, int height,
                            int textureTarget, int transformType, long timestamp,
                            PixelFormat pixelFormat, VideoFrameHolder frameHolder,
                            ARunnableS4S0102000_19_I1 onComplete, Map map, float[] texTransform) {

        if (released) {
            return;
        }

        // OES and 2D textures are handled here; any other format goes straight to
        // sendTextureFrame.
        if (pixelFormat == PixelFormat.TEXTURE_OES
                || pixelFormat == PixelFormat.TEXTURE_2D) {

            // A 2D texture with a stream id is sent synchronously on the caller's thread; OES, or
            // 2D without a stream id, goes through the handler, and is dropped silently when there
            // is no handler.
            if (pixelFormat == PixelFormat.TEXTURE_2D && streamId != null) {
                sendTextureFrame(textureId, width, height, timestamp);

            } else if (handler != null) {
                // The retain keeps the holder alive until the posted task runs; if posting fails,
                // the release below balances it at once. onComplete and map are not used on any
                // path.
                frameHolder.retain();
                if (!ViewUtils.postToHandler(handler, new ARunnableS0S0403100_19_I1(
                        pixelFormat, this, width, height, textureId,
                        frameHolder, texTransform, timestamp, 1))) {
                    frameHolder.release();
                }
            }
        } else {
            sendTextureFrame(textureId, width, height, timestamp);
        }
    }

    @Override
    public void release() {
        // Repeat calls return immediately; the flag is set before teardown so concurrent pushes
        // and queued draw tasks already see it.
        if (released) {
            return;
        }
        released = true;

        // With a handler, cleanup runs on the handler's thread and the caller blocks until it
        // finishes; this is the same task the error paths use in place of calling releaseResources
        // off that thread.
        if (handler != null) {
            HandlerUtil.invokeAndWait(handler, new ARunnableS115S0100000_19_I1(
                    this, 356));
        } else {
            releaseResources();
        }
    }

    /**
     * Returns whether textures, drawer and render target exist for exactly width x height;
     * otherwise it runs the setup task on the handler, waits for it, and checks again.
     */
    public boolean ensureTextureDrawer(int width, int height) {
        if (handler == null) {
            return false;
        }

        if (viewWidth == width && viewHeight == height
                && renderTarget != null
                && drawer != null
                && textureIds[0] > 0) {
            return true;
        }

        try {
            HandlerUtil.invokeAndWait(handler, new ARunnableS4S0102000_19_I1(
                    this, width, height, 8));
        } catch (Throwable e) {
            AVLog.ioe("LyraxSingleViewRenderProcessor", "ensureTextureDrawer error", e);
            // After a failure, resources are freed directly only when already on the handler's
            // looper thread, so the GL deletes run on the thread that owns the context.
            if (ViewUtils.currentThread() == handler.getLooper().getThread()) {
                releaseResources();
            } else if (handler != null) {
                HandlerUtil.invokeAndWait(handler, new ARunnableS115S0100000_19_I1(
                        this, 356));
            } else {
                releaseResources();
            }
            return false;
        }

        // Re-checks the real state rather than trusting the setup task, so a setup that leaves any
        // piece unset still yields false.
        return viewWidth == width && viewHeight == height
                && renderTarget != null
                && drawer != null
                && textureIds[0] > 0;
    }

    /**
     * Must run with a current GL context; creates a GL_TEXTURE_2D with linear min/mag filtering
     * and clamp-to-edge wrapping, allocating width x height single-channel GL_LUMINANCE bytes with
     * no data, and leaves it bound on the given texture unit.
     */
    public static final int createTexture(int textureUnit, int width, int height) {
        int[] textureIdHolder = new int[1];

        GLES20.glGenTextures(1, textureIdHolder, 0);
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(3553, textureIdHolder[0]);
        GLES20.glTexParameterf(3553, 10241, GlUtil.getFilterType(9729));
        GLES20.glTexParameterf(3553, 10240, GlUtil.getFilterType(9729));

        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);

        GLES20.glTexImage2D(3553, 0, 6409, width, height, 0,
                6409, 5121, null);

        return textureIdHolder[0];
    }

    /**
     * Copies lines rows of srcStride bytes from source's current position, moving dest forward by
     * destStride per row. Source's limit is reset for each row and its position ends just past the
     * last row, so consecutive calls continue through a packed buffer. Example: srcStride 6,
     * destStride 8, 2 lines writes dest bytes 0–5 and 8–13 and leaves the skipped bytes as they
     * were. dest needs room for lines × destStride bytes.
     */
    public static final void copyPlane(ByteBuffer source, int srcStride, ByteBuffer dest,
                                       int lines, int destStride) {
        for (int i = 0; i < lines; i++) {
            source.limit(source.position() + srcStride);
            dest.put(source);
            if (destStride > srcStride) {
                dest.position(dest.position() + destStride - srcStride);
            }
        }
    }

    /**
     * Validates the buffers, then draws I420 data into the render target and sends its texture.
     * Bad input is reported to CrashReporter4 and thrown only when DebugFlags19.isDebug() is true;
     * otherwise the frame is dropped.
     */
    public void forwardByteBufferFrame(ByteBuffer[] buffers, int[] strides, PixelFormat colorFormat,
                                       int rotation, int width, int height,
                                       long timestampMs, FrameHandle frame) {
        if (released) {
            return;
        }
        if (buffers == null || buffers.length == 0) {
            AndroidRuntimeException error = new AndroidRuntimeException("BUG!");
            CrashReporter4.INSTANCE.report("LyraxSingleViewRenderProcessor." + "forwardByteBufferFrameToMixManager" + ":buffers_null_or_empty", error);
            if (!DebugFlags19.isDebug()) return;
            throw error;
        }

        if (buffers.length == 1) {
            ByteBuffer buffer = buffers[0];
            if (buffer == null) {
                AndroidRuntimeException error = new AndroidRuntimeException("BUG!");
                CrashReporter4.INSTANCE.report("LyraxSingleViewRenderProcessor." + "forwardByteBufferFrameToMixManager" + ":buffer0_null", error);
                if (!DebugFlags19.isDebug()) return;
                throw error;
            }
            // A single packed buffer must hold a full I420 frame: for 1280x720, 1280*720*3/2 =
            // 1,382,400 bytes. A smaller buffer is dropped without a report, and exactly two
            // buffers pass these checks unexamined.
            int expectedSize = width * height * 3 / 2;
            if (buffer.capacity() < expectedSize) {
                return;
            }
        } else if (buffers.length >= 3) {
            if (buffers[0] == null || buffers[1] == null || buffers[2] == null) {
                AndroidRuntimeException error = new AndroidRuntimeException("BUG!");
                CrashReporter4.INSTANCE.report("LyraxSingleViewRenderProcessor." + "forwardByteBufferFrameToMixManager" + ":plane_null", error);
                if (!DebugFlags19.isDebug()) return;
                throw error;
            }
        }

        // Only I420 is drawn; any other format is reported as a bug.
        if (colorFormat == PixelFormat.PIXEL_FORMAT_I420) {
            Handler handler = this.handler;
            if (handler == null) {
                return;
            }
            com.ss.bytertc.engine.video.VideoFrame videoFrame = frame.rtcFrame;
            if (videoFrame != null) {
                videoFrame.retain();
            }
            try {
                // A false result returns early, and the finally still releases the frame handle.
                boolean ready = ensureTextureDrawer(width, height);
                if (!ready) {
                    return;
                }

                final ByteBuffer[] planes = buffers;
                final PixelFormat pixelFormat = colorFormat;
                final int[] planeStrides = strides;
                final int frameRotation = rotation;
                // Set only by YuvDrawTask2 after a complete draw; invokeAndWait blocks, so reading
                // it afterwards sees the task's result.
                final AtomicBoolean success = new AtomicBoolean(false);
                final int frameWidth = width;
                final int frameHeight = height;
                final SingleViewRenderProcessor processor = this;

                try {
                    HandlerUtil.invokeAndWait(handler, new YuvDrawTask2(
                            processor, pixelFormat, frameWidth, planes,
                            frameHeight, planeStrides, frameRotation, success));
                } catch (Throwable t) {
                    AVLog.ioe("LyraxSingleViewRenderProcessor", "loadYuvAndDraw invoke error", t);
                    if (ViewUtils.currentThread() == handler.getLooper().getThread()) {
                        releaseResources();
                    } else if (this.handler != null) {
                        HandlerUtil.invokeAndWait(this.handler, new ARunnableS115S0100000_19_I1(
                                this, 356));
                    } else {
                        releaseResources();
                    }
                }

                if (success.get()) {
                    RenderTarget2 target = this.renderTarget;
                    if (target != null) {
                        // Sends the render target's texture, which holds the drawn frame, not any
                        // input plane.
                        sendTextureFrame(target.textureId, width, height, timestampMs);
                    }
                }
            } finally {
                // Runs on every path once the I420 branch is entered, including the early returns.
                frame.release();
            }
        } else {
            AndroidRuntimeException error = new AndroidRuntimeException("BUG!");
            CrashReporter4.INSTANCE.report("LyraxSingleViewRenderProcessor." + "forwardByteBufferFrameToMixManager", error);
            if (!DebugFlags19.isDebug()) return;
            throw error;
        }
    }

    /**
     * Wraps a texture in an RGB FrameBuffer and hands it to mixManager; it does nothing once
     * released or without a mixManager.
     */
    public void sendTextureFrame(int textureId, int width, int height, long timestampMs) {
        if (released) {
            return;
        }

        if (mixManager == null) {
            return;
        }

        // Vertical flip around the texture center
        Matrix flipMatrix = new Matrix();
        // Pre-concatenation applies these steps in reverse order, so a coordinate y becomes 1 - y
        // (0.25 → 0.75) while x is unchanged.
        flipMatrix.preTranslate(0.5f, 0.5f);
        flipMatrix.preScale(1.0f, -1.0f);
        flipMatrix.preTranslate(-0.5f, -0.5f);

        FrameBuffer buffer = new FrameBuffer(
                width, height,
                ColorFormat.RGB,
                textureId,
                flipMatrix,
                (SurfaceTextureHelper) null,
                (Runnable) null);

        if (useTransform) {
            // useTransform also attaches DefaultTransform.MATRIX alongside the flip matrix.
            buffer.setTransformMatrixArray(DefaultTransform.MATRIX);
        }

        // The frame is given rotation 0.
        VideoFrame frame = new VideoFrame(buffer, 0, timestampMs);
        try {
            Bundle bundle = new Bundle();
            String streamId = this.streamId;
            if (streamId != null) {
                ViewUtils.putString("stream_id", streamId, bundle);
            }
            this.mixManager.onData(frame, bundle);
        } catch (Throwable t) {
            AVLog.ioe("LyraxSingleViewRenderProcessor", "sendTextureFrameToMixManager error", t);
        } finally {
            frame.release();
        }
    }

    /**
     * Must run on the GL thread. Deletes all three textures when the first is allocated, then
     * zeroes the names, releases drawer and render target, and drops scratch buffer, matrix and
     * size, so the next ensureTextureDrawer rebuilds everything. It does not set released, so
     * after the error paths later frames can still set up again.
     */
    public void releaseResources() {
        if (textureIds[0] > 0) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            for (int i = 0; i < textureIds.length; i++) {
                textureIds[i] = 0;
            }
        }

        if (drawer != null) {
            drawer.release();
            drawer = null;
        }

        RenderTarget2 target = this.renderTarget;
        if (target != null) {
            target.release();
            this.renderTarget = null;
        }

        this.yuvBuffer = null;
        this.transformMatrix = null;
        this.viewWidth = 0;
        this.viewHeight = 0;
    }
}
