/*
 * Writes the given flag into the view model's flagState, with trace begin and end markers around
 * the write.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel

internal suspend fun CutoutFlagSetter(model: AMEImageCutoutViewModel, flag: Boolean) {
    TraceLogger.begin("AMEImageCutoutViewModel@497d.init\$3\$1")
    model.flagState.value = flag
    TraceLogger.end("AMEImageCutoutViewModel@497d.init\$3\$1")
}
