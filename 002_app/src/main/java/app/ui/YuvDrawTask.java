/*
 * Draws one I420 frame through an InteractVideoSink with GL calls, so it must run where the sink's
 * GL context is current. A single contiguous buffer is either sliced or repacked into the sink's
 * shared pixelBuffer so that rows are a multiple of 8 bytes wide; separate planes are uploaded as
 * given. The sink's drawer then renders into the framebuffer named by the sink's textureFrame, GL
 * is flushed or finished, and the shared finished flag is set; run adds trace markers and an
 * exception filter.
 */
package app.ui;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class YuvDrawTask implements Runnable {
    public final InteractVideoSink sink;
    public final PixelFormat format;
    public final int width;
    /**
     * Holds either one contiguous I420 buffer (Y, then U, then V) or separate plane buffers; the
     * array length picks the path.
     */
    public final ByteBuffer[] planes;
    public final int height;
    /**
     * Row strides, used only when the planes are separate.
     */
    public final int[] strides;
    public final int rotation;
    /**
     * Set to true only after a frame is fully drawn; early returns and exceptions leave it as it
     * was.
     */
    public final AtomicBoolean finished;

    public YuvDrawTask(InteractVideoSink sink, PixelFormat format, int width, ByteBuffer[] planes, int height, int[] strides, int rotation, AtomicBoolean finished) {
        this.sink = sink;
        this.format = format;
        this.width = width;
        this.planes = planes;
        this.height = height;
        this.strides = strides;
        this.rotation = rotation;
        this.finished = finished;
    }

    public final void loadYuvAndDraw() {
        if (sink.released) {
            return;
        }
        int alignedWidth;
        ByteBuffer source;
        ByteBuffer yPlane;
        ByteBuffer uPlane;
        ByteBuffer vPlane;
        // Only I420 is handled; any other format is reported as a crash and thrown only when debug
        // flags are on, and otherwise the frame is dropped.
        if (format != PixelFormat.PIXEL_FORMAT_I420) {
            AndroidRuntimeException exception = new AndroidRuntimeException("BUG!");
            CrashReporter.INSTANCE.report("InteractVideoSink.loadYuvAndDraw", exception);
            if (DebugFlags.enabled()) {
                throw exception;
            }
            return;
        }
        // Row width rounded up to a multiple of 8
        alignedWidth = (width + 8 - 1) / 8 * 8;
        // For example, width 642 gives 648, leaving 6 padding bytes per Y row and 3 per chroma
        // row; width 640 stays 640.
        int alignedSize;
        if (planes.length == 1) {
            source = planes[0];
            // Tightly packed I420 needs width*height*3/2 bytes, so 640x480 needs 460800.
            if (source.capacity() < (height * width) * 3 / 2) {
                return;
            }
            // When already aligned and direct, the planes are zero-copy slices at offsets 0, w*h
            // and w*h*5/4 (0, 307200 and 384000 for 640x480); the source's position and limit are
            // left changed.
            if (alignedWidth == width && source.isDirect()) {
                source.position(0);
                source.limit(width * height);
                yPlane = source.slice();
                source.position(width * height);
                source.limit((width * height) * 5 / 4);
                uPlane = source.slice();
                source.position((width * height) * 5 / 4);
                source.limit((height * width) * 3 / 2);
                vPlane = source.slice();
            } else {
                // Repack the planes into the shared direct buffer with aligned rows
                alignedSize = (height * alignedWidth) * 3 / 2;
                // The sink keeps this buffer across frames and regrows it only when a frame needs
                // more room.
                if (sink.pixelBuffer == null || sink.pixelBuffer.capacity() < alignedSize) {
                    sink.pixelBuffer = ByteBuffer.allocateDirect(alignedSize);
                }
                source.position(0);
                sink.pixelBuffer.position(0);
                sink.pixelBuffer.limit(height * alignedWidth);
                yPlane = sink.pixelBuffer.slice();
                int row;
                int chromaRow;
                if (alignedWidth == width) {
                    source.limit(height * width);
                    yPlane.put(source);
                } else {
                    row = 0;
                    while (row < height) {
                        source.limit(source.position() + width);
                        yPlane.put(source);
                        // Once the sink is initialized, the padding bytes are skipped and left as
                        // they were; before that they are filled by re-copying the last
                        // alignedWidth-width bytes of the same row.
                        if (sink.initialized) {
                            yPlane.position((yPlane.position() + alignedWidth) - width);
                        } else {
                            source.position(source.limit() - (alignedWidth - width));
                            yPlane.put(source);
                        }
                        row += 1;
                    }
                }
                yPlane.position(0);
                sink.pixelBuffer.position(height * alignedWidth);

                sink.pixelBuffer.limit((height * alignedWidth) * 5 / 4);
                uPlane = sink.pixelBuffer.slice();
                if (alignedWidth == width) {
                    source.limit((height * width) * 5 / 4);
                    uPlane.put(source);
                } else {
                    chromaRow = 0;
                    // Chroma rows are width/2 bytes with half the padding, and follow the same
                    // skip-or-fill rule as Y.
                    while (chromaRow < height / 2) {
                        source.limit(source.position() + width / 2);
                        uPlane.put(source);
                        if (sink.initialized) {
                            uPlane.position(uPlane.position() + (alignedWidth - width) / 2);
                        } else {
                            source.position(source.limit() - (alignedWidth - width) / 2);
                            uPlane.put(source);
                        }
                        chromaRow += 1;
                    }
                }
                uPlane.position(0);
                sink.pixelBuffer.position((height * alignedWidth) * 5 / 4);
                sink.pixelBuffer.limit((height * alignedWidth) * 3 / 2);
                vPlane = sink.pixelBuffer.slice();
                if (alignedWidth == width) {
                    source.limit((height * width) * 3 / 2);
                    vPlane.put(source);
                } else {
                    row = 0;
                    while (row < height / 2) {
                        source.limit(source.position() + width / 2);
                        vPlane.put(source);
                        if (sink.initialized) {
                            vPlane.position(vPlane.position() + (alignedWidth - width) / 2);
                        } else {
                            source.position(source.limit() - (alignedWidth - width) / 2);
                            vPlane.put(source);
                        }
                        row += 1;
                    }
                }
                vPlane.position(0);
            }
            // The repacked planes are tightly packed at alignedWidth, so no strides are passed.
            sink.uploadI420Frame(sink.planeSizes, new ByteBuffer[]{yPlane, uPlane, vPlane}, null, alignedWidth, height);
        } else {
            // Separate planes are uploaded as given, with their strides and the aligned width.
            sink.uploadI420Frame(sink.planeSizes, planes, strides, alignedWidth, height);
        }
        sink.textureFrame.setSize(width, height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, sink.textureFrame.textureId);
        // The matrix is built only while the sink has none; every later frame reuses the cached
        // one.
        if (sink.transformMatrix == null) {
            sink.transformMatrix = MatrixUtil.identity();
            // Crop away the alignment padding on the right
            if (alignedWidth != width && sink.initialized) {
                // With width 642 and alignedWidth 648, the right edge becomes (641.55/648)*2-1,
                // about 0.980, instead of 1.
                Matrix.orthoM(sink.transformMatrix, 0, -1.0f, ((width * 1.0f - 0.45f) / alignedWidth) * 2.0f - 1.0f, -1.0f, 1.0f, 1.0f, -1.0f);
            }
        }
        sink.drawer.drawYuv(sink.planeSizes, sink.transformMatrix, MatrixUtil.identity(), 0, 0, width, height, rotation);
        // GL errors from the draw are checked only when the sink uses a buffer pool.
        if (sink.useBufferPool) {
            int glGetError = GLES20.glGetError();
            if (glGetError != 0) {
                AVLog.logKibana(6, "InteractVideoSink", "drawYuv GLES error:" + glGetError, null);
            }
        }
        // glFinish blocks until the GPU has drawn, so the frame is complete when finished turns
        // true; glFlush only submits the commands.
        if (sink.syncOnDraw) {
            GLES20.glFinish();
        } else {
            GLES20.glFlush();
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        finished.set(true);
    }

    @Override
    public final void run() {
        // Throwables that the filter reports as handled are swallowed; anything else propagates to
        // the executing thread.
        TraceLogger.begin("InteractVideoSink@c470.loadYuvAndDraw$1");
        try {
            loadYuvAndDraw();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("InteractVideoSink@c470.loadYuvAndDraw$1");
    }
}
