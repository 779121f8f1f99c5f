/*
 * Copies a raw frame buffer into an ARGB_8888 bitmap, scales it via BitmapScaler with no rotation
 * toward targetSize, and reports it through frameCallback; without a buffer the callback gets
 * null.
 */
package app.ui

import android.graphics.Bitmap
import java.nio.ByteBuffer

/**
     * 将帧像素转换为 Bitmap 并缩放后回调处理。
     * 若 buffer 为空，则以 null 回调。
     */
    class ByteBufferBitmapFrameProcessorAlt(
        private val frameCallback: (Bitmap?) -> Unit
    ) : FrameProcessor {

        private val targetSize = 256

        override fun processFrame(
            buffer: ByteBuffer?,
            width: Int,
            height: Int,
            strideBytes: Int
        ): Boolean {
            val data = buffer ?: run {
                frameCallback(null)
                return false
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Rewinding to 0 makes the copy read from the start; copyPixelsFromBuffer throws if
            // fewer than width*height*4 bytes remain.
            bitmap.copyPixelsFromBuffer(data.position(0))
            val scaled = BitmapScaler.rotateAndScale(bitmap, 0, targetSize)
            frameCallback(scaled)
            return false
        }
    }
