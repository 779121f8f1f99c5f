/*
 * Loads an image from a content Uri as a Bitmap turned to match its EXIF orientation, and exposes
 * OCR results and timing fields. loadBitmap opens the stream, reads the orientation tag and maps
 * it to degrees. It then decodes the image and passes it to rotateBitmap, which returns a rotated
 * copy, or the original bitmap if rotating runs out of memory.
 */
package com.bytedance.pipo.ocr.ocr

import app.ui.ContentResolverUtils
import common.EncodedText
import common.ExifHelper
import app.ui.FileResolver
import app.ui.OcrResult

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

import java.io.BufferedInputStream
import java.io.IOException

class OcrViewModel(val appContext: Application) : AndroidViewModel(appContext) {
    var endTime: Long = 0
    var firstTime: Long = 0
    var lastTime: Long = 0
    val resultLiveData: MutableLiveData<OcrResult> = MutableLiveData()
    var startTime: Long = 0

    @Throws(IOException::class)
    fun loadBitmap(uri: Uri?): Bitmap? {
        // Returns null when the stream cannot be opened; otherwise use closes the stream on every
        // exit, including thrown exceptions.
        val acquireKnownTitleLightTitleInputStream = ContentResolverUtils.openInputStream(appContext.contentResolver, uri)
            ?: return null
        return acquireKnownTitleLightTitleInputStream.use {
            // From API 24, ExifInterface can read from a stream; earlier versions need a file
            // path, so the else branch resolves a file.
            if (Build.VERSION.SDK_INT >= 24) {
                val bufferedInputStream = BufferedInputStream(acquireKnownTitleLightTitleInputStream)
                // The mark lets reset rewind the stream after EXIF parsing, so decoding starts
                // from the first byte.
                bufferedInputStream.mark(bufferedInputStream.available())
                var f: Float
                try {
                    val exifInterface = ExifInterface(bufferedInputStream)
                    // EXIF orientation values 3, 6 and 8 map to 180, 90 and 270 degrees
                    when (ExifHelper.getAttributeInt(
                        exifInterface,
                        1,
                        EncodedText(
                            "dzBzEgAjS8/YVFkiQFyUb/aLhxgZXmMuLgQZ4xz0cPlfu9XPSXA5DzjiVF4gXYOSwz3U7mMGnhQbnFOAR5uwoCw5o3bvl9HWZV7tRxHS2sPI6w==",
                            null
                        )
                    )) {
                        3 -> f = 180.0f
                        6 ->             f = 90.0f
                        8 ->            f = 270.0f
                        else -> f = 0.0f
                    }
                } catch (iOException: IOException) {
                    // An unreadable EXIF block is treated as no rotation.
                    f = 0f
                }
                bufferedInputStream.reset()
                rotateBitmap(BitmapFactory.decodeStream(bufferedInputStream), f)
            } else {
                var f2: Float
                try {
                    // EXIF is read from the resolved file here, so the original stream is still
                    // unread when it is decoded below.
                    val open = FileResolver.resolveFile(appContext, uri)
                    val exifInterface2 = ExifInterface(open.absolutePath)
                    when (ExifHelper.getAttributeInt(
                        exifInterface2,
                        1,
                        EncodedText(
                            "dzBzEgAjS8/YVFkiQFyUb/aLhxgZXmMuLgQZ4xz0cPlfu9XPSXA5DzjiVF4gXYOSwz3U7mMGnhQbnFOATJSisyi4lVsyJWdL8WktPjF7",
                            null
                        )
                    )) {
                        3 -> f2 = 180.0f
                        6 ->             f2 = 90.0f
                        8 ->            f2 = 270.0f
                        else -> f2 = 0.0f
                    }
                } catch (iOException2: IOException) {
                    f2 = 0.0f
                }
                rotateBitmap(BitmapFactory.decodeStream(acquireKnownTitleLightTitleInputStream), f2)
            }
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0

        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap?, f: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(f)
            var nullable: Bitmap? = null
            try {
                nullable = Bitmap.createBitmap(
                    bitmap!!,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            } catch (outOfMemoryError: OutOfMemoryError) {
                // keep the original bitmap when rotating runs out of memory
            }
            val createBitmap: Bitmap = nullable ?: bitmap!!
            // When a new bitmap was created, the input is recycled and must not be used
            // afterwards. When createBitmap returns the same instance, as it can with no rotation,
            // the input is kept.
            if (bitmap != createBitmap) {
                bitmap!!.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
            return createBitmap
        }
    }
}
