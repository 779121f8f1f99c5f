/*
 * Runs on the GL handler to upload one I420 frame into the processor's textures and draw it into
 * the processor's framebuffer. A single packed buffer is either sliced in place or repacked into
 * the shared scratch buffer with rows padded to a multiple of 8; separate planes go to uploadYuv
 * with their strides. On success it sets doneFlag, which postYuvDraw reads; any throwable tears
 * down the processor's GL resources instead.
 */
package app.ui;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class YuvDrawTask3 implements Runnable {
    public final int height;
    public final int width;
    public final PixelFormat pixelFormat;
    public final int rotation;
    public final int[] strides;
    public final ByteBuffer[] buffers;
    public final AtomicBoolean doneFlag;
    public final DefaultRenderProcessor processor;

    public YuvDrawTask3(DefaultRenderProcessor argProcessor, PixelFormat argPixelFormat, int width, ByteBuffer[] buffers, int height, int[] strides, int rotation, AtomicBoolean doneFlag) {
        processor = argProcessor;
        pixelFormat = argPixelFormat;
        this.width = width;
        this.buffers = buffers;
        this.height = height;
        this.strides = strides;
        this.rotation = rotation;
        this.doneFlag = doneFlag;
    }

    @Override
    public final void run() {
        final DefaultRenderProcessor dp = this.processor;
        final PixelFormat pf = this.pixelFormat;
        final int w = this.width;
        final ByteBuffer[] bufs = this.buffers;
        final int h = this.height;
        final int[] st = this.strides;
        final int rot = this.rotation;
        final AtomicBoolean done = this.doneFlag;
        TraceLogger.begin("LyraxDefaultRenderProcessor@f6ac.loadYuvAndDraw$1L");
        try {
            // Rechecked on the GL thread because state may have changed between posting and
            // running; returning here leaves doneFlag false, and the trace still ends in finally.
            if (dp.released || pf != PixelFormat.PIXEL_FORMAT_I420 || dp.framebuffer == null || dp.drawer == null || dp.textureIds[0] <= 0) return;
            // Row width rounded up to a multiple of 8.
            int alignedW = ((w + 8) - 1) / 8 * 8;
            int uploadResult;
            if (bufs.length == 1) {
                ByteBuffer buf = bufs[0];
                if (buf == null) return;
                if (buf.capacity() < (w * h * 3) / 2) return;
                ByteBuffer yPlane, uPlane, vPlane;
                // Slicing in place needs rows without padding and a direct buffer; it moves buf's
                // position and limit, which stay changed afterwards.
                if (alignedW == w && buf.isDirect()) {
                    buf.position(0);
                    int yEnd = w * h;
                    buf.limit(yEnd);
                    yPlane = buf.slice();
                    buf.position(yEnd);
                    // The planes follow one another: for 640x480, Y ends at 307200, U at 384000
                    // and V at 460800.
                    int uvOffset = (w * h) * 5 / 4;
                    int uvEnd = (w * h) * 3 / 2;
                    buf.limit(uvOffset);
                    uPlane = buf.slice();
                    buf.position(uvOffset);
                    buf.limit(uvEnd);
                    vPlane = buf.slice();
                } else {
                    // Repack the planes into a direct buffer with aligned row widths.
                    int yEnd = alignedW * h;
                    int uvOffset = (alignedW * h) * 5 / 4;
                    int uvEnd = (alignedW * h) * 3 / 2;
                    ByteBuffer scratch = dp.scratchBuffer;
                    // Reallocated only when missing or smaller than alignedW*h*3/2 bytes.
                    if (scratch == null || scratch.capacity() < uvEnd) {
                        dp.scratchBuffer = ByteBuffer.allocateDirect(uvEnd);
                    }
                    buf.position(0);
                    dp.scratchBuffer.position(0);
                    dp.scratchBuffer.limit(yEnd);
                    yPlane = dp.scratchBuffer.slice();
                    // copyPlane advances buf, so the U and V copies continue where the previous
                    // plane ended, and each slice is rewound to 0 before upload. Chroma rows use
                    // w/2 and h/2, rounded down.
                    dp.copyPlane(buf, w, yPlane, h, alignedW);
                    yPlane.position(0);
                    dp.scratchBuffer.position(yEnd);
                    dp.scratchBuffer.limit(uvOffset);
                    uPlane = dp.scratchBuffer.slice();
                    dp.copyPlane(buf, w / 2, uPlane, h / 2, alignedW / 2);
                    uPlane.position(0);
                    dp.scratchBuffer.position(uvOffset);
                    dp.scratchBuffer.limit(uvEnd);
                    vPlane = dp.scratchBuffer.slice();
                    dp.copyPlane(buf, w / 2, vPlane, h / 2, alignedW / 2);
                    vPlane.position(0);
                }
                uploadResult = dp.renderThread.uploadYuv(dp.textureIds, new ByteBuffer[]{yPlane, uPlane, vPlane}, null, alignedW, h);
            } else {
                // Separate planes keep the caller's strides, and alignedW is still passed as the
                // width.
                uploadResult = dp.renderThread.uploadYuv(dp.textureIds, bufs, st, alignedW, h);
            }
            // A non-zero result from uploadYuv ends the task before the framebuffer is touched.
            if (uploadResult != 0) return;
            dp.framebuffer.setSize(w, h);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dp.framebuffer.fboId);
            // Built once per GL setup: with padded rows and stretchToFit, the right edge of the
            // projection is pulled in to cut off the padding columns. Example: w 636 and alignedW
            // 640 give maxTex of about 0.9930 and a right edge of about 0.9861.
            if (dp.matrix == null) {
                float[] m = dp.matrix = MatrixUtil.identity();
                if (alignedW != w && dp.stretchToFit) {
                    float maxTex = (1.0f * w - 0.45f) / alignedW;
                    float translateX = maxTex * 2.0f - 1.0f;
                    Matrix.orthoM(m, 0, -1.0f, translateX, -1.0f, 1.0f, 1.0f, -1.0f);
                }
            }
            // rot is applied here, which is why the later drawTexture call passes rotation 0.
            dp.drawer.drawYuv(dp.textureIds, dp.matrix, MatrixUtil.identity(), 0, 0, w, h, rot);
            if (dp.finishAfterDraw) {
                GLES20.glFinish();
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            done.set(true);
        } catch (Throwable e) {
            AVLog.ioe("LyraxDefaultRenderProcessor", "loadYuvAndDraw error", e);
            dp.releaseGlResources();
        } finally {
            TraceLogger.end("LyraxDefaultRenderProcessor@f6ac.loadYuvAndDraw$1L");
        }
    }
}
