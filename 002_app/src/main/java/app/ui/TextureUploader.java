/*
 * Copies pixel planes from ByteBuffers into existing GL textures, one plane per uploadPlane call,
 * with uploadI420 chaining three calls for Y, U and V. A direct buffer whose rows GL can read as
 * they are goes straight to glTexSubImage2D; anything else is first copied into a tightly packed
 * direct buffer. Debug mode adds buffer checks, reported through the throttled reportError, and GL
 * error logging.
 */
package app.ui;

import android.opengl.GLES20;
import android.opengl.GLES30;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;

public final class TextureUploader {
    public final boolean debug;
    public final ConverterCallback listener;
    /**
     * Time of the last report sent, in millis; since it starts at 0, the first error is reported.
     */
    public long lastErrorTime;
    /**
     * True when the GL accepts an unpack row length, which lets rows with a stride of at least
     * width upload without copying.
     */
    public final boolean rowLengthSupported;
    public final String tag;

    public TextureUploader(String tag, boolean rowLengthSupported, boolean debug, ConverterCallback listener) {
        this.tag = tag;
        this.rowLengthSupported = rowLengthSupported;
        this.debug = debug;
        this.listener = listener;
    }

    /**
     * The timestamp moves only when a listener exists, so without one nothing is sent and no
     * throttle window starts.
     */
    public final void reportError(String error) {
        long now;
        ConverterCallback it;
        now = System.currentTimeMillis();
        // Report at most once every two seconds
        if (now - lastErrorTime > 2000L) {
            it = listener;
            if (it != null) {
                lastErrorTime = now;
                it.report("rtc_subscribe_render_error", "buffer_error", error, null);
            }
        }
    }

    /**
     * Y goes to texture unit 0, and U and V go to units 1 and 2, with each planeSizes entry used
     * as that plane's texture name; the first failing plane stops the chain. Chroma is half size
     * rounded up, so 641x481 gives 321x241. Null strides pass -1, which is treated as packed rows.
     */
    public final int uploadI420(int[] planeSizes, ByteBuffer[] planes, int[] strides, int width, int height) {
        int chromaWidth = width + 1 >> 1;
        int chromaHeight = height + 1 >> 1;
        int size;
        if (uploadPlane(planes[0], 33984, planeSizes[0], width, height, strides != null ? strides[0] : -1) != 0) {
            return -1;
        } else {
            size = planeSizes[1];
            if (uploadPlane(planes[1], 33985, size, chromaWidth, chromaHeight, strides != null ? strides[1] : -1) != 0) {
                return -1;
            } else {
                size = planeSizes[2];
                return uploadPlane(planes[2], 33986, size, chromaWidth, chromaHeight, strides != null ? strides[2] : -1);
            }
        }
    }

    /**
     * Returns 0 once the plane is uploaded, or -1 for a null buffer or too little data; after the
     * null check, every return restores the caller's position and limit.
     */
    public final int uploadPlane(ByteBuffer buffer, int texture, int textureId, int width, int height, int pixelStride) {
        ByteBuffer uploadBuffer = buffer;
        int pre;
        int limit;
        if (buffer == null) {
            return -1;
        }
        if (debug) {
            if (!buffer.isDirect() && !buffer.hasArray()) {
                reportError("buffer is not direct, but has no array");
            }
            if (buffer.isDirect() && BufferUtils.address(buffer) == 0) {
                reportError("buffer is direct, but has no array");
            }
        }
        // Padded rows must be repacked unless GL can skip the padding through the unpack row length
        boolean needReCopy = false;
        pre = buffer.position();
        limit = buffer.limit();
        if (pixelStride > 0 && (pixelStride != width)) {
            if (!(rowLengthSupported && (pixelStride >= width))) {
                needReCopy = true;
            }
        }
        // Non-direct buffers, direct ones without an address, and strides GL can't skip are copied
        // into a fresh direct buffer, after which the stride counts as width.
        if (!buffer.isDirect() || BufferUtils.address(buffer) == 0 || needReCopy) {
            if (pixelStride > 0 && pixelStride != width) {
                uploadBuffer = ByteBuffer.allocateDirect(width * height);
                int buffer_size = buffer.limit();
                int row = 0;
                // For example, with width 100 and stride 128 it copies bytes 0-99, jumps to 128
                // and copies 128-227; a row running past the limit returns -1.
                while (row < height) {
                    int bound = buffer.position() + width;
                    if (bound > buffer_size) {
                        buffer.position(pre);
                        buffer.limit(limit);
                        return -1;
                    } else {
                        buffer.limit(bound);
                        uploadBuffer.put(buffer);
                        buffer.limit(buffer_size);
                        buffer.position((buffer.position() + pixelStride) - width);
                        row += 1;
                    }
                }
                uploadBuffer.position(0);
            } else if (buffer.remaining() < width * height) {
                buffer.position(pre);
                buffer.limit(limit);
                return -1;
            } else {
                ByteBuffer copy = ByteBuffer.allocateDirect(width * height);
                buffer.limit(buffer.position() + (width * height));
                copy.put(buffer);
                copy.position(0);
                uploadBuffer = copy;
            }
            pixelStride = width;
        }
        GLES20.glActiveTexture(texture);
        GLES20.glBindTexture(3553, textureId);
        // The row length is set just for this upload and reset afterwards to 0, the GL default.
        if (rowLengthSupported && pixelStride >= width) {
            GLES30.glPixelStorei(3314, pixelStride);
        }
        GLES20.glTexSubImage2D(3553, 0, 0, 0, width, height, 6409, 5121, uploadBuffer);
        if (rowLengthSupported && pixelStride >= width) {
            GLES30.glPixelStorei(3314, 0);
        }
        buffer.position(pre);
        buffer.limit(limit);
        if (debug) {
            int errno = GLES20.glGetError();
            if (errno != 0) {
                AVLog.logKibana(6, tag, "updateI420Image GLES error:" + errno, null);
            }
        }
        return 0;
    }
}
