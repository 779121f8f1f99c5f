/*
 * Sends a touch-start to the cutout view model inside a trace section and stores the returned
 * value in the holder.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment

suspend fun cutoutTouchTrigger(
    holder: TouchResultHolder,
    fragment: AMEImageCutoutBottomFragment
) {
    MethodTrace.beginSection("AMEImageCutoutBottomFragment@2b85.initPreview\$1\$onTouch\$1")
    holder.result = fragment.getViewModel().onPreviewTouch(true)
    // Cleared only after the result has been stored.
    holder.pending = null
    MethodTrace.endSection("AMEImageCutoutBottomFragment@2b85.initPreview\$1\$onTouch\$1")
}
