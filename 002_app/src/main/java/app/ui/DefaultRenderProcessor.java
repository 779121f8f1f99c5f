/*
 * Feeds video frames to a RenderProcessor that a ViewRenderFactory builds lazily for the current
 * target View. Texture frames go straight to the renderer through drawTexture, and
 * processByteBufferFrame hands I420 buffers over unchanged. processByteBufferFrameAsTexture
 * instead validates the buffers and posts GL setup and a YuvDrawTask3 to the GL handler, which
 * upload the planes and draw them into a framebuffer; it then passes that framebuffer's texture
 * back through drawTexture. Renderer state is guarded by this object's lock, GL objects are
 * handled on the GL handler, and the volatile released flag stops every path once release has run.
 */
package app.ui;

import Y.ARunnableS115S0100000_19_I1;
import Y.ARunnableS4S0102000_19_I1;

import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.AndroidRuntimeException;
import android.view.View;

import com.ss.bytertc.engine.video.VideoFrame;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DefaultRenderProcessor implements FrameProcessor {
    /**
     * When true, the draw task calls glFinish after drawing, so it blocks until the GPU is done
     * before unbinding the framebuffer.
     */
    public final boolean finishAfterDraw;
    public final int frameHeight;
    public final int frameWidth;
    /**
     * Render target of the YUV draw; its textureId is what processByteBufferFrameAsTexture
     * forwards. Null means GL setup has not run yet or was torn down.
     */
    public Framebuffer framebuffer;
    public GlRenderDrawer drawer;
    /**
     * Three texture ids passed together to uploadYuv and drawYuv; a first id above 0 is the only
     * check used to decide that they exist.
     */
    public final int[] textureIds;
    /**
     * Size the GL objects were last set up for; a mismatch with the incoming frame triggers setup
     * again, and releaseGlResources resets it to 0.
     */
    public int textureWidth;
    public int textureHeight;
    /**
     * Projection cached by the draw task on first use and kept until releaseGlResources clears it.
     */
    public float[] matrix;
    /**
     * Volatile so the frame paths can test it without taking the lock; once set to true it is
     * never reset.
     */
    public volatile boolean released;
    public final Handler ownerHandler;
    public final Handler glHandler;
    public final boolean mirrorX;
    public final boolean mirrorY;
    /**
     * Decides how copyPlane fills row padding and whether the draw task trims padded columns with
     * its projection.
     */
    public final boolean stretchToFit;
    public final boolean sharedEgl;
    public final boolean reserved;
    public final boolean rotateFrame;
    public RenderProcessor renderer;
    /**
     * When false, releaseRenderer drops the reference without calling release on the renderer.
     */
    public boolean ownsRenderer;
    public View targetView;
    public float cornerRadius;
    public final ViewRenderFactory factory;
    /**
     * Timestamps that throttle the two drop paths to one update per 2000 ms each.
     */
    public long lastDropLogTime;
    public long lastDropLogTimeOwned;

    /**
     * Uploads the Y, U and V planes into textureIds from the GL draw task.
     */
    public final TextureUploader renderThread;
    /**
     * Direct buffer the draw task reuses for repacked planes; it only ever grows, and
     * releaseGlResources drops it.
     */
    public ByteBuffer scratchBuffer;

    /**
     * z maps to stretchToFit, z2 to finishAfterDraw, and i, i2 to the expected frame width and
     * height; the mirror, EGL and rotate flags are fixed here.
     */
    public DefaultRenderProcessor(ViewRenderFactory argRenderFactory, Handler handlerOwner, Handler handlerGl, boolean z, boolean z2, int i, int i2, boolean traceFrames) {
        textureIds = new int[]{0, 0, 0};
        ownsRenderer = true;
        factory = argRenderFactory;
        ownerHandler = handlerOwner;
        Handler handler = handlerGl;
        // Without a handler, GL work goes to the main GL handle from GLThreadManager.
        glHandler = handler == null ? GLThreadManager.getMainGlHandle() : handler;
        sharedEgl = false;
        mirrorX = true;
        mirrorY = false;
        stretchToFit = z;
        finishAfterDraw = z2;
        reserved = false;
        rotateFrame = false;
        frameWidth = i;
        frameHeight = i2;
        renderThread = new TextureUploader("LyraxDefaultRenderProcessor", traceFrames, false, null);
    }

    /**
     * Its callers already hold the lock, and it takes the lock again, which works because Java
     * monitors are reentrant. Returns null when released or when either the factory or the target
     * view is missing.
     */
    public final RenderProcessor createRenderer() {
        RenderProcessor created;
        synchronized (this) {
            if (released) {
                return null;
            }
            ViewRenderFactory f = factory;
            View view = targetView;
            created = f != null && view != null ? f.create(view, ownerHandler, sharedEgl) : null;
            // Sinks receive the fixed mirror flags from the constructor: mirrorX true, mirrorY
            // false.
            if (created instanceof AuxStreamSink) {
                ((AuxStreamSink) created).mirrorX = mirrorX;
                ((AuxStreamSink) created).mirrorY = mirrorY;
            }
            // Each new renderer is set unflipped, flushed and given the stored corner radius, so a
            // radius set before the view arrived still applies.
            if (created != null) {
                created.setFlipped(false);
                created.flush();
                created.setCornerRadius(cornerRadius);
            }
            return created;
        }
    }

    /**
     * The renderer is built on first use after a view is set; later calls return the same one
     * until releaseRenderer or a view change clears it.
     */
    public final RenderProcessor ensureRenderer() {
        synchronized (this) {
            if (released) {
                return null;
            }
            if (renderer == null && targetView != null) {
                renderer = createRenderer();
            }
            return renderer;
        }
    }

    public final void releaseRenderer() {
        synchronized (this) {
            if (renderer != null) {
                // A renderer marked as not owned is only dereferenced here, never released.
                if (ownsRenderer) renderer.release();
                renderer = null;
            }
        }
    }

    /**
     * With a GL handler the teardown task is posted to it; with none, the resources are released
     * on the calling thread.
     */
    public final void releaseOnGlThread() {
        Handler handler = glHandler;
        if (handler != null) {
            HandlerUtil.postSafely(handler, new ARunnableS115S0100000_19_I1(this, 355));
        } else {
            releaseGlResources();
        }
    }

    /**
     * Deletes all three textures, releases the drawer and framebuffer, and clears the size, matrix
     * and scratch buffer, so the next frame sees missing GL state and sets it up again. Repeated
     * calls do nothing extra because each step first checks for null or a zero id.
     */
    public final void releaseGlResources() {
        {
            if (textureIds[0] > 0) {
                GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
                for (int i = 0; i < textureIds.length; i++) textureIds[i] = 0;
            }
            GlRenderDrawer d = drawer;
            if (d != null) {
                d.release();
                drawer = null;
            }
            Framebuffer f = framebuffer;
            if (f != null) {
                f.release();
                framebuffer = null;
            }
            scratchBuffer = null;
            matrix = null;
            textureWidth = 0;
            textureHeight = 0;
        }
    }

    /**
     * After this, releaseRenderer and release leave the renderer alive for whoever else holds it.
     */
    public final void markNotOwned() {
        synchronized (this) {
            ownsRenderer = false;
        }
    }

    /**
     * Only records the time, at most once per 2000 ms; calls inside that window return early.
     */
    public final void logFrameDropped() {
        long now = System.currentTimeMillis();
        if (now - lastDropLogTime < 2000L) return;
        lastDropLogTime = now;
    }

    public final void logFrameDroppedIfOwned() {
        // Proceeds only when the renderer is not owned, then applies the same 2000 ms throttle
        // with its own timestamp.
        if (ownsRenderer) return;
        long now = System.currentTimeMillis();
        if (now - lastDropLogTimeOwned < 2000L) return;
        lastDropLogTimeOwned = now;
    }

    @Override
    public final RenderProcessor getRenderer() {
        // Goes through ensureRenderer, so a call can create the renderer as a side effect.
        return ensureRenderer();
    }

    @Override
    public final long getLatestRenderCostMs() {
        RenderProcessor r = getRenderer();
        // Returns 0 when no renderer exists, for example before any view is set.
        return r != null ? r.getLatestRenderCostMs() : 0L;
    }

    @Override
    public final void release() {
        // A second call returns at once on the volatile flag; the renderer is released before GL
        // teardown is started.
        if (released) return;
        released = true;
        releaseRenderer();
        releaseOnGlThread();
    }

    @Override
    public final synchronized void setCornerRadius(float argRadius) {
        cornerRadius = argRadius;
        // The value is also stored so that renderers created later receive it in createRenderer.
        if (renderer != null) renderer.setCornerRadius(argRadius);
    }

    @Override
    public final synchronized void setRenderTargetWindow(View window) {
        if (released) return;
        // Passing the current view again keeps the existing renderer; any other value, null
        // included, releases it first, and a null view leaves no renderer.
        if (targetView == window) return;
        targetView = window;
        releaseRenderer();
        if (targetView != null) renderer = createRenderer();
    }

    /**
     * Generates one texture, makes the given unit active, binds the texture, sets its filter and
     * wrap parameters and allocates width by height storage without initial data, then returns the
     * new id.
     */
    public static final int createTexture(int target, int width, int height) {
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glActiveTexture(target);
        GLES20.glBindTexture(3553, textureIds[0]);
        GLES20.glTexParameterf(3553, 10241, GlUtil.getFilterType(9729));
        GLES20.glTexParameterf(3553, 10240, GlUtil.getFilterType(9729));
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glTexImage2D(3553, 0, 6409, width, height, 0, 6409, 5121, null);
        return textureIds[0];
    }

    // Returns a view of rowCount rows starting at startRow, clamped to the buffer's capacity.
    public static ByteBuffer sliceBuffer(int stride, int startRow, int rowCount, ByteBuffer src) {
        // Working on a duplicate leaves src's own position and limit alone. Example: stride 640,
        // startRow 120 and rowCount 240 give bytes 76800 to 230400, cut back to the capacity if
        // that is smaller.
        ByteBuffer d = src.duplicate();
        int offset = Math.max(0, startRow) * stride;
        int endPos = offset + Math.max(0, rowCount) * stride;
        endPos = Math.min(d.capacity(), endPos);
        // The position is set before the limit, so the offset must not exceed the duplicate's
        // current limit.
        d.position(offset);
        d.limit(endPos);
        return d.slice();
    }

    // Returns true when the frame has to be dropped.
    public static final boolean validateBuffers(ByteBuffer[] buffers, PixelFormat format, int width, int height, String caller) {
        // Missing or empty input is reported as a bug, thrown in debug builds and dropped
        // otherwise.
        if (buffers == null || buffers.length == 0) {
            AndroidRuntimeException ex = new AndroidRuntimeException("BUG!");
            CrashReporter4.INSTANCE.report(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("LyraxDefaultRenderProcessor.").append(caller).append(":buffers_null_or_empty")), ex);
            if (DebugFlags19.isDebug()) throw ex;
            return true;
        }
        if (buffers.length == 1) {
            ByteBuffer buf = buffers[0];
            if (buf == null) {
                AndroidRuntimeException ex = new AndroidRuntimeException("BUG!");
                CrashReporter4.INSTANCE.report(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("LyraxDefaultRenderProcessor.").append(caller).append(":buffer0_null")), ex);
                if (DebugFlags19.isDebug()) throw ex;
                return true;
            }
            // A single packed I420 buffer must hold width*height*3/2 bytes; for 640x480 that is
            // 460800. A shorter buffer is dropped without a report.
            if (buf.capacity() < width * height * 3 / 2) return true;
        } else if (buffers.length >= 3) {
            if (buffers[0] == null || buffers[1] == null || buffers[2] == null) {
                AndroidRuntimeException ex = new AndroidRuntimeException("BUG!");
                CrashReporter4.INSTANCE.report(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("LyraxDefaultRenderProcessor.").append(caller).append(":plane_null")), ex);
                if (DebugFlags19.isDebug()) throw ex;
                return true;
            }
        }
        // Only I420 passes; any other format is reported with just the caller name.
        if (format != PixelFormat.PIXEL_FORMAT_I420) {
            AndroidRuntimeException ex = new AndroidRuntimeException("BUG!");
            CrashReporter4.INSTANCE.report(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("LyraxDefaultRenderProcessor.").append(caller)), ex);
            if (DebugFlags19.isDebug()) throw ex;
            return true;
        }
        return false;
    }

    /**
     * Copies rows of copyStride bytes from src into dst, where srcStride is the row stride wanted
     * in dst; src rows are read back to back with no padding skipped. src's limit is left at the
     * end of the last row copied.
     */
    public final void copyPlane(ByteBuffer src, int copyStride, ByteBuffer dst, int rows, int srcStride) {
        for (int i = 0; i < rows; i++) {
            src.limit(src.position() + copyStride);
            dst.put(src);
            if (srcStride > copyStride) {
                if (stretchToFit) {
                    // Leaves the padding bytes in dst untouched, for the draw projection to trim.
                    dst.position(dst.position() + srcStride - copyStride);
                } else {
                    // Otherwise steps src back by the gap and copies the row's last bytes into the
                    // padding again. Example: copyStride 636 and srcStride 640 repeat bytes 632 to
                    // 635 of each row.
                    src.position(src.limit() - (srcStride - copyStride));
                    dst.put(src);
                }
            }
        }
    }

    /**
     * Posts a YuvDrawTask3 and returns what doneFlag holds once postSafely returns, which is true
     * only if the task has already finished its draw by then. All GL objects must exist already;
     * otherwise nothing is posted and false comes back.
     */
    public final boolean postYuvDraw(ByteBuffer[] buffers, int[] strides, int width, int height, PixelFormat format, int rotation) {
        AtomicBoolean done = new AtomicBoolean(false);
        Handler glH = glHandler;
        if (!released && glH != null && framebuffer != null && drawer != null && textureIds[0] > 0) {
            try {
                HandlerUtil.postSafely(glH, new YuvDrawTask3(this, format, width, buffers, height, strides, rotation, done));
            } catch (Throwable cause) {
                AVLog.ioe("LyraxDefaultRenderProcessor", "loadYuvAndDraw invoke error", cause);
                // When the GL looper runs on the main thread, the GL resources are released right
                // here; otherwise the release is posted.
                if (ViewUtils.getMainThread() == glH.getLooper().getThread()) {
                    releaseGlResources();
                } else {
                    releaseOnGlThread();
                }
            }
            return done.get();
        }
        return false;
    }

    @Override
    public final void drawTexture(int textureId, int width, int height, int rotation, int format, long timestamp, PixelFormat pixelFormat, VideoFrameHolder frameHolder, ARunnableS4S0102000_19_I1 releaseListener, Map frameInfo, float[] matrix) {
        if (released) return;
        // A missing renderer, a size that is not positive, or a format that is not a texture all
        // fall through to logFrameDropped.
        RenderProcessor r = ensureRenderer();
        boolean skip = r == null;
        if (!skip && width > 0 && height > 0) {
            if (pixelFormat == PixelFormat.TEXTURE_OES || pixelFormat == PixelFormat.TEXTURE_2D) {
                boolean isOes = pixelFormat == PixelFormat.TEXTURE_OES;
                // With no matrix given, the three pre-operations compose to a vertical flip y to 1
                // - y about the centre line; for example y 0.25 becomes 0.75.
                if (matrix == null) {
                    Matrix m = MatrixFactory.create(true);
                    m.preTranslate(0.0f, 0.5f);
                    m.preScale(1.0f, -1.0f);
                    m.preTranslate(0.0f, -0.5f);
                    matrix = MatrixUtil.toArray(m);
                }
                // Sinks take the extra format argument through pushTextureTask; both branches
                // scale the timestamp by 1000.
                if (r instanceof AuxStreamSink) {
                    r.pushTextureTask(textureId, isOes, width, height, rotation, matrix, 1000L * timestamp, frameHolder, releaseListener, format, frameInfo);
                    logFrameDroppedIfOwned();
                } else {
                    r.pushTexture(textureId, isOes, width, height, rotation, matrix, timestamp * 1000L, frameHolder, releaseListener, frameInfo);
                    logFrameDroppedIfOwned();
                }
                return;
            }
        }
        logFrameDropped();
    }

    @Override
    public final boolean processByteBufferFrameAsTexture(int rotation, int orientation, int width, int height, int format, long timestamp, PixelFormat pixelFormat, FrameHandle frameHandle, ARunnableS4S0102000_19_I1 releaseListener, Map frameInfo, int[] strides, ByteBuffer[] buffers) {
        // Returns true only when the frame was drawn into the framebuffer and forwarded through
        // drawTexture; every early exit returns false.
        if (released) return false;
        RenderProcessor r = ensureRenderer();
        boolean skip = r == null;
        if (skip) {
            logFrameDropped();
            return false;
        }
        if (validateBuffers(buffers, pixelFormat, width, height, "processByteBufferFrameAsTexture")) {
            logFrameDropped();
            return false;
        } else {
            View window;
            synchronized (this) {
                // Read under the lock, since setRenderTargetWindow writes it while holding the
                // lock.
                window = targetView;
            }
            FrameBufferSet fbSet;
            // A centre band is cut only when rotateFrame is set, the incoming size is the
            // configured size with width and height swapped, three planes are present and the
            // window is wider than it is tall; otherwise the buffers pass through unchanged.
            if (!rotateFrame || frameWidth != height || frameHeight != width || buffers == null || buffers.length < 3 || window == null) {
                fbSet = new FrameBufferSet(buffers, strides, width, height);
            } else {
                int wWidth = window.getWidth(), wHeight = window.getHeight();
                if (wWidth == 0 || wHeight == 0 || wWidth <= wHeight) {
                    fbSet = new FrameBufferSet(buffers, strides, width, height);
                } else {
                    int scaledH = (int) ((float) width / wWidth * height);
                    // A band that is empty or as tall as the frame is not cropped.
                    if (scaledH <= 0 || scaledH >= height) {
                        fbSet = new FrameBufferSet(buffers, strides, width, height);
                    } else {
                        // Keep a vertically centered band of scaledH rows from each plane.
                        int chromaW = (width + 1) >> 1;
                        int chromaH = (scaledH + 1) >> 1;
                        int offsetY = ((height + 1) >> 1) - chromaH;
                        int offsetUv = offsetY / 2;
                        ByteBuffer y = sliceBuffer(strides != null && strides.length > 0 ? strides[0] : width, offsetY, scaledH, buffers[0]);
                        ByteBuffer u = sliceBuffer(strides != null && strides.length > 1 ? strides[1] : chromaW, offsetUv, chromaH, buffers[1]);
                        ByteBuffer v = sliceBuffer(strides != null && strides.length > 2 ? strides[2] : chromaW, offsetUv, chromaH, buffers[2]);
                        // The strides array is cloned, so the cropped set does not share it with
                        // the caller.
                        int[] newStrides = strides != null ? (int[]) strides.clone() : null;
                        fbSet = new FrameBufferSet(new ByteBuffer[]{y, u, v}, newStrides, width, scaledH);
                    }
                }
            }
            int mWidth = fbSet.width, mHeight = fbSet.height;
            // Checked again because release may have run while the frame was being prepared.
            if (released) {
                return false;
            }
            Handler glH = glHandler;
            if (glH == null) {
                return false;
            }
            // Any size change or missing GL object posts a setup task for the new size; the state
            // is then checked again, and the frame is dropped if setup has not yet taken effect.
            if (textureWidth != mWidth || textureHeight != mHeight || framebuffer == null || drawer == null || textureIds[0] <= 0) {
                try {
                    HandlerUtil.postSafely(glH, new ARunnableS4S0102000_19_I1(this, mWidth, mHeight, 7));
                } catch (Throwable cause) {
                    AVLog.ioe("LyraxDefaultRenderProcessor", "ensureTextureDrawer error", cause);
                    if (ViewUtils.getMainThread() == glH.getLooper().getThread()) {
                        releaseGlResources();
                    } else {
                        releaseOnGlThread();
                    }
                    return false;
                }
                if (textureWidth != mWidth || textureHeight != mHeight || framebuffer == null || drawer == null || textureIds[0] <= 0) {
                    return false;
                }
            }
            VideoFrame videoFrame = frameHandle.frame;
            // The frame is retained before the draw, and frameHandle is released in the finally
            // block whether the draw succeeds, fails or throws.
            if (videoFrame != null) videoFrame.retain();
            try {
                if (!postYuvDraw(fbSet.planes, fbSet.strides, fbSet.width, fbSet.height, pixelFormat, rotation)) return false;
            } finally {
                frameHandle.release();
            }
            Framebuffer fb = framebuffer;
            if (fb == null) return false;
            int textureId = fb.textureId;
            PixelFormat textureType = PixelFormat.TEXTURE_2D;
            // Rotation was already handed to drawYuv, so it is passed as 0 here, and the null
            // matrix makes drawTexture apply its default vertical flip to the framebuffer texture.
            drawTexture(textureId, fbSet.width, fbSet.height, 0, format, timestamp, textureType, null, releaseListener, frameInfo, null);
            return true;
        }
    }

    @Override
    public final void processByteBufferFrame(int rotation, int orientation, int width, int height, int format, long timestamp, PixelFormat pixelFormat, FrameHandle frameHandle, ARunnableS4S0102000_19_I1 releaseListener, Map frameInfo, int[] strides, ByteBuffer[] buffers) {
        // Unlike the texture path, the buffers go to the renderer unchanged, with no GL upload
        // here.
        if (released) return;
        RenderProcessor r = ensureRenderer();
        boolean skip = r == null;
        if (skip || validateBuffers(buffers, pixelFormat, width, height, "processByteBufferFrame")) {
            logFrameDropped();
            return;
        }
        // Sinks also get the orientation and format through pushYuvFrame.
        if (r instanceof AuxStreamSink) {
            r.pushYuvFrame(buffers, strides, width, height, rotation, orientation, timestamp * 1000L, releaseListener, frameHandle, format, frameInfo);
            logFrameDroppedIfOwned();
        } else {
            r.pushYuv(buffers, strides, width, height, timestamp * 1000L, releaseListener, rotation, frameHandle, frameInfo);
            logFrameDroppedIfOwned();
        }
    }
}
