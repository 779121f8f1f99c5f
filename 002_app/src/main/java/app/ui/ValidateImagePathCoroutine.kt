/*
 * Returns outWidth and outHeight from a bounds-only decode. A failed decode is reported through
 * those fields, and only a thrown exception produces (-1, -1).
 */
package app.ui

import android.graphics.BitmapFactory

/**
 * 验证图片路径
 * 读取图片尺寸，失败时返回 (-1, -1)
 */
suspend fun validateImagePathCoroutine(path: String?): Pair<Int, Int> = try {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(path, options)
    options.outWidth to options.outHeight
} catch (e: Exception) {
    -1 to -1
}
