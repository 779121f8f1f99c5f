/*
 * Runs on the processor's handler thread to load one I420 frame into the processor's textures and
 * draw it into its render target. A single packed buffer is split into Y, U and V views, either by
 * slicing it directly or by copying rows into a scratch buffer padded to a width that is a
 * multiple of 8; multi-plane input is passed through unchanged. The planes are uploaded through
 * yuvConverter, drawn with rotation into the render target's framebuffer, and completed is set
 * only after glFinish. The task reads and writes the processor's GL fields, and any exception
 * frees them through releaseResources.
 */
package app.ui;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class YuvDrawTask2 implements Runnable {
    public final SingleViewRenderProcessor processor;
    public final PixelFormat pixelFormat;
    public final int width;
    public final ByteBuffer[] buffers;
    public final int height;
    public final int[] planeStrides;
    public final int rotation;
    /**
     * Shared with the waiting caller, which sends the texture only when this is true.
     */
    public final AtomicBoolean completed;

    public YuvDrawTask2(SingleViewRenderProcessor processor, PixelFormat pixelFormat, int width,
                        ByteBuffer[] buffers, int height, int[] planeStrides,
                        int rotation, AtomicBoolean completed) {
        this.processor = processor;
        this.pixelFormat = pixelFormat;
        this.width = width;
        this.buffers = buffers;
        this.height = height;
        this.planeStrides = planeStrides;
        this.rotation = rotation;
        this.completed = completed;
    }

    @Override
    public void run() {
        SingleViewRenderProcessor p = processor;
        PixelFormat pf = pixelFormat;
        int w = width;
        ByteBuffer[] buffs = buffers;
        int h = height;
        int[] strides = planeStrides;
        int rot = rotation;
        AtomicBoolean flag = completed;

        TraceLogger.begin("LyraxSingleViewRenderProcessor@ac26.loadYuvAndDraw$1L");
        try {
            // Each early exit leaves completed false, so the caller sends nothing for this frame.
            if (p.released) {
                return;
            }
            if (pf != PixelFormat.PIXEL_FORMAT_I420) {
                return;
            }
            if (p.renderTarget == null || p.drawer == null || p.textureIds[0] <= 0) {
                return;
            }

            // Width rounded up to a multiple of 8
            int alignedWidth = (w + 8 - 1) / 8 * 8;
            ByteBuffer[] planes;
            int[] planeStrides;

            // Packed layout: Y is w*h bytes, followed by U and V of w*h/4 each; expectedSize holds
            // 3*w*h, so expectedSize/2 is the total. For 640x480, U spans 307,200–384,000 and V
            // spans 384,000–460,800.
            if (buffs.length == 1) {
                ByteBuffer plane = buffs[0];
                if (plane == null) {
                    return;
                }
                int ySize = w * h;
                int expectedSize = ySize * 3;
                if (plane.capacity() < expectedSize / 2) {
                    return;
                }

                ByteBuffer yBuffer;
                ByteBuffer uBuffer;
                ByteBuffer vBuffer;

                // Zero-copy path: the slices share the caller's memory, and plane's position and
                // limit are left changed.
                if (alignedWidth == w && plane.isDirect()) {
                    plane.position(0);
                    plane.limit(ySize);
                    yBuffer = plane.slice();

                    plane.position(ySize);
                    plane.limit(ySize * 5 / 4);
                    uBuffer = plane.slice();

                    plane.position(ySize * 5 / 4);
                    plane.limit(expectedSize / 2);
                    vBuffer = plane.slice();
                } else {
                    // For w = 636, alignedWidth is 640, so each Y row gets 4 padding bytes and
                    // each chroma row gets 2; the padding keeps whatever an earlier frame left
                    // there.
                    int alignedYSize = alignedWidth * h;
                    int totalSize2 = alignedYSize * 3 / 2;
                    ByteBuffer yuvBuf = p.yuvBuffer;
                    if (yuvBuf == null || yuvBuf.capacity() < totalSize2) {
                        p.yuvBuffer = ByteBuffer.allocateDirect(totalSize2);
                    }
                    // Each copyPlane call moves plane's position forward, so the three calls read
                    // Y, then U, then V in order.
                    plane.position(0);
                    p.yuvBuffer.position(0);

                    p.yuvBuffer.limit(alignedYSize);
                    yBuffer = p.yuvBuffer.slice();
                    SingleViewRenderProcessor.copyPlane(plane, w, yBuffer, h, alignedWidth);
                    yBuffer.position(0);

                    p.yuvBuffer.position(alignedYSize);
                    p.yuvBuffer.limit(alignedYSize * 5 / 4);
                    uBuffer = p.yuvBuffer.slice();
                    SingleViewRenderProcessor.copyPlane(plane, w / 2, uBuffer, h / 2, alignedWidth / 2);
                    uBuffer.position(0);

                    p.yuvBuffer.position(alignedYSize * 5 / 4);
                    p.yuvBuffer.limit(totalSize2);
                    vBuffer = p.yuvBuffer.slice();
                    SingleViewRenderProcessor.copyPlane(plane, w / 2, vBuffer, h / 2, alignedWidth / 2);
                    vBuffer.position(0);
                }

                planes = new ByteBuffer[] { yBuffer, uBuffer, vBuffer };
                // Repacked planes carry no strides, while multi-plane input keeps the caller's
                // strides.
                planeStrides = null;
            } else {
                planes = buffs;
                planeStrides = strides;
            }

            // The upload always uses alignedWidth, even for multi-plane input; a nonzero result
            // aborts without drawing.
            int result = p.yuvConverter.uploadYuv(p.textureIds, planes, planeStrides, alignedWidth, h);
            if (result != 0) {
                return;
            }

            // The target is sized to the unpadded w x h and then bound as the GL_FRAMEBUFFER for
            // drawing.
            p.renderTarget.ensureSize(w, h);
            GLES20.glBindFramebuffer(36160, p.renderTarget.framebufferId);

            // Built from the first frame's width and cached until releaseResources clears it.
            if (p.transformMatrix == null) {
                p.transformMatrix = MatrixUtil.identityMatrix();
                if (alignedWidth != w) {
                    // Crop the alignment padding on the right
                    float x = w * 1.0f - 0.45f;
                    float y = -1.0f;
                    float z = x / alignedWidth * 2.0f - 1.0f;
                    Matrix.orthoM(p.transformMatrix, 0, y, z, y, 1.0f, 1.0f, y);
                }
            }

            // Draws into a viewport of 0,0,w,h with the frame's rotation.
            p.drawer.drawYuv(p.textureIds, p.transformMatrix, MatrixUtil.identityMatrix(),
                    0, 0, w, h, rot);

            // GL errors are only logged and do not stop completed from being set.
            if (p.checkGlErrors) {
                int errorCode = GLES20.glGetError();
                if (errorCode != 0) {
                    AVLog.logKibana(6, "LyraxSingleViewRenderProcessor", "drawYuv GLES error:" + errorCode, null);
                }
            }

            // glFinish blocks until drawing is done, so the texture is complete before the caller
            // hands it on after invokeAndWait returns.
            GLES20.glFinish();
            GLES20.glBindFramebuffer(36160, 0);
            flag.set(true);
        } catch (Throwable e) {
            AVLog.ioe("LyraxSingleViewRenderProcessor", "loadYuvAndDraw error", e);
            p.releaseResources();
        } finally {
            // Ends the trace section on every path, including the early returns.
            TraceLogger.end("LyraxSingleViewRenderProcessor@ac26.loadYuvAndDraw$1L");
        }
    }
}
