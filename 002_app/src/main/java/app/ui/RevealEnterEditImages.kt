package app.ui

import android.graphics.Bitmap

/**
 * * [composite]：合图
 * * [reversedComposite]：倒放合图，可为 null
 * * [front] / [back]：单图原图（可选）
 */
data class RevealEnterEditImages(
    val composite: Bitmap,
    val reversedComposite: Bitmap? = null,
    val front: Bitmap? = null,
    val back: Bitmap? = null
)
