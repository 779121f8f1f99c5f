/*
 * Stores the given IntPair3 in the view model's pairState, with trace begin and end markers around
 * the assignment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel

internal suspend fun CutoutStateSetter(model: AMEImageCutoutViewModel, pair: IntPair3) {
    TraceLogger.begin("AMEImageCutoutViewModel@497d.init\$2\$1")
    model.pairState.value = pair
    TraceLogger.end("AMEImageCutoutViewModel@497d.init\$2\$1")
}
