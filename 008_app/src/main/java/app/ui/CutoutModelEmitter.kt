/*
 * Sends Unit on the view model's initEvents between trace markers. Because emit may suspend, the
 * end marker can be delayed.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel

internal suspend fun CutoutModelEmitter(model: AMEImageCutoutViewModel) {
    TraceLogger.begin("AMEImageCutoutViewModel@497d.init\$1\$1")
    model.initEvents.emit(Unit)
    TraceLogger.end("AMEImageCutoutViewModel@497d.init\$1\$1")
}
