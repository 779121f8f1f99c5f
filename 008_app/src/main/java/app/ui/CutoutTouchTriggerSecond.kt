/*
 * Tells the cutout view model that a preview touch has ended, inside a trace section; unlike the
 * touch-start path, its return value is dropped.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment

suspend fun cutoutTouchTriggerSecond(
    fragment: AMEImageCutoutBottomFragment
) {
    MethodTrace.beginSection("AMEImageCutoutBottomFragment@2b85.initPreview\$1\$onTouch\$3")
    fragment.getViewModel().onPreviewTouch(false)
    MethodTrace.endSection("AMEImageCutoutBottomFragment@2b85.initPreview\$1\$onTouch\$3")
}
