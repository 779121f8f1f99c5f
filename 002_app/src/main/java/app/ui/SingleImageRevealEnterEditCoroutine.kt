/*
 * Opens the editor through the flow's editor host, using the cover bitmap, which may be null, as
 * the entry image. When both source bitmaps exist, it also passes a map from each bitmap to a
 * lambda. Each lambda calls exportImage on that bitmap only when it is invoked.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * 以封面图进入编辑页；两张图都存在时一并传入图片映射。
 */
class SingleImageRevealEnterEditCoroutine(
    val singleImageFlow: SingleImageRevealFlow,
    val firstImage: Bitmap?,
    val secondImage: Bitmap?,
    val coverBitmap: Bitmap?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.beginSection("SingleImageRevealEnterEditFlow@3f6b.doEnterEdit$2")
        val host = singleImageFlow.getEditorHost()
        val first = firstImage
        val second = secondImage
        val cover = coverBitmap
        // If either image is missing, the single-argument form is used and no image map is passed.
        if (first != null && second != null) {
            val imagesMap = mapOf(
                first to { singleImageFlow.exportImage(first) },
                second to { singleImageFlow.exportImage(second) }
            )
            // enterEdit is called on the scope inside with(host), so the host must be the receiver
            // that supplies it.
            with(host) {
                scope.enterEdit(cover, images = imagesMap)
            }
        } else {
            with(host) {
                scope.enterEdit(cover)
            }
        }
        TraceLogger.endSection("SingleImageRevealEnterEditFlow@3f6b.doEnterEdit$2")
    }
}
