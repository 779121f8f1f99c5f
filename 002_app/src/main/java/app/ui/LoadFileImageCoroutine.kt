/*
 * Decodes a local image at a sample size chosen for the requested size and can flip it
 * horizontally. It returns null if the file is missing, if either requested dimension is not
 * positive, or if decoding fails. Exceptions are logged rather than thrown. If an exception is
 * thrown after the first decode succeeds, for example by createBitmap, that unmirrored bitmap is
 * returned.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

/**
 * 从本地文件按目标尺寸采样加载图片。
 * 如果需要镜像翻转，可以传入 [mirror] 参数。
 */
suspend fun loadFileImageCoroutine(
    path: String?,
    reqWidth: Int,
    reqHeight: Int,
    mirror: Boolean,
): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        if (LocalFile(path).exists() && reqWidth > 0 && reqHeight > 0) {
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // This bounds-only pass fills outWidth and outHeight so that calculateInSampleSize can
            // choose the sample size.
            BitmapFactory.decodeFile(path, opts)
            opts.inSampleSize = IconImageLoader.calculateInSampleSize(opts, reqWidth, reqHeight)
            opts.inJustDecodeBounds = false
            bitmap = BitmapFactory.decodeFile(path, opts)

            if (mirror && bitmap != null) {
                val matrix = Matrix().apply {
                    // Scaling x by -1 mirrors the image left to right.
                    postScale(-1f, 1f)
                }
                val mirroredBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                // createBitmap can return the same instance, and it must not be recycled in that
                // case.
                if (bitmap != mirroredBitmap) {
                    bitmap.recycle()
                    com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker.recordBitmapRecyclePoint(
                        bitmap
                    )
                }
                bitmap = mirroredBitmap
            }
        }
    } catch (e: Exception) {
        BulletinLogger.error(
            "decodeBitmapFromFile error, imagePath: $path, width: $reqWidth" +
                    ", height: $reqHeight. ${e.message}"
        )
    }
    return bitmap
}
